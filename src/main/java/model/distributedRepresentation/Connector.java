/*
 * Models one weighted input connection of a perceptron unit. It points at the source unit, buffers
 * the input received from it, and keeps the weight together with the state the update rules need:
 * the last applied increment, the last partial derivative and the pending batch increment.
 */
package model.distributedRepresentation;

import data.MyFloat;

import java.io.Serializable;

public class Connector implements Serializable
{
	protected MyFloat weight; // weight of the connection
	protected MyFloat lastWeightIncrement; // last (accepted) weight update
	protected float weightIncrement; // weight update for current epoch
	protected MyFloat lastPartialDerivative; // last (accepted) evaluation of the partial derivative
	protected AbstractPerceptronBase refNeuron; // pointer to connected (input) neuron
	protected float input; // input from connected neuron

	public Connector()
	{
		// Create object and initialise variables
		weight=null;
		lastWeightIncrement=null;
		refNeuron=null;
		lastPartialDerivative=new MyFloat(0.0f);
		weightIncrement=0.0f;
		input=0.0f;
	}
	/**
	 * Stores the given MyFloat objects themselves, not copies, so setWeight, addToWeight and
	 * updateWeight write through to every other holder of the same objects.
	 */
	public Connector(AbstractPerceptronBase neuron, MyFloat weight, MyFloat lastWeightIncrement)
	{
		// Create object and initialise variables
		this.weight=weight;
		this.lastWeightIncrement=lastWeightIncrement;
		refNeuron=neuron;
		lastPartialDerivative=new MyFloat(0.0f);
		weightIncrement=0.0f;
		input=0.0f;
	}
	public void setWeight(float value)
	{
		weight.setValue(value);
	}
	public void resetWeight()
	{
		weight.setValue(0.0f);
		weightIncrement=0.0f;
		lastWeightIncrement.setValue(0.0f);
	}
	public MyFloat getWeight()
	{
		return weight;
	}
	public float getWeightValue()
	{
		return weight.getValue();
	}
	public AbstractPerceptronBase getRefNeuron()
	{
		return refNeuron;
	}
	/**
	 * Applies an online update at once and records it as the last increment, leaving any pending
	 * batch increment untouched.
	 */
	public void addToWeight(float delta)
	{
		weight.setValue(weight.getValue()+delta);
		lastWeightIncrement.setValue(delta);
	}
	public float getLastWeightIncrement()
	{
		return lastWeightIncrement.getValue();
	}
	public float getLastPartialDerivative()
	{
		return lastPartialDerivative.getValue();
	}
	public void setLastPartialDerivative(float derivative)
	{
		lastPartialDerivative.setValue(derivative);
	}
	/**
	 * Batch updates accumulate here: 0.2 then 0.4 gives 0.6, multiplyWeightIncrementBy(0.5) makes
	 * it 0.3, and updateWeight then moves a weight of 1.0 to 1.3, stores 0.3 as the last increment
	 * and clears the pending sum.
	 */
	public void addToWeightIncrement(float increment)
	{
		weightIncrement+=increment;
	}
	public void multiplyWeightIncrementBy(float factor)
	{
		weightIncrement*=factor;
	}
	public void updateWeight()
	{
		weight.setValue(weight.getValue()+weightIncrement);
		lastWeightIncrement.setValue(weightIncrement);
		weightIncrement=0.0f;
	}
	public void setInput(float value)
	{
		input=value;
	}
	public float getInput()
	{
		return input;
	}
}
