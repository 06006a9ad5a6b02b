/*
 * Tests the link and learning code of perceptron neurons: how Connector links are made and how
 * their weight is shared between both ends, weight initialisation, the forward pass and delta
 * backpropagation, and the delta-rule, batch and Quickprop updates. The test neuron has identity
 * activation and output and a constant derivative of 0.5, so every expected value can be worked by
 * hand.
 */
package model.distributedRepresentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class PerceptronTest {

	/** A neuron whose activation is the identity with derivative 0.5, and an identity output. */
	static class Neuron extends AbstractPerceptronBase {
		Neuron (boolean receives,float output) {
			// A neuron built with false is expected to get no incoming links.
			receiveConnections=receives;
			this.output=output;
			activationFunction=new AbstractActivationFunction() {
				public float apply (float x) { return x; }
				public float firstDeriv (float y) { return 0.5f; }
				public String getName () { return "identity"; }
			};
			outputFunction=new AbstractOutputFunction() {
				public float apply (float x) { return x; }
				public String getName () { return "identity"; }
			};
		}
	}

	static AbstractPerceptronBaseLayer layer (AbstractPerceptronBase... neurons) {
		AbstractPerceptronBaseLayer layer=new AbstractPerceptronBaseLayer() {};
		for (AbstractPerceptronBase neuron : neurons) {
			layer.append(neuron);
		}
		return layer;
	}

	/**
	 * Returns the index-th incoming Connector of the neuron, counting from 0.
	 */
	static Connector backward (AbstractPerceptronBase neuron,int index) {
		return (Connector)neuron.backwardLinks.getAt(index);
	}

	/** A neuron fed with weight 1 by sources that take no connections (the first one), take them (the second) and are unused (the third). */
	static Neuron fed () {
		Neuron target=new Neuron(true,0);
		Neuron unused=new Neuron(true,3);
		unused.setUse(false);
		// Connecting the layers links each of the three sources to the target.
		layer(new Neuron(false,1),new Neuron(true,2),unused).connectForward(layer(target));
		target.calcNeta();
		// delta is fixed at 0.5 after calcNeta so that each weight change can be traced: a source
		// with output x moves its weight by rate × 0.5 × x.
		target.delta=0.5f;
		return target;
	}

	@Test
	public void connectsOnceSharingOneWeight () {
		Neuron a=new Neuron(true,0), b=new Neuron(true,0), c=new Neuron(true,0), bias=new Neuron(false,0);
		a.connectForward(b,0.5f);
		// Linking a to b a second time, from either end, is expected to add no link, so a ends
		// with two forward links, to b and c, and b with one backward link.
		a.connectForward(b);
		b.connectBackward(a);
		// A neuron that takes no connections gets no backward link from a.
		a.connectForward(bias);
		bias.connectBackward(a);
		c.connectBackward(a,2);
		assertEquals(2,a.forwardLinks.size());
		assertEquals(1,b.backwardLinks.size());
		assertEquals(0,bias.backwardLinks.size());
		// Both ends of a link share one weight object, so a change made through either end is seen
		// by the other.
		assertSame(((Connector)a.forwardLinks.getFirst()).getWeight(),backward(b,0).getWeight());
		assertSame(((Connector)a.forwardLinks.getLast()).getWeight(),backward(c,0).getWeight());
		// With weights 0.5 to b and 2 to c, the expected sum is 1.25.
		assertEquals(1.25f,a.getForwardWeightSum(),0);
		a.disconnectForwardFrom(b);
		assertEquals(1,a.forwardLinks.size());
		assertSame(c,((Connector)a.forwardLinks.getFirst()).getRefNeuron());
	}

	@Test
	public void initializesWeightsInRange () {
		Neuron target=new Neuron(true,7);
		layer(new Neuron(false,0),new Neuron(false,0),new Neuron(false,0),new Neuron(false,0)).connectForward(layer(target));
		// Seed 5 gives each of the four weights a value in [-0.5, 0.5), replacing the starting
		// weight. initNeuron also resets the output from 7 to 0.
		target.initNeuron(new Random(5));
		for (int i=0;i<4;i++) {
			float weight=backward(target,i).getWeightValue();
			// The weight != 1 check shows that every weight was replaced.
			assertTrue(weight>=-0.5f && weight<0.5f && weight!=1);
		}
		assertEquals(0,target.getOutput(),0);
	}

	@Test
	public void passesForwardThenBackward () {
		Neuron hidden=new Neuron(true,0), first=new Neuron(true,0), second=new Neuron(true,0);
		new Neuron(false,1).connectForward(hidden,0.5f);
		new Neuron(false,2).connectForward(hidden,2);
		// The net input is 1 × 0.5 + 2 × 2 = 4.5, and the identity functions pass it through
		// unchanged.
		layer(hidden).calcOutput();
		assertEquals(4.5f,hidden.getOutput(),0);
		hidden.connectForward(first,0.5f);
		hidden.connectForward(second,2);
		first.delta=0.2f;
		second.delta=0.1f;
		// The delta is (0.2 × 0.5 + 0.1 × 2) × 0.5 = 0.15: each downstream delta is weighted by
		// its link, and the sum is multiplied by the constant derivative.
		layer(hidden).calcDelta();
		assertEquals(0.15f,hidden.delta,1e-6);
	}

	@Test
	public void updatesByTheDeltaRule () {
		float decayed=(float)(1.1+0.0025*0.1/Math.pow(1.0025,2));
		Neuron online=fed();
		// Source 0, with output 1, moves by 0.1 × 0.5 × 1 to 1.05. Source 1 is expected to get 1.1
		// plus the extra term written in decayed, and the link from the unused source is expected
		// to read 0.
		layer(online).updateWeightsDeltaRuleOnline(0.1f,0.5f,1);
		assertEquals(1.05f,backward(online,0).getWeightValue(),1e-6);
		assertEquals(decayed,backward(online,1).getWeightValue(),1e-6);
		assertEquals(0,backward(online,2).getWeightValue(),0);
		// The second step adds 0.05 again plus 0.5 times the previous 0.05 change, so 1.05 + 0.05
		// + 0.025 = 1.125.
		online.updateWeightsDeltaRuleOnline(0.1f,0.5f,0);
		assertEquals(1.125f,backward(online,0).getWeightValue(),1e-6);
		Neuron batch=fed();
		// For a single example, adding the increments and then applying the batch update gives the
		// same weights as the online update.
		layer(batch).addToWeightIncrements();
		layer(batch).updateWeightsDeltaRuleBatch(0.1f,0.5f,1);
		assertEquals(1.05f,backward(batch,0).getWeightValue(),1e-6);
		assertEquals(decayed,backward(batch,1).getWeightValue(),1e-6);
		batch.addToWeightIncrements();
		batch.updateWeightsDeltaRuleBatch(0.1f,0.5f,0);
		assertEquals(1.125f,backward(batch,0).getWeightValue(),1e-6);
	}

	@Test
	public void updatesByQuickprop () {
		Neuron target=fed();
		// With rate 0.1 and growth limit 1.75, the first delta of 1 moves the link from source 0
		// from 1 to 0.9. The later steps are expected to reach the listed weights, and the unused
		// link stays 0.
		float[] deltas={1,0.5f,2,2};
		float[] weights={0.9f,0.75f,0.35f,-0.55f};
		for (int i=0;i<4;i++) {
			target.delta=deltas[i];
			layer(target).updateWeightsQuickprop(0.1f,1.75f);
			assertEquals(weights[i],backward(target,0).getWeightValue(),1e-6);
		}
		assertEquals(0,backward(target,2).getWeightValue(),0);
	}

	@Test
	public void clonesAndCopiesConnections () {
		Neuron model=new Neuron(true,0), copy=new Neuron(true,0), first=new Neuron(true,0), second=new Neuron(true,0);
		model.connectForward(new Neuron(true,0),0.5f);
		model.connectForward(new Neuron(true,0),2);
		// The copy gets one outgoing link for each of the model's, with the same weights, 0.5 and
		// 2. Each new link shares its weight object with the target's backward link, not with the
		// model's link.
		layer(copy).connectForwardClone(layer(first,second),layer(model));
		assertEquals(0.5f,backward(first,0).getWeightValue(),0);
		assertEquals(2,backward(second,0).getWeightValue(),0);
		assertSame(copy,backward(second,0).getRefNeuron());
		assertSame(((Connector)copy.forwardLinks.getFirst()).getWeight(),backward(first,0).getWeight());
		assertNotSame(((Connector)model.forwardLinks.getFirst()).getWeight(),backward(first,0).getWeight());
		Neuron other=new Neuron(true,0);
		new Neuron(true,0).connectForward(other,3);
		// copyConnections copies the weight values of the matching incoming links, so first's link
		// takes the value 3.
		layer(first).copyConnections(layer(other));
		assertEquals(3,backward(first,0).getWeightValue(),0);
	}
}
