/*
 * Input-only model base: a dataset is one matrix whose column count must equal nInputs, which must
 * be set before setDataset is called. Each accepted dataset gets a fresh currentInput buffer, into
 * which hasNextExampleSequential, nextExampleRandom and takeExampleFrom copy one row.
 */
package model;

import data.DataBlock;
import data.DataMatrix;

public abstract class AbstractFNNXUnsupervisedModel extends AbstractFNNXModel implements FNNXUnsupervisedModel
{

	protected int				nInputs;
	protected DataMatrix	inputDataset;
	protected float[]			currentInput; //(nInput)


	public AbstractFNNXUnsupervisedModel()
	{
	}


	@Override
	public boolean setDataset(DataBlock data)
	{
		// Only part 0 is used.
		if (data.getNParts() < 1)
		{
			System.out.println("Error. The dataset must contain one part at least.");
			return false;
		}
		// The field is replaced before the checks, so a failed call leaves it null and loses any
		// earlier dataset.
		inputDataset = data.getDataset(0);
		if (inputDataset == null)
		{
			inputDataset = null;
			System.out.println("Error. Empty dataset.");
			return false;
		}
		if (inputDataset.getNRows() < 1)
		{
			inputDataset = null;
			System.out.println("Error. Empty dataset.");
			return false;
		}
		if (inputDataset.getNColumns() != nInputs)
		{
			inputDataset = null;
			System.out.println("Error. Dimension mismatch.");
			return false;
		}
		currentInput = new float[nInputs];
		return true;
	}


	@Override
	public boolean setDataset(DataMatrix data)
	{
		// Same checks as the DataBlock overload, but errors go to the error stream.
		inputDataset = data;
		if (inputDataset == null)
		{
			inputDataset = null;
			System.err.println("Error. Empty dataset.");
			return false;
		}
		if (inputDataset.getNRows() < 1)
		{
			inputDataset = null;
			System.err.println("Error. Empty dataset.");
			return false;
		}
		if (inputDataset.getNColumns() != nInputs)
		{
			inputDataset = null;
			System.err.println("Error. Dimension mismatch.");
			return false;
		}
		currentInput = new float[nInputs];
		return true;
	}


	@Override
	public boolean hasNextExampleSequential()
	{
		// obsCounter is not advanced here; callers pair this with nextExampleSequential.
		if (obsCounter < inputDataset.getNRows())
		{
			setCurrentInput(inputDataset.getRow(obsCounter));
			return true;
		}
		return false;
	}


	@Override
	public void nextExampleRandom()
	{
		// Any row in 0 to rows-1 with equal chance; needs gen set and a dataset loaded.
		obsCounter = gen.nextInt(inputDataset.getNRows());
		setCurrentInput(inputDataset.getRow(obsCounter));
	}


	@Override
	public void setCurrentInput(float[] input)
	{
		// Copies the first nInputs values; a shorter array throws and extra values are ignored.
		System.arraycopy(input, 0, currentInput, 0, nInputs);
	}



	@Override
	public float[] getCurrentInput()
	{
		return currentInput;
	}


	@Override
	public int getAmountOfInputs()
	{
		return nInputs;
	}


	@Override
	public void setInput(int i, float value)
	{
		currentInput[i] = value;		
	}
	
	
	@Override
	public DataMatrix getInputDataset()
	{
		return inputDataset;
	}




	@Override
	public void takeExampleFrom(int i, DataBlock data)
	{
		// Changes neither obsCounter nor the stored dataset.
		setCurrentInput(data.getDataset(0).getRow(i));
	}

}
