/*
 * Contract for training algorithms: evaluate and update in each step, then test, validate and log
 * results.
 */
package plugin;

public interface FNNXTrainingAlgorithm extends FNNXObject, FNNXFunction
{
	void evaluateModel(int it);
	void updateModel(int it);
	void singleStep(int it);
	boolean testAndLog(int it, int expectedTestL, int expectedValL);
	void log(int it);
}
