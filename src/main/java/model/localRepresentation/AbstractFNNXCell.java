/*
 * Represents a cell as a point in feature space. The point can be initialised, measured against
 * samples or other cells, and moved along the last measured difference, while an error value is
 * kept on the side. calcDistanceTo fills dist, which move and getMaxDistance then read, so a
 * distance must be computed before moving. position and dist must already be allocated, with dist
 * at least as long as position.
 */
package model.localRepresentation;

import java.io.Serializable;
import java.util.Random;

public abstract class AbstractFNNXCell implements Serializable
{
	protected int number; //number of this cell
	protected float[] position; //Position of the neuron in the feature space
	protected float[] dist; //Last distance to sample [x-position]
	protected float distMag; //Last distance magnitude
	protected float error; //accumulated error

	/**
	 * Each coordinate is drawn uniformly from [-1, 1), since nextFloat lies in [0, 1).
	 */
	public void initNeuron(Random g)
	{
		for(int i=0;i<position.length;i++)
			position[i]=2.0f*g.nextFloat()-1.0f;
	}
	public void initNeuron(float[] values)
	{
		for(int i=0;i<position.length;i++)
			position[i]=values[i];
	}
	public float[] getPosition()
	{
		return position;
	}
	public float[] getDistanceVector()
	{
		return dist;
	}
	/**
	 * After calcDistanceTo(sample), dist points from the cell to the sample, so a positive step
	 * moves toward it; e.g. position 0, sample 1 and step 0.5 give 0.5.
	 */
	public void move(float step)
	{
		for(int i=0;i<position.length;i++)
			position[i]+=step*dist[i];
	}
	public float getMaxDistance()
	{
		// Starts at Float.MIN_VALUE, the smallest positive float, so an all-zero dist returns that
		// value rather than zero.
		float max=Float.MIN_VALUE;
		float temp;

		for(int i=0;i<dist.length;i++)
		{
			temp=Math.abs(dist[i]);
			if(temp>max)
				max=temp;
		}
		return max;
	}
	/**
	 * Returns the squared Euclidean distance over the components present in both, rescaled for NaN
	 * (missing) ones: with 4 components, one missing and a sum of squares of 3, the result is
	 * 4/3*3 = 4. If every component is missing, the scale divides by zero and the result is NaN.
	 */
	public float calcDistanceTo(float[] input)
	{
		int missingCounter=0;

		distMag=0.0f;
		for(int i=0;i<position.length;i++)
			if(!Float.isNaN(input[i])&&!Float.isNaN(position[i]))
			{
				dist[i]=input[i]-position[i];
				distMag+=dist[i]*dist[i];
			}
			else
			{
				dist[i]=0.0f;
				missingCounter++;
			}
		return((float)position.length/(float)(position.length-missingCounter)*distMag);
	}
	public float calcDistanceTo(AbstractFNNXCell cell)
	{
		int missingCounter=0;

		distMag=0.0f;
		for(int i=0;i<position.length;i++)
			if(!Float.isNaN(cell.position[i])&&!Float.isNaN(position[i]))
			{
				// Here dist points from the other cell to this one, so a following move with a
				// positive step moves this cell away from it.
				dist[i]=position[i]-cell.position[i];
				distMag+=dist[i]*dist[i];
			}
			else
			{
				dist[i]=0.0f;
				missingCounter++;
			}
		return((float)position.length/(float)(position.length-missingCounter)*distMag);
	}
	@Override
	public String toString()
	{
		String temp="";

		for(int i=0;i<position.length;i++)
		{
			temp+=String.valueOf(position[i]);
			if(i+1<position.length)
				temp+="\t";
			else
				temp+="\n";
		}
		return temp;
	}
	public void setNumber(int value)
	{
		number=value;
	}
	public int getNumber()
	{
		return(number);
	}
	public void decreaseError(float factor)
	{
		error=factor*error;
	}
	public void setError(float value)
	{
		error=value;
	}
	public float getError()
	{
		return error;
	}
}
