package model.distributedRepresentation;

import data.MyFloat;
import data.MyLinkedList;

import java.io.Serializable;
import java.util.Random;

/**
 * Each link is stored twice: as a forward Connector here and as a backward Connector at the other
 * neuron. Both connectors share one MyFloat weight and one increment, so updating either side
 * changes the link.
 */
public abstract class AbstractPerceptronBase implements Serializable, Cloneable
{

	protected boolean	use;

	protected int												number;

	protected AbstractActivationFunction	activationFunction;
	protected AbstractOutputFunction		outputFunction;
	protected boolean											receiveConnections;

	protected MyLinkedList								backwardLinks	= new MyLinkedList();	// typed Connector
	protected MyLinkedList								forwardLinks	= new MyLinkedList();	// typed Connector
	protected float												output;	// valid after call of calcOutput()
	protected float												d_output;
	protected float												activation;
	protected float												neta;
	protected float												delta;	// backprop

	
	public AbstractPerceptronBase()
	{
		// Neurons take part by default. An unused neuron gets neta 0, and the online update zeroes
		// links coming from it.
		use = true;
	}

	
	@Override
	public AbstractPerceptronBase clone()
	{
		AbstractPerceptronBase temp = null;
		try
		{
			// Without these lines the clone would share this neuron's list objects.
			temp = (AbstractPerceptronBase) super.clone();
			temp.backwardLinks = backwardLinks.clone();
			temp.forwardLinks = forwardLinks.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			ex.printStackTrace();
		}
		return temp;
	}

	
	public void setUse(boolean u)
	{
		use = u;
	}

	
	public boolean getUse()
	{
		return use;
	}

	
	public int getNumber()
	{
		return number;
	}

	
	public void setNumber(int n)
	{
		number = n;
	}

	
	/**
	 * Inits weights of this neuron with random values by uniformly distributed
	 * numbers in the range [-1/sqrt(Number of connections), 1/sqrt(Number of connections)]. <br>
	 * Resets the output value.
	 * 
	 * @param gen
	 *          - random number generator
	 */
	public void initNeuron(Random gen)
	{
		// rule of thumb for initialization
		float r = (float) (1.0 / Math.sqrt(backwardLinks.size()));
		// Weights are uniform in [-r, r). With 4 backward links r = 0.5; with none, r is infinite
		// but no weight is drawn.
		backwardLinks.head();
		while (backwardLinks.hasNode())
		{
			Connector temp = (Connector) backwardLinks.getDoNext();
			temp.setWeight((float) (2.0 * (gen.nextFloat() - 0.5) * r));
		}
		// Runs after weighting so output starts at the activation value at zero.
		reset();
	}

	
	public float getForwardWeightSum()
	{
		float sum = 0;
		forwardLinks.head();
		while (forwardLinks.hasNode())
		{
			sum += Math.abs(((Connector) forwardLinks.getDoNext()).getWeightValue());
		}
		// Mean absolute outgoing weight. With no forward links this is 0/0, giving NaN.
		return (sum / forwardLinks.size());
	}

	
	/**
	 * Copies all weights of this neuron with the corresponding weight of neuron
	 * toCopy. Maintaining of neuron clones need this function for update of clone
	 * weights. This function assumes equality of connection structure of those
	 * neurons.
	 * 
	 * @param toCopy
	 *          - neuron to copy weights
	 * @throws ClassCastException
	 */
	public void copyConnections(AbstractPerceptronBase toCopy)
	{
		backwardLinks.head();
		toCopy.backwardLinks.head();
		// Pairs links by position and stops at the shorter list.
		while (backwardLinks.hasNode() && toCopy.backwardLinks.hasNode())
		{
			((Connector) backwardLinks.getDoNext()).setWeight(((Connector) toCopy.backwardLinks.getDoNext()).getWeightValue());
		}
	}

	
	public void calcNeta()
	{
		// Source outputs must already be computed for the current example. Each input is also
		// stored on its connector for addToWeightIncrements.
		neta = 0;
		if (use)
		{
			backwardLinks.head();
			while (backwardLinks.hasNode())
			{
				Connector temp = (Connector) backwardLinks.getDoNext();
				float input = temp.getRefNeuron().output;
				neta += temp.getWeightValue() * input;
				temp.setInput(input);
			}
		}
		else
		{
			neta = 0;
		}
	}

	
	public void calcOutput()
	{
		// d_output is derived from output, so it also depends on outputFunction.
		activation = activationFunction.apply(neta);
		output = outputFunction.apply(activation);
		d_output = activationFunction.firstDeriv(output);
	}

	
	public float getActivation()
	{
		return activation;
	}

	
	public float getNeta()
	{
		return neta;
	}

	
	public float getOutput()
	{
		return output;
	}

	
	/**
	 * Resets forwardLinks on first element for iteration. For method
	 * hasForwardConnection.
	 */
	public void firstForwardConnection()
	{
		try
		{
			forwardLinks.head();
		}
		catch (NullPointerException ex)
		{}
	}

	
	/**
	 * Resets backwardLinks on first element for iteration. For method
	 * hasBackwardConnection.
	 */
	public void firstBackwardConnection()
	{
		try
		{
			backwardLinks.head();
		}
		catch (NullPointerException ex)
		{}
	}

	
	/**
	 * For iteration over forward connectors after firstForwardConnection.
	 * 
	 * @return True, if there are any forward connectors and the iterator was not
	 *         to the end.
	 */
	public boolean hasForwardConnection()
	{
		try
		{
			return forwardLinks.hasNode();
		}
		catch (NullPointerException ex)
		{
			return false;
		}
	}

	
	/**
	 * For iteration over backward connectors after firstBackwardConnection.
	 * 
	 * @return True, if there are any backward connectors and the iterator was not
	 *         to the end.
	 */
	public boolean hasBackwardConnection()
	{
		try
		{
			return backwardLinks.hasNode();
		}
		catch (NullPointerException ex)
		{
			return false;
		}
	}

	
	/**
	 * For iteration of forward connections.
	 * 
	 * @return A forward Connector.
	 */
	public Connector getForwardConnectorDoNext()
	{
		try
		{
			return (Connector) forwardLinks.getDoNext();
		}
		catch (NullPointerException ex)
		{
			return null;
		}
	}

	
	/**
	 * For iteration of backward connection.
	 * 
	 * @return A backward Connector.
	 */
	public Connector getBackwardConnectorDoNext()
	{
		try
		{
			return (Connector) backwardLinks.getDoNext();
		}
		catch (NullPointerException ex)
		{
			return null;
		}
	}

	
	/**
	 * @param an
	 *          - neuron to test
	 * @return True, if this neuron already has a forward connection to an
	 */
	public boolean isAlreadyConnectedTo(AbstractPerceptronBase an)
	{
		// Uses the shared forward cursor, so calling this during a forward iteration restarts it.
		firstForwardConnection();
		while (hasForwardConnection())
		{
			if (getForwardConnectorDoNext().getRefNeuron() == an)
			{
				return true;
			}
		}
		return false;
	}

	public boolean isAlreadyConnectedFrom(AbstractPerceptronBase an)
	{
		// Uses the shared backward cursor, so calling this during a backward iteration restarts
		// it.
		firstBackwardConnection();
		while (hasBackwardConnection())
		{
			if (getBackwardConnectorDoNext().getRefNeuron() == an)
			{
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Deletes all connections. Initiates new backward and forward link
	 * collections.
	 */
	public void deleteConnections()
	{
		// Only this neuron's lists are replaced; the neighbours' connectors still refer to it.
		backwardLinks = new MyLinkedList();
		forwardLinks = new MyLinkedList();
	}

	
	public boolean receiveConnections()
	{
		return receiveConnections;
	}

	
	/**
	 * Connects forward to the passed neuron; both connectors share the same
	 * MyFloat-Objects for the weight and its increment.
	 * 
	 * @param an
	 *          - Neuron to connect to.
	 * @param w
	 *          - Initial weight value.
	 */
	public void connectForward(AbstractPerceptronBase an, float w)
	{
		// Returns silently if the target takes no connections or is already linked, so duplicate
		// links are never made.
		if (!an.receiveConnections)
		{
			return;
		}
		if (isAlreadyConnectedTo(an))
		{
			return;
		}
		MyFloat temp1 = new MyFloat(w);
		MyFloat temp2 = new MyFloat(0);
		forwardLinks.append(new Connector(an, temp1, temp2));
		an.backwardLinks.append(new Connector(this, temp1, temp2));
	}

	
	/**
	 * Connects to a neuron with a default weight of 1.
	 * 
	 * @param an
	 *          - Neuron to connect to.
	 */
	public void connectForward(AbstractPerceptronBase an)
	{
		if (!an.receiveConnections)
		{
			return;
		}
		if (isAlreadyConnectedTo(an))
		{
			return;
		}
		MyFloat temp1 = new MyFloat(1);
		MyFloat temp2 = new MyFloat(0);
		forwardLinks.append(new Connector(an, temp1, temp2));
		an.backwardLinks.append(new Connector(this, temp1, temp2));
	}

	
	/**
	 * Connects forward with all neurons in a specified layer, each with a
	 * default weight of 1.
	 * 
	 * @param ld
	 */
	public void connectForward(AbstractPerceptronBaseLayer ld)
	{
		// Moves the layer's cursor to its head.
		ld.head();
		while (ld.hasNode())
		{
			connectForward((AbstractPerceptronBase) ld.getDoNext());
		}
	}

	
	public void appendToBackwardLinks(Connector c)
	{
		backwardLinks.append(c);
	}

	
	public void appendToForwardLinks(Connector c)
	{
		forwardLinks.append(c);
	}

	
	/**
	 * Connects backward from the passed neuron; both connectors share the same
	 * MyFloat-Objects for the weight and its increment.
	 * 
	 * @param an
	 *          - Neuron to connect to.
	 * @param w
	 *          - Initial weight value.
	 */
	public void connectBackward(AbstractPerceptronBase an, float w)
	{
		// Checks this neuron's own receiveConnections, since it is the receiving end.
		if (!receiveConnections)
		{
			return;
		}
		if (isAlreadyConnectedFrom(an))
		{
			return;
		}
		MyFloat temp1 = new MyFloat(w);
		MyFloat temp2 = new MyFloat(0);
		backwardLinks.append(new Connector(an, temp1, temp2));
		an.forwardLinks.append(new Connector(this, temp1, temp2));
	}


	/**
	 * Connects to a neuron with a default weight of 1.
	 * 
	 * @param an
	 *          - Neuron to connect to.
	 */
	public void connectBackward(AbstractPerceptronBase an)
	{
		if (!receiveConnections)
		{
			return;
		}
		if (isAlreadyConnectedFrom(an))
		{
			return;
		}
		MyFloat temp1 = new MyFloat(1);
		MyFloat temp2 = new MyFloat(0);
		backwardLinks.append(new Connector(an, temp1, temp2));
		an.forwardLinks.append(new Connector(this, temp1, temp2));
	}
	
	
	/**
	 * Connects backward with all neurons in a specified layer, each with a
	 * default weight of 1.
	 * 
	 * @param ld
	 */
	public void connectBackward(AbstractPerceptronBaseLayer ld)
	{
		ld.head();
		while (ld.hasNode())
		{
			connectBackward((AbstractPerceptronBase) ld.getDoNext());
		}
	}


	/**
	 * Connects a new neuron with same weigths.
	 * 
	 * @param an
	 *          - Neuron to be connected
	 * @param tc
	 *          - To set weight value and weight value increment)
	 */
	public void connectForwardClone(AbstractPerceptronBase an, Connector tc)
	{
		// No duplicate check here, so calling twice adds two links.
		if (!an.receiveConnections())
		{
			return;
		}
		MyFloat temp1 = new MyFloat(tc.getWeightValue());
		// Fresh MyFloat objects start with tc's weight and last increment but evolve separately
		// from tc.
		MyFloat temp2 = new MyFloat(tc.getLastWeightIncrement());
		forwardLinks.append(new Connector(an, temp1, temp2));
		an.backwardLinks.append(new Connector(this, temp1, temp2));
	}


	/**
	 * Clones all connections by calls of connectForwardClone for all connected neurons.
	 * This function assumes also equality of connection structures.
	 * 
	 * @param ld
	 *          - Layer with all connectable neurons.
	 * @param tc
	 *          - All other neurons have to be connected in the same order and
	 *          structure as this neuron.
	 */
	public void connectForwardClone(AbstractPerceptronBaseLayer ld, AbstractPerceptronBase tc)
	{
		ld.head();
		tc.forwardLinks.head();
		// Pairs layer neurons with tc's forward links by position and stops at the shorter one.
		while (ld.hasNode() && tc.forwardLinks.hasNode())
		{
			connectForwardClone((AbstractPerceptronBase) ld.getDoNext(), (Connector) tc.forwardLinks.getDoNext());
		}
	}
	
	
	/**
	 * Connects a backward neuron with same weigths.
	 * 
	 * @param an
	 *          - Neuron to be connected
	 * @param cInfo
	 *          - To set weight value and weight value increment)
	 */
	public void connectBackwardClone(AbstractPerceptronBase an, Connector cInfo)
	{
		if (!receiveConnections)
		{
			return;
		}
		// Fresh MyFloat objects start with cInfo's values but evolve separately from cInfo.
		MyFloat temp1 = new MyFloat(cInfo.getWeightValue());
		MyFloat temp2 = new MyFloat(cInfo.getLastWeightIncrement());
		backwardLinks.append(new Connector(an, temp1, temp2));
		an.forwardLinks.append(new Connector(this, temp1, temp2));
	}


	/**
	 * Clones all connections by calls of connectBackwardClone for all connected neurons.
	 * This function assumes also equality of connection structures.
	 * 
	 * @param lTo
	 *          - layer with all connectable neurons.
	 * @param uInfo
	 *          - all other neurons have to be connected in the same order and
	 *          structure as this neuron.
	 */
	public void connectBackwardClone(AbstractPerceptronBaseLayer lTo, AbstractPerceptronBase uInfo)
	{
		lTo.head();
		uInfo.backwardLinks.head();
		// Pairs layer neurons with uInfo's backward links by position and stops at the shorter
		// one.
		while (lTo.hasNode() && uInfo.backwardLinks.hasNode())
		{
			connectBackwardClone((AbstractPerceptronBase) lTo.getDoNext(), (Connector) uInfo.backwardLinks.getDoNext());
		}
	}	
	
	
	public void calcDelta()
	{
		// Every forward neuron's delta must be computed first, so layers run from output back to
		// input. Example: weights 0.5 and 2 with deltas 0.2 and 0.1 give 0.3, and with d_output
		// 0.25 the delta is 0.075.
		delta = 0.0f;
		forwardLinks.head();
		while (forwardLinks.hasNode())
		{
			Connector temp = (Connector) forwardLinks.getDoNext();
			delta += temp.getWeightValue() * temp.getRefNeuron().delta;
		}
		delta *= d_output;
	}

	
	public void addToWeightIncrements()
	{
		backwardLinks.head();
		while (backwardLinks.hasNode())
		{
			Connector temp = (Connector) backwardLinks.getDoNext();
			// Accumulates over calls using the input saved by calcNeta, not the source's current
			// output.
			temp.addToWeightIncrement(delta * temp.getInput());
		}
	}


	public void updateWeightsDeltaRuleOnline(float eta, float mu, float wd)
	{
		// Uses the source's current output. Decay applies only to sources that receive
		// connections, and only when wd is not 0. Example decay term: w = 1, eta = 0.1, wd = 1
		// gives about 0.00025.
		float etadelta = eta * delta;
		float etawd = eta * wd;
		backwardLinks.head();
		while (backwardLinks.hasNode())
		{
			Connector temp = (Connector) backwardLinks.getDoNext();
			if (temp.getRefNeuron().use)
			{
				// weight decay only to non-bias neurons
				if (temp.getRefNeuron().receiveConnections() && (Float.compare(wd, 0.0f) != 0))
				{
					// weight decay : scaledCurrentW / pow(scaledCurrentW * scaledCurrentW + scaledgamma, 2.0)
					float currentW = temp.getWeightValue();
					temp.addToWeight((float) (etadelta * temp.getRefNeuron().output + mu * temp.getLastWeightIncrement() + 0.0025 * etawd * currentW
							/ Math.pow(0.0025 + currentW * currentW, 2.0)));
				}
				else
				{
					temp.addToWeight(etadelta * temp.getRefNeuron().output + mu * temp.getLastWeightIncrement());
				}
			}
			else
			{
				// Links from unused neurons are forced to 0 on every update.
				temp.setWeight(0.0f);
			}
		}
	}


	public void updateWeightsDeltaRuleBatch(float eta, float mu, float wd)
	{
		backwardLinks.head();
		while (backwardLinks.hasNode())
		{
			Connector temp = (Connector) backwardLinks.getDoNext();
			float currentW = temp.getWeightValue();
			// The accumulated increment is scaled by eta before momentum and decay are added;
			// updateWeight then commits it. The use flag is not checked here.
			temp.multiplyWeightIncrementBy(eta);
			if (temp.getRefNeuron().receiveConnections && (Float.compare(wd, 0.0f) != 0))
			{
				// weight decay : scaledCurrentW / pow(scaledCurrentW * scaledCurrentW + scaledgamma, 2.0)
				temp.addToWeightIncrement((float) (mu * temp.getLastWeightIncrement() + 0.0025 * eta * wd * currentW
						/ Math.pow(0.0025 + currentW * currentW, 2.0)));
			}
			else
			// Bias or no weight decay
			{
				temp.addToWeightIncrement(mu * temp.getLastWeightIncrement());
			}
			temp.updateWeight();
		}
	}


	public void updateWeightsQuickprop(float eta, float mu)
	{
		backwardLinks.head();
		while (backwardLinks.hasNode())
		{
			Connector temp = (Connector) backwardLinks.getDoNext();
			if (temp.getRefNeuron().use)
			{
				float currentPartialDerivative = delta * temp.getRefNeuron().output;
				float lastPartialDerivative = temp.getLastPartialDerivative();
				float lastDeltaW = temp.getLastWeightIncrement();
				float deltaW = 0;

				// The resulting factor is clamped to [-mu, mu] before it scales lastDeltaW.
				// Example: mu = 1.75 and factor -4 give -1.75 * lastDeltaW.
				float factor = currentPartialDerivative / (lastPartialDerivative - currentPartialDerivative);
				// A negative factor is made positive when the derivative kept its sign and grew in
				// magnitude.
				if ((factor < 0.0f) && (Math.signum(currentPartialDerivative) == Math.signum(lastPartialDerivative))
						&& (Math.abs(currentPartialDerivative) > Math.abs(lastPartialDerivative)))
				{
					factor *= -1.0f;
				}
				if (factor > mu)
				{
					deltaW += mu * lastDeltaW;
				}
				else if (factor < -mu)
				{
					deltaW -= mu * lastDeltaW;
				}
				else
				{
					deltaW += factor * lastDeltaW;
				}
				deltaW -= eta * currentPartialDerivative;
				temp.addToWeight(deltaW);
				// Stored so the next call can use it as the previous derivative.
				temp.setLastPartialDerivative(currentPartialDerivative);
			}
			else
			{
				temp.resetWeight();
			}
		}
	}


	/**
	 * Disconnects the forward connection from to.
	 */
	public void disconnectForwardFrom(AbstractPerceptronBase to)
	{
		// Removes only the first matching link, and only on this side; the target's backward
		// connector stays.
		forwardLinks.head();
		while (forwardLinks.hasNode())
		{
			// getCurrent and next are used so the matching node is still current when it is
			// deleted.
			if (((Connector) forwardLinks.getCurrent()).getRefNeuron() == to)
			{
				forwardLinks.deleteCurrentDoNext();
				break;
			}
			else
			{
				forwardLinks.next();
			}
		}
	}


	/**
	 * Resets the output to the value of the activation function at zero, or to
	 * zero if there is no activation function.
	 */
	public void reset()
	{
		if (activationFunction != null)
		{
			output = activationFunction.apply(0.0f);
		}
		else
		{
			output = 0.0f;
		}

	}


	public AbstractActivationFunction getActivationFunction()
	{
		return activationFunction;
	}


	public AbstractOutputFunction getOutputFunction()
	{
		return outputFunction;
	}

}
