/*
 * Contract for plug-ins that evaluate to a result and report traces to a plotter and a saver,
 * opening and closing each around a run.
 */
package plugin;

import scripting.InterThreadMonitor;

public interface FNNXFunction extends FNNXObject
{
	int getNumberOfReturningTraces();
	Object eval(InterThreadMonitor parentMonitor);
	void initPlotter(int maxIterations, int plotterMode);
	void endPlotter();
    void initSaver();
    void endSaver();
}
