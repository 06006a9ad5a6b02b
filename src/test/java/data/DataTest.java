/*
 * Tests the data package: the parts and per-column statistics of DataBlock and DataMatrix, the
 * column normalizations, copying statistics between blocks, the cursor of MyLinkedList, and the
 * indented printout of FNNXTreeNode trees. Most tests take a fresh block from block(), so each
 * normalization starts from the same two rows.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import scripting.FNNXToken;
import scripting.Names;

public class DataTest {

	/** A block of one part holding the rows {1, 5} and {3, 5}. */
	static DataBlock block () {
		// The block has one part. configDataset takes the part, the row count and the column
		// count, so part 0 is 2 rows by 2 columns.
		DataBlock block=new DataBlock(1);
		block.configDataset(0,2,2);
		block.getDataset(0).setRow(0,new float[]{1,5},true);
		block.getDataset(0).setRow(1,new float[]{3,5},true);
		// calcStats fills the mean, variance, min, max and range that the tests read.
		block.calcStats();
		return block;
	}

	static float[] column (DataMatrix matrix,int c) {
		return new float[]{matrix.getRow(0)[c],matrix.getRow(1)[c]};
	}

	@Test
	public void blocksHoldPartsAndRowsWithStats () {
		DataBlock block=new DataBlock(2);
		block.configDataset(0,2,2);
		block.configDataset(1,3,1);
		// The block has two parts, so the test expects no part at index 2 afterwards.
		block.configDataset(2,1,1);
		assertEquals(2,block.getNParts());
		// The block reports 2 rows even though part 1 was given 3. The expected count matches part
		// 0.
		assertEquals(2,block.getNRows());
		assertEquals(1,block.getDataset(1).getNColumns());
		assertNull(block.getDataset(2));
		DataMatrix matrix=block().getDataset(0);
		// Column 0 holds 1 and 3, giving mean 2, variance ((1-2)²+(3-2)²)/2 = 1 and range 2.
		// Column 1 is constant at 5, so its variance and range are 0.
		assertArrayEquals(new float[]{2,5},matrix.getMean(),0);
		assertArrayEquals(new float[]{1,0},matrix.getVar(),0);
		assertArrayEquals(new float[]{1,5},matrix.getMin(),0);
		assertArrayEquals(new float[]{3,5},matrix.getMax(),0);
		assertArrayEquals(new float[]{2,0},matrix.getRange(),0);
		assertArrayEquals(new float[]{1,0},matrix.getMSStot(),0);
		DataBlock one=new DataBlock(matrix);
		// A block built from one matrix prints its size as rows x columns, followed by the max,
		// mean and min vectors.
		assertTrue(one.toString(),one.toString().startsWith("\nDataBlock: [2x2]\nMax = [3.0, 5.0]\nMean = [2.0, 5.0]\nMin = [1.0, 5.0]"));
	}

	@Test
	public void normalizesColumns () {
		DataMatrix matrix=block().getDataset(0);
		// Column 0 maps 1 to 0 and 3 to 1. The constant column, which has zero range, is expected
		// to go to 0.5.
		matrix.normalizeMaxMin(0,1);
		assertArrayEquals(new float[]{0,1},column(matrix,0),0);
		assertArrayEquals(new float[]{0.5f,0.5f},column(matrix,1),0);
		matrix=block().getDataset(0);
		matrix.normalizeAvgRange(0,1);
		assertArrayEquals(new float[]{-1,0},column(matrix,0),0);
		assertArrayEquals(new float[]{0,0},column(matrix,1),0);
		matrix=block().getDataset(0);
		// Each value becomes (x + 1) * 2, so 1 gives 4 and 3 gives 8.
		matrix.normalizePlusMult(1,2);
		assertArrayEquals(new float[]{4,8},column(matrix,0),0);
		matrix=block().getDataset(0);
		// Values are clipped to [2, 4]: 1 becomes 2, 3 stays and 5 becomes 4.
		matrix.normalizeClipMinMax(2,4);
		assertArrayEquals(new float[]{2,3},column(matrix,0),0);
		assertArrayEquals(new float[]{4,4},column(matrix,1),0);
	}

	@Test
	public void copiedStatsAreIndependent () {
		DataBlock source=block();
		DataBlock target=new DataBlock(1);
		target.configDataset(0,1,2);
		// The target part has a different row count from the source. The copied arrays must be
		// separate, so changing the source's max afterwards leaves the target's max at 3.
		target.copyStats(source);
		assertArrayEquals(new float[]{2,5},target.getDataset(0).getMean(),0);
		assertNotSame(source.getDataset(0).getMean(),target.getDataset(0).getMean());
		source.getDataset(0).getMax()[0]=9;
		assertEquals(3,target.getDataset(0).getMax()[0],0);
	}

	static String list (MyLinkedList list) {
		String text="";
		// Reads each node from the head, advancing as it goes, so the cursor ends off the list.
		list.head();
		while (list.hasNode()) {
			text=text+list.getDoNext();
		}
		return text;
	}

	@Test
	public void listsMoveTheirCursor () {
		MyLinkedList list=new MyLinkedList();
		list.append("b");
		list.append("d");
		// insert places the node before the cursor and leaves the cursor on b. append always adds
		// at the end, and after next the cursor is on d, so c lands between b and d.
		list.insert("a");
		assertEquals("b",list.getCurrent());
		list.next();
		list.insert("c");
		list.append("e");
		assertEquals("abcde",list(list));
		// getAt counts from 0 and moves the cursor to the node it returns. Index 5 in a five-node
		// list gives null.
		assertEquals("c",list.getAt(2));
		assertNull(list.getAt(5));
		list.getAt(2);
		// Deleting c moves the cursor to d. Deleting d with the Previous variant then moves it
		// back to b, leaving a, b, e.
		list.deleteCurrentDoNext();
		assertEquals("d",list.getCurrent());
		list.deleteCurrentDoPrevious();
		assertEquals("b",list.getCurrent());
		list.head();
		// After deleteFirst and after deleteLast, the cursor is left off the list. Only b remains.
		list.deleteFirst();
		assertTrue(!list.hasNode());
		list.tail();
		list.deleteLast();
		assertTrue(!list.hasNode());
		assertEquals("b",list(list));
		assertEquals(0,list.clone().size());
		assertEquals(1,list.size());
	}

	@Test
	public void treesShowTheirNodes () {
		// The tree is built as main with children a and b, where a is inserted before b at the
		// head and a has the child 1. show prints one line per node, with a "|\t" prefix for each
		// level below the root's children.
		FNNXTreeNode root=new FNNXTreeNode(new FNNXToken(Names.tokens.main,"main",0),null);
		root.append(new FNNXToken(Names.tokens.name,"b",1));
		root.head();
		root.insert(new FNNXToken(Names.tokens.name,"a",1));
		((FNNXTreeNode)root.getFirst()).append(new FNNXToken(Names.tokens.number,"1",1));
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		// Standard output is captured for the printout and restored in finally, so later tests
		// print normally even if show throws.
		System.setOut(new PrintStream(printed));
		try {
			root.show();
		} finally {
			System.setOut(out);
		}
		assertEquals("main\n|-- a\n|\t|-- 1\n|-- b\n",printed.toString());
		assertEquals(root,((FNNXTreeNode)root.getLast()).getParent());
	}
}
