/*
 * Contract for models made of AbstractPerceptronBaseLayer layers, walked with a cursor that can
 * start at the first or last layer.
 */
package model;

import java.io.Serializable;

import model.distributedRepresentation.AbstractPerceptronBaseLayer;

public interface FNNXLayeredNetwork extends FNNXModel, Serializable, Cloneable
{
	
	public boolean hasLayer();
	public void firstLayer();
	public void lastLayer();
	public AbstractPerceptronBaseLayer getCurrentLayer();
	public AbstractPerceptronBaseLayer getLayerDoNext();

}
