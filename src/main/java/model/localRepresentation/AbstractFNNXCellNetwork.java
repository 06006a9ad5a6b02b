/*
 * Unsupervised model whose state is one layer of cells. It exposes the layer's shared cursor for
 * walking, reading and deleting cells, and takes its input count from the layer.
 */
package model.localRepresentation;

import model.AbstractFNNXUnsupervisedModel;
import model.FNNXModel;

public abstract class AbstractFNNXCellNetwork extends AbstractFNNXUnsupervisedModel implements FNNXModel
{
	protected AbstractFNNXCellLayer cells;

	public void firstCell()
	{
		cells.head();
	}
	public boolean hasCell()
	{
		return cells.hasNode();
	}
	public AbstractFNNXCell getCellDoNext()
	{
		return (AbstractFNNXCell)cells.getDoNext();
	}
	public AbstractFNNXCell getCurrentCell()
	{
		return (AbstractFNNXCell)cells.getCurrent();
	}
	public void nextCell()
	{
		cells.next();
	}
	public void deleteCurrentCellDoNext()
	{
		cells.deleteCurrentDoNext();
	}
	public int getNumberOfCells()
	{
		return cells.size();
	}
	@Override
	public int getAmountOfInputs()
	{
		return cells.getAmountOfInputs();
	}
	/**
	 * Numbers the cells 0, 1, 2 and so on in list order and returns the count, leaving the cursor
	 * past the end.
	 */
	public int inventory()
	{
		int i=0;

		firstCell();
		while(hasCell())
			getCellDoNext().setNumber(i++);
		return(i);
	}
}
