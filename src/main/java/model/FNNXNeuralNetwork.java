/*
 * Marker interface adding no members to FNNXObject, Serializable and Cloneable.
 */
package model;

import java.io.Serializable;

import plugin.FNNXObject;

public interface FNNXNeuralNetwork extends FNNXObject, Serializable, Cloneable
{

}
