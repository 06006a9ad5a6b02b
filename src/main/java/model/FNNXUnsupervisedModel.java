/*
 * Input-only model contract: the dataset comes as a DataBlock or a single DataMatrix, and one
 * input row is current.
 */
package model;

import data.DataBlock;
import data.DataMatrix;

import java.io.Serializable;

public interface FNNXUnsupervisedModel extends FNNXModel, Serializable, Cloneable
{
	public boolean setDataset(DataBlock data);
	public boolean setDataset(DataMatrix data);
	
	public DataMatrix getInputDataset();
	
	public int getAmountOfInputs();
	
	public void setCurrentInput(float[] input);
	public float[] getCurrentInput();

}
