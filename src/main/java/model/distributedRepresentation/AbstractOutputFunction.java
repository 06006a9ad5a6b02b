/*
 * Base for output functions, applied to a neuron's activation after the activation function to
 * give its output; clone is a shallow field copy.
 */
package model.distributedRepresentation;

import java.io.Serializable;

public abstract class AbstractOutputFunction implements Cloneable, Serializable
{
	
	public AbstractOutputFunction()
	{}

	
	public AbstractOutputFunction clone()
	{
		try
		{
			return (AbstractOutputFunction) super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	
	public abstract float apply(float x);
	
	public abstract String getName();
	
}
