/*
 * Holds a layer of perceptron units in a linked list and passes each layer-wide operation to every
 * unit in list order: initialisation, wiring to other layers, output computation, delta
 * computation and the online, batch and quickprop weight updates. Every loop rewinds the list's
 * single shared cursor with head() and advances it through getUnitDoNext. A loop therefore leaves
 * the cursor past the last unit, and two walks over the same layer cannot be interleaved.
 */
package model.distributedRepresentation;

import data.MyLinkedList;

import java.io.Serializable;
import java.util.Random;

public abstract class AbstractPerceptronBaseLayer extends MyLinkedList implements Serializable, Cloneable
{
	protected int layerNumber;

	/**
	 * Appends a clone of each unit of this layer to the object returned by super.clone, leaving
	 * this layer's cursor past its last unit.
	 */
	public AbstractPerceptronBaseLayer clone()
	{
		AbstractPerceptronBaseLayer tempc=null;

		tempc=(AbstractPerceptronBaseLayer)super.clone();
		head();
		while(hasUnit())
			tempc.append(getUnitDoNext().clone());
		return tempc;
	}
	public int getAmountOfUnits()
	{
		return(size());
	}
	public void firstUnit()
	{
		head();
	}
	public boolean hasUnit()
	{
		return(hasNode());
	}
	/**
	 * Builds the unit numbers in list order, each followed by a tab, e.g. units 3 and 7 give
	 * "3\t7\t"; an empty layer gives an empty string.
	 */
	public String getUnitList()
	{
		String temps=new String();

		head();
		while(hasNode())
		{
			temps=temps+String.valueOf(getUnitDoNext().getNumber());
			temps=temps+"\t";
		}
		return(temps);
	}

	public void useAllUnits()
	{
		head();
		while(hasNode())
			getUnitDoNext().setUse(true);
	}
	/**
	 * Appends the given layer's unit objects themselves rather than clones, so afterwards both
	 * layers refer to the same units.
	 */
	public void addUnits(AbstractPerceptronBaseLayer layer)
	{
		layer.firstUnit();
		for(int i=0;i<layer.getAmountOfUnits();i++)
			append(layer.getUnitDoNext());
	}
	public AbstractPerceptronBase getUnitDoNext()
	{
		return((AbstractPerceptronBase)getDoNext());
	}
	public void setNumber(int number)
	{
		layerNumber=number;
	}
	public int getNumber()
	{
		return layerNumber;
	}
	/**
	 * Averages the per-unit forward weight sums over the units, e.g. sums 1.0 and 3.0 give 2.0; an
	 * empty layer gives 0/0, which is NaN.
	 */
	public float getForwardWeightSum()
	{
		float sum=0;

		head();
		while(hasNode())
			sum+=getUnitDoNext().getForwardWeightSum();
		return(sum/(float)size());
	}
	public void connectForward(AbstractPerceptronBaseLayer nextLayer)
	{
		head();
		while(hasNode())
			getUnitDoNext().connectForward(nextLayer);
	}
	/**
	 * Walks this layer and the cloned layer in lockstep, pairing units by position, and stops at
	 * the end of the shorter list.
	 */
	public void connectForwardClone(AbstractPerceptronBaseLayer nextLayer,AbstractPerceptronBaseLayer clonedLayer)
	{
		head();
		clonedLayer.head();
		while(hasNode()&&clonedLayer.hasNode())
			getUnitDoNext().connectForwardClone(nextLayer,clonedLayer.getUnitDoNext());
	}
	public void connectBackwardClone(AbstractPerceptronBaseLayer lTo,AbstractPerceptronBaseLayer lInfo)
	{
		head();
		lInfo.head();
		while(hasNode()&&lInfo.hasNode())
			getUnitDoNext().connectBackwardClone(lTo,lInfo.getUnitDoNext());
	}
	public void copyConnections(AbstractPerceptronBaseLayer toCopy)
	{
		head();
		toCopy.head();
		while(hasNode()&&toCopy.hasNode())
			getUnitDoNext().copyConnections(toCopy.getUnitDoNext());
	}
	public void initLayer(Random gen)
	{
		head();
		while(hasNode())
			getUnitDoNext().initNeuron(gen);
	}
	public void calcOutput()
	{
		// All net inputs are computed in a first pass before any output in a second, so no
		// calcNeta call in this layer sees an output updated during this call.
		head();
		while(hasNode())
			getUnitDoNext().calcNeta();
		head();
		while(hasNode())
			getUnitDoNext().calcOutput();
	}
	public void calcDelta()
	{
		head();
		while(hasNode())
			getUnitDoNext().calcDelta();
	}
	public void updateWeightsDeltaRuleOnline(float eta,float mu,float wd)
	{
		head();
		while(hasNode())
			getUnitDoNext().updateWeightsDeltaRuleOnline(eta,mu,wd);
	}
	public void addToWeightIncrements()
	{
		head();
		while(hasNode())
			getUnitDoNext().addToWeightIncrements();
	}
	public void updateWeightsDeltaRuleBatch(float eta,float mu,float wd)
	{
		head();
		while(hasNode())
			getUnitDoNext().updateWeightsDeltaRuleBatch(eta,mu,wd);
	}
	public void updateWeightsQuickprop(float eta,float mu)
	{
		head();
		while(hasNode())
			getUnitDoNext().updateWeightsQuickprop(eta,mu);
	}
	/**
	 * Picks units by list position through getAt and connects one unit of this layer to one unit
	 * of toLayer.
	 */
	public void connectForward(int fromUnit,AbstractPerceptronBaseLayer toLayer,int toUnit)
	{
		((AbstractPerceptronBase)getAt(fromUnit)).connectForward((AbstractPerceptronBase)toLayer.getAt(toUnit));
	}
	public void reset()
	{
		firstUnit();
		while(hasUnit())
			getUnitDoNext().reset();
	}
}
