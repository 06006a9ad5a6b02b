/*
 * Adds targets and computed outputs to the input-only contract, for models trained against known
 * output rows.
 */
package model;

import data.DataMatrix;

import java.io.Serializable;

public interface FNNXSupervisedModel extends FNNXUnsupervisedModel, Serializable, Cloneable
{

	public DataMatrix getOutputDataset();
	public int getAmountOfOutputs();
	public void setCurrentTarget(float[] target);
	public float[] calcOutput();
	public float[] calcModelErrorByOutput();
	public float[] getCurrentTarget();

}
