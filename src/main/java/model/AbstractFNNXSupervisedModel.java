/*
 * Adds target rows to the input-only model. setDataset takes inputs from part 0 and targets from
 * part 1 of a DataBlock, checks them against nInputs and nOutputs, and allocates the per-example
 * buffers. A sequential pass calls initDatasetSequential, then loops on hasNextExampleSequential,
 * which copies row obsCounter into currentInput and currentTarget, and nextExampleSequential.
 * nextExampleRandom instead picks a row with gen, which must be set first.
 */
package model;

import data.DataBlock;
import data.DataMatrix;

public abstract class AbstractFNNXSupervisedModel extends AbstractFNNXUnsupervisedModel implements FNNXSupervisedModel
{

	protected int					nOutputs;
	protected float[]				output; //(nOutput)
	protected DataMatrix		outputDataset;
	protected float[]				currentTarget; //(nOutput)

	
	@Override
	public boolean setDataset(DataBlock data)
	{
		// Parts beyond index 1 are ignored.
		if (data.getNParts() < 2)
		{
			System.out.println("Error. The dataset must contain two parts at least.");
			return false;
		}
		inputDataset = data.getDataset(0);
		outputDataset = data.getDataset(1);
		// Both references are cleared on every failed check, so no half-set dataset stays behind;
		// any earlier dataset is dropped as well.
		if ((inputDataset == null) || (outputDataset == null))
		{
			inputDataset = null;
			outputDataset = null;
			System.out.println("Error. Empty dataset.");
			return false;
		}
		if ((inputDataset.getNRows() < 1) || (outputDataset.getNRows() < 1))
		{
			inputDataset = null;
			outputDataset = null;
			System.out.println("Error. Empty dataset.");
			return false;
		}
		// nInputs and nOutputs must be set before this call, and the column counts must match them
		// exactly. Every input row needs its target row.
		if ((inputDataset.getNColumns() != nInputs) || (outputDataset.getNColumns() != nOutputs) || (outputDataset.getNRows() < inputDataset.getNRows()))
		{
			inputDataset = null;
			outputDataset = null;
			System.out.println("Error. Dimension mismatch.");
			return false;
		}
		// Fresh buffers sized from the checked counts; setCurrentInput and setCurrentTarget copy
		// into them, so they must exist before any example is loaded.
		currentInput = new float[nInputs];
		currentTarget = new float[nOutputs];
		output = new float[nOutputs];
		return true;
	}
	

	@Override
	public boolean hasNextExampleSequential()
	{
		// With 3 rows, obsCounter 0, 1 and 2 load a row and 3 returns false; the index is not
		// advanced here.
		if (obsCounter < inputDataset.getNRows())
		{
			setCurrentInput(inputDataset.getRow(obsCounter));
			setCurrentTarget(outputDataset.getRow(obsCounter));
			return true;
		}
		return false;
	}


	@Override
	public void nextExampleRandom()
	{
		// Overwrites obsCounter, so a later sequential pass must restart with
		// initDatasetSequential.
		obsCounter = gen.nextInt(inputDataset.getNRows());
		setCurrentInput(inputDataset.getRow(obsCounter));
		setCurrentTarget(outputDataset.getRow(obsCounter));
	}


	@Override
	public void setCurrentTarget(float[] target)
	{
		// Copies exactly nOutputs values: a longer row is cut and a shorter one throws.
		System.arraycopy(target, 0, currentTarget, 0, nOutputs);
	}


	@Override
	public int getAmountOfOutputs()
	{
		return nOutputs;
	}


	@Override
	public float[] getCurrentTarget()
	{
		return currentTarget;
	}


	@Override
	public DataMatrix getOutputDataset()
	{
		return outputDataset;
	}

	
	
	@Override
	public void takeExampleFrom(int i, DataBlock data)
	{
		// Reads row i of the given block without shape checks and without touching obsCounter or
		// the stored datasets.
		setCurrentInput(data.getDataset(0).getRow(i));
		setCurrentTarget(data.getDataset(1).getRow(i));
	}
	
}
