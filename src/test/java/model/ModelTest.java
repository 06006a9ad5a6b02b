/*
 * Tests the dataset handling that supervised models inherit, using a minimal subclass. It covers
 * which blocks and matrices setDataset accepts, the sequential and random walks over input and
 * target pairs, and the last and accumulated error.
 */
package model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import data.DataBlock;

public class ModelTest {

	/** A supervised model with the fewest members, as a plugin author writes one. */
	public static class Supervised extends AbstractFNNXSupervisedModel {
		public Supervised (int inputs,int outputs) {
			nInputs=inputs;
			nOutputs=outputs;
			// A fixed seed makes the random example pick repeat from run to run.
			gen=new Random(1);
		}
		public void initModel () {}
		public int inventory () { return 0; }
		public float calcModelError () { return 0; }
		public void reset () {}
		public float[] calcOutput () { return output; }
		public float[] calcModelErrorByOutput () { return output; }
	}

	/** Inputs {1, 2} and {3, 4}, targets {5} and {6}. */
	public static DataBlock dataset () {
		// Part 0 holds the inputs and part 1 the targets, and row i of each part forms one
		// example.
		DataBlock block=new DataBlock(2);
		block.configDataset(0,2,2);
		block.configDataset(1,2,1);
		block.getDataset(0).setRow(0,new float[]{1,2},true);
		block.getDataset(0).setRow(1,new float[]{3,4},true);
		block.getDataset(1).setRow(0,new float[]{5},true);
		block.getDataset(1).setRow(1,new float[]{6},true);
		return block;
	}

	@Test
	public void setDatasetRefusesBadDatasets () {
		Supervised model=new Supervised(2,1);
		// A block with one part is refused, and so is one whose target part is not yet configured.
		assertFalse(model.setDataset(new DataBlock(1)));
		DataBlock block=new DataBlock(2);
		block.configDataset(0,2,2);
		assertFalse(model.setDataset(block));
		// A target part with 0 rows is refused, and the failed call leaves no input dataset
		// behind.
		block.configDataset(1,0,1);
		assertFalse(model.setDataset(block));
		assertNull(model.getInputDataset());
		// Three target columns against one model output is refused, and both datasets stay null.
		block.configDataset(1,2,3);
		assertFalse(model.setDataset(block));
		assertNull(model.getInputDataset());
		assertNull(model.getOutputDataset());
		// A single matrix with 3 columns is refused. The 2-column matrix, matching the model's two
		// inputs, is accepted.
		assertFalse(model.setDataset(block.getDataset(1)));
		assertNull(model.getInputDataset());
		assertTrue(model.setDataset(block.getDataset(0)));
		assertTrue(model.setDataset(dataset()));
	}

	@Test
	public void walksTheExamples () {
		Supervised model=new Supervised(2,1);
		DataBlock block=dataset();
		model.setDataset(block);
		String seen="";
		// The sequential walk visits the rows in order: inputs {1, 2} with target {5}, then {3, 4}
		// with {6}.
		model.initDatasetSequential();
		while (model.hasNextExampleSequential()) {
			seen=seen+Arrays.toString(model.getCurrentInput())+Arrays.toString(model.getCurrentTarget());
			model.nextExampleSequential();
		}
		assertEquals("[1.0, 2.0][5.0][3.0, 4.0][6.0]",seen);
		// After a random step, getObsCounter names the chosen row. The current input equals that
		// row in value but is a different array.
		model.nextExampleRandom();
		assertArrayEquals(block.getDataset(0).getRow(model.getObsCounter()),model.getCurrentInput(),0);
		assertArrayEquals(block.getDataset(1).getRow(model.getObsCounter()),model.getCurrentTarget(),0);
		assertNotSame(block.getDataset(0).getRow(model.getObsCounter()),model.getCurrentInput());
		// getError gives the last value added, 3, while getAccError gives the running sum 2 + 3 =
		// 5 until resetAccError sets it to 0.
		model.addToError(2);
		model.addToError(3);
		assertEquals(3,model.getError(),0);
		assertEquals(5,model.getAccError(),0);
		model.resetAccError();
		assertEquals(0,model.getAccError(),0);
	}
}
