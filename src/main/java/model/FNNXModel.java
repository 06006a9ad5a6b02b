/*
 * Common model contract: a DataBlock dataset, sequential or random example choice, single-input
 * edits, and latest plus accumulated error. In the base class a pass calls initDatasetSequential,
 * then hasNextExampleSequential to load each row and nextExampleSequential to advance.
 */
package model;

import data.DataBlock;

import java.io.Serializable;

import plugin.FNNXObject;

public interface FNNXModel extends FNNXObject, Serializable, Cloneable
{

	public abstract void initModel();

	public abstract int inventory();

	public abstract boolean setDataset(DataBlock data);

	public abstract void initDatasetSequential();

	public abstract boolean hasNextExampleSequential();

	public abstract void nextExampleSequential();
	
	public abstract void nextExampleRandom();

	public abstract void setInput(int i, float value);

	public abstract void addToError(float error);

	public abstract void resetAccError();

	public abstract float getError();

	public abstract float getAccError();

	public abstract int getObsCounter();

	public abstract void takeExampleFrom(int i, DataBlock data);

	public abstract float calcModelError();

	public abstract void reset();

}
