/*
 * Base for training algorithms. singleStep evaluates and then updates the model, and log reports
 * the mean accumulated training error. testAndLog runs the optional tester and validator, sends
 * their results to the plotter and saver, and tells the caller whether to stop.
 */
package plugin;

import data.DataBlock;

import java.io.Serializable;

import model.AbstractFNNXModel;

public abstract class AbstractFNNXTrainingAlgorithm extends AbstractFNNXFunction implements Serializable, FNNXTrainingAlgorithm
{
	protected AbstractFNNXModel network;
	protected DataBlock dataset;
	protected int epochs;
	protected AbstractFNNXFunction tester; //error function
	protected boolean hasTester;
	protected AbstractFNNXFunction validator; //error function
	protected boolean hasValidator;
	protected float stopIfTesterBelow;
	protected int logCounter; //Logger counter
	protected int datasetLength;
	protected int limit;
		
	public void singleStep(int it)
	{
		evaluateModel(it);
		updateModel(it);
	}

	public boolean testAndLog(int it, int expectedTestL, int expectedValL)
	{
		float resultTest[];
		float resultVal[];
		boolean stop=false;
		
		if(hasTester)
		{
			resultTest=(float[])tester.eval(monitor);
			if(resultTest==null)
			{
				if(expectedTestL!=0)
				{
					monitor.appendErrorMessage("Error. " + tester.toString() + " failed.");
					stop=true;
					return stop;
				}
			}
			else
			{
				// Tester values fill res from index 0 and validator values start at expectedTestL;
				// training stops once the tester's first value falls below stopIfTesterBelow.
				System.arraycopy(resultTest,0,res,0,resultTest.length);
				if(resultTest[0]<stopIfTesterBelow)
					stop=true;
			}
		}
		if(hasValidator)
		{
			resultVal=(float[])validator.eval(monitor);
			if(resultVal==null)
			{
				if(expectedValL!=0)
				{
					monitor.appendErrorMessage("Error. " + validator.toString() + "failed.");
					stop=true;
					return stop;
				}
			}
			else
				System.arraycopy(resultVal,0,res,expectedTestL,resultVal.length);
			// The training dataset is attached to the network again after validation, and a
			// failure to attach it stops training.
			if(!network.setDataset(dataset))
			{
				monitor.appendErrorMessage("Error. Impossible to attach dataset to network.");
				stop=true;
				return stop;
			}
		}
		results.newData(res,it+1);
		if(hasPlotter)
			if(hasTester||hasValidator)
				plotter.getMonitor().newResults(results);
		if(hasSaver)
			if(hasTester||hasValidator)
				saver.getMonitor().newResults(results);
		return stop;
	}
	
	public void log(int it)
	{
		// Divides the accumulated error by logCounter, e.g. 12 over 4 gives 3, then clears the sum
		// for the next period.
		res[0]=network.getAccError()/logCounter;
		results.newData(res,it);
		if(hasPlotter)
			plotter.getMonitor().newResults(results);
		if(hasSaver)
			saver.getMonitor().newResults(results);
		network.resetAccError();
	}
}
