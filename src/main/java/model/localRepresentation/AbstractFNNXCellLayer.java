/*
 * Linked list of feature-space cells; subclasses build the concrete cells and hold the input
 * dimension in nInputs.
 */
package model.localRepresentation;

import data.MyLinkedList;

public abstract class AbstractFNNXCellLayer extends MyLinkedList
{
	protected int nInputs;

	public AbstractFNNXCell getUnitDoNext()
	{
		return(AbstractFNNXCell)getDoNext();
	}
	public void firstUnit()
	{
		head();
	}
	public abstract AbstractFNNXCell buildCell();
	public int getAmountOfInputs()
	{
		return nInputs;
	}
}
