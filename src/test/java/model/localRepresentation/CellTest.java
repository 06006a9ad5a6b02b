/*
 * Tests the cell prototypes of local-representation models: the distance to a sample, including
 * NaN coordinates, moving a cell toward the last sample, and how a cell network deletes cells and
 * numbers the ones left.
 */
package model.localRepresentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CellTest {

	static class Cell extends AbstractFNNXCell {
		Cell (float... coordinates) {
			position=coordinates;
			dist=new float[coordinates.length];
		}
	}

	@Test
	public void measuresAndMovesTowardSamples () {
		Cell cell=new Cell(0,0,0,0);
		// The NaN coordinate is left out, and the result is expected to be 4. When every
		// coordinate is NaN, the distance is NaN.
		assertEquals(4,cell.calcDistanceTo(new float[]{1,Float.NaN,1,-1}),1e-6);
		assertEquals(Float.NaN,new Cell(0,0).calcDistanceTo(new float[]{Float.NaN,Float.NaN}),0);
		// 30 is the sum of the squared differences, 1 + 4 + 9 + 16, with no square root.
		assertEquals(30,cell.calcDistanceTo(new float[]{1,2,3,-4}),0);
		assertEquals(4,cell.getMaxDistance(),0);
		// A step of 1 puts the cell exactly on the last sample measured.
		cell.move(1);
		assertArrayEquals(new float[]{1,2,3,-4},cell.getPosition(),0);
		assertEquals(1,new Cell(0,0,0,1).calcDistanceTo(new Cell(0,0,0,0)),0);
	}

	@Test
	public void networksDeleteAndRenumberCells () {
		AbstractFNNXCellNetwork network=new AbstractFNNXCellNetwork() {
			public void initModel () {}
			public float calcModelError () { return 0; }
			public void reset () {}
		};
		network.cells=new AbstractFNNXCellLayer() {
			public AbstractFNNXCell buildCell () { return new Cell(0); }
		};
		for (int i=5;i<8;i++) {
			network.cells.append(network.cells.buildCell());
			((Cell)network.cells.getLast()).setNumber(i);
		}
		network.firstCell();
		network.nextCell();
		// The cursor was on the cell numbered 6, so deleting it moves the cursor to the one
		// numbered 7.
		network.deleteCurrentCellDoNext();
		assertEquals(7,network.getCurrentCell().getNumber());
		// Deletion alone leaves the old number 7 in place. The cells read 0 and 1 only after
		// inventory and the new walk.
		assertEquals(2,network.inventory());
		String numbers="";
		network.firstCell();
		while (network.hasCell()) {
			numbers=numbers+network.getCellDoNext().getNumber();
		}
		assertEquals("01",numbers);
	}
}
