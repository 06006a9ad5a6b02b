/*
 * Base state for models: an example index that sequential passes rewind with
 * initDatasetSequential, which also calls reset, and advance with nextExampleSequential, plus the
 * latest error and a running error sum.
 */
package model;

import java.util.Random;

import plugin.AbstractFNNXObject;

public abstract class AbstractFNNXModel extends AbstractFNNXObject implements FNNXModel
{

	protected int	obsCounter;
	protected Random	gen;
	protected float	error;
	protected float	accError;

	
	@Override
	public void initDatasetSequential()
	{
		obsCounter = 0;
		reset();
	}
	
	@Override
	public void nextExampleSequential()
	{
		obsCounter++;
	}


	@Override
	public void addToError(float e)
	{
		// Keeps only the latest value, while the sum grows until resetAccError.
		error = e;
		accError += e;
	}


	@Override
	public void resetAccError()
	{
		accError = 0;
	}


	@Override
	public float getError()
	{
		return error;
	}


	@Override
	public float getAccError()
	{
		return accError;
	}


	@Override
	public int getObsCounter()
	{
		return obsCounter;
	}
	
}
