/*
 * Base for activation functions: apply maps the net input, and firstDeriv takes the function's
 * output y rather than x, as neurons pass their output.
 */
package model.distributedRepresentation;

import java.io.Serializable;

public abstract class AbstractActivationFunction implements Cloneable, Serializable
{
	
	public AbstractActivationFunction()
	{}
	
	public AbstractActivationFunction clone()
	{
		try
		{
			return (AbstractActivationFunction)super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
	
	public abstract float apply(float x);
	
	public abstract float firstDeriv(float y);
	
	public abstract String getName();
	
}
