/*
 * Tests the plugin base classes through small subclasses. It covers parameter configuration from
 * two variable tables, deferred prepare, the inclusive bound checks, the observer threads behind
 * plotters and savers, the InterThreadMonitor hand-off between threads, and training steps that
 * test, log and feed observers. withParameters sets the fields a plugin constructor sets, and
 * observer() starts a recording observer whose thread the tests end with terminate or abort.
 */
package plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

import data.DataBlock;
import model.ModelTest;
import scripting.InterThreadBuffer;
import scripting.InterThreadMonitor;
import scripting.Names;

public class PluginTest {

	/** Gives the object a mandatory number "n" and an optional vector "v". */
	static <T extends AbstractFNNXObject> T withParameters (T object) {
		object.setName();
		object.parameterNames=new String[]{"n","v"};
		object.parameterTypes=new Class[]{Number.class,Number[].class};
		object.isParameterMandatory=new boolean[]{true,false};
		object.parameters=new Object[2];
		object.monitor=new InterThreadMonitor();
		// The results buffer is created with size 0.
		object.results=new InterThreadBuffer(0);
		return object;
	}

	static class Thing extends AbstractFNNXObject {
		int prepared;
		/**
		 * Counts the calls, so the tests can see when configure runs prepare.
		 */
		public boolean prepare (InterThreadMonitor interThreadMonitor) { prepared++; return true; }
	}

	static class Function extends AbstractFNNXFunction {
		int prepared;
		float[] result;
		public boolean prepare (InterThreadMonitor interThreadMonitor) { prepared++; return true; }
		public Object eval (InterThreadMonitor parentMonitor) { return result; }
	}

	/** Writes down every command and message that reaches its thread. */
	static class Observer extends AbstractFNNXParallelObserver {
		List<String> seen=Collections.synchronizedList(new ArrayList<String>());
		public boolean prepare (InterThreadMonitor interThreadMonitor) { return true; }
		public void run () {
			InterThreadBuffer buffer=observerMonitor.getResults();
			// getResults waits for the next item. Each command is recorded with its parameter,
			// plus the data for newData and the message that accompanies init. The loop ends on
			// doNothing, which the monitor gives after abort.
			while (buffer.getCommand()!=Names.interThreadCommands.doNothing) {
				seen.add(buffer.getCommand()+" "+buffer.getParameter()+(buffer.getCommand()==Names.interThreadCommands.newData ? " "+Arrays.toString(buffer.getData()) : ""));
				if (buffer.getCommand()==Names.interThreadCommands.init) {
					seen.add(observerMonitor.getMessage());
				}
				buffer=observerMonitor.getResults();
			}
		}
		/** Waits for the thread to see count items, then gives them. */
		List<String> await (int count) {
			// seen is a synchronized list because the observer's thread fills it while this method
			// reads it.
			while (seen.size()<count) {
				Thread.onSpinWait();
			}
			return seen;
		}
	}

	static Observer observer () {
		Observer observer=new Observer();
		observer.setName();
		observer.parameterNames=new String[0];
		// With no parameters, configuring is expected to start the observer's thread, as
		// observersServeOneOwnerAtATime checks.
		observer.configure(new Hashtable<String,Object>(),new Hashtable<String,Object>(),new InterThreadMonitor());
		return observer;
	}

	static Hashtable<String,Object> table (Object... pairs) {
		Hashtable<String,Object> table=new Hashtable<String,Object>();
		for (int i=0;i<pairs.length;i+=2) {
			// pairs alternates names and values. An odd count throws
			// ArrayIndexOutOfBoundsException.
			table.put((String)pairs[i],pairs[i+1]);
		}
		return table;
	}

	@Test
	public void configureTakesLocalsFirstAndCastsTypes () {
		Thing thing=withParameters(new Thing());
		InterThreadMonitor monitor=new InterThreadMonitor();
		// n is in both tables, and the value from the second table, 2, wins. v comes only from the
		// first, and the single number is turned into the one-element vector {3}.
		assertTrue(thing.configure(table("n",1f,"v",3f),table("n",2f),monitor));
		assertEquals(2f,thing.parameters[0]);
		assertArrayEquals(new Number[]{3f},(Number[])thing.parameters[1]);
		// A string given for a number parameter makes configure fail and leaves this message on
		// the monitor.
		assertFalse(thing.configure(table(),table("n","x"),monitor));
		assertEquals("Error. Wrong type in variable \"n\".\n",monitor.getErrorMessage());
		assertTrue(thing.configure(-1,1f,monitor));
		// An unknown name gives -1, and names count from 0.
		assertEquals(-1,thing.getParameterIndex("m"));
		assertEquals(1,thing.getParameterIndex("v"));
	}

	@Test
	public void functionsArePreparedOnlyWhenComplete () {
		Function function=withParameters(new Function());
		// A function with its mandatory n missing still configures, but prepare is not called
		// until testCompleteness passes.
		assertTrue(function.configure(table("v",1f),table(),new InterThreadMonitor()));
		assertEquals(0,function.prepared);
		assertFalse(function.testCompleteness());
		assertEquals("Error. Parameter \"n\" not found when configuring Function\n",function.getMonitor().getErrorMessage());
		assertTrue(function.configure(table("n",1f),table(),new InterThreadMonitor()));
		assertEquals(1,function.prepared);
		// An object that is not a function is prepared during configure even when n is missing.
		Thing thing=withParameters(new Thing());
		assertTrue(thing.configure(table(),table(),new InterThreadMonitor()));
		assertEquals(1,thing.prepared);
	}

	@Test
	public void showsSetParametersAndTestsInclusiveBounds () {
		Thing thing=withParameters(new Thing());
		thing.configure(0,2f,thing.monitor);
		// show lists only the parameters that have been set, so the unset v does not appear.
		assertEquals("Thing{\n\tn = 2.0\n}\n",thing.show());
		// Both bounds are inclusive for the int and float versions. The message prints the bound
		// in the type it was given, 1 or 1.0.
		assertTrue(thing.testMin(0,1,1) && thing.testMax(0,1,1) && thing.testMin(0,1f,1f) && thing.testMax(0,1f,1f));
		assertFalse(thing.testMin(0,0,1));
		assertFalse(thing.testMax(0,2f,1f));
		assertEquals("Error. Parameter \"n\" must be larger than 1\nError. Parameter \"n\" must be smaller than 1.0\n",thing.monitor.getErrorMessage());
	}

	@Test
	public void observersServeOneOwnerAtATime () throws Exception {
		Observer plotter=observer(), saver=observer();
		assertTrue(plotter.getMonitor().isRunning() && plotter.thread.isAlive());
		Function first=withParameters(new Function()), second=withParameters(new Function());
		first.plotter=plotter;
		first.saver=saver;
		first.res=new float[3];
		first.plotMode=Names.plotModes.bars;
		// The owner's init sends the vector length 3, the plot mode name and then the two
		// settings.
		first.initPlotter(100,1);
		// The saver gets the length, the object's name and an openFile command.
		first.initSaver();
		assertEquals(Arrays.asList("init 3","bars","setPlotterMode 1","setMaxIterations 100"),plotter.await(4));
		assertEquals(Arrays.asList("init 3","Function","openFile 0"),saver.await(3));
		second.plotter=plotter;
		second.res=new float[1];
		// While first owns the plotter, second's init and end are expected to reach nothing, so
		// the plotter still has 4 items at the end.
		second.initPlotter(1,1);
		second.endPlotter();
		assertFalse(plotter.own(second));
		assertTrue(plotter.own(first));
		first.endPlotter();
		assertTrue(plotter.own(second));
		// Both terminate and abort end the observer threads, so the joins return.
		plotter.terminate();
		saver.abort();
		plotter.thread.join();
		saver.thread.join();
		// Only first's four init items arrived.
		assertEquals(4,plotter.seen.size());
	}

	/** Starts a thread that hands the buffer to the monitor. */
	static Thread producer (InterThreadMonitor monitor,InterThreadBuffer buffer) throws Exception {
		return started(() -> monitor.newResults(buffer));
	}

	/** Starts the task on a thread and gives it once it waits or has ended. */
	static Thread started (Runnable task) {
		Thread thread=new Thread(task);
		thread.start();
		// Returns once the thread is blocked or finished, so the caller knows whether the
		// hand-over waited.
		while (thread.getState()!=Thread.State.WAITING && thread.isAlive()) {
			Thread.onSpinWait();
		}
		return thread;
	}

	/**
	 * The timeout stops the run if a hand-over never wakes its thread.
	 */
	@Test(timeout=20000)
	public void monitorsHandOverOneResultAtATime () throws Exception {
		InterThreadMonitor monitor=new InterThreadMonitor();
		monitor.running();
		InterThreadBuffer buffer=new InterThreadBuffer(0);
		buffer.setCommand(Names.interThreadCommands.clearPlot,1);
		// With nothing pending, newResults returns at once.
		producer(monitor,buffer).join();
		buffer.setCommand(Names.interThreadCommands.clearPlot,2);
		// A result is still pending, so this producer blocks until it is taken.
		Thread waiting=producer(monitor,buffer);
		assertTrue(waiting.isAlive());
		// The buffer was changed to 2 after the first hand-over, but 1 comes out, so the monitor
		// holds a copy of the buffer's values.
		assertEquals(1,monitor.getResults().getParameter());
		waiting.join();
		assertEquals(2,monitor.getResults().getParameter());
		Thread consumer=started(() -> monitor.getResults());
		// While paused, a producer blocks even though a consumer is waiting. resume lets both
		// finish.
		monitor.pause();
		Thread paused=producer(monitor,buffer);
		assertTrue(paused.isAlive());
		monitor.resume();
		paused.join();
		consumer.join();
		// After abort, getResults returns doNothing without waiting.
		monitor.abort();
		assertEquals(Names.interThreadCommands.doNothing,monitor.getResults().getCommand());
		monitor.running();
		producer(monitor,buffer).join();
		// After notRunning, the pending result, 2, is still delivered, and then doNothing follows.
		monitor.notRunning();
		assertEquals(2,monitor.getResults().getParameter());
		assertEquals(Names.interThreadCommands.doNothing,monitor.getResults().getCommand());
		monitor.appendErrorMessage("Error. One.");
		assertEquals("Error. One.\n",monitor.getErrorMessage());
		// appendErrorMessage adds a newline, and reading the message is expected to clear it.
		assertFalse(monitor.hasErrorMessage());
	}

	static class Algorithm extends AbstractFNNXTrainingAlgorithm {
		String steps="";
		public void evaluateModel (int it) { steps=steps+"evaluate "+it+" "; }
		public void updateModel (int it) { steps=steps+"update "+it+" "; }
		public Object eval (InterThreadMonitor parentMonitor) { return res; }
	}

	@Test
	public void trainingStepsTestAndLog () {
		Algorithm algorithm=withParameters(new Algorithm());
		// A single step evaluates and then updates with the same iteration number.
		algorithm.singleStep(3);
		assertEquals("evaluate 3 update 3 ",algorithm.steps);
		Function tester=withParameters(new Function()), validator=withParameters(new Function());
		tester.result=new float[]{0.5f,0.7f};
		validator.result=new float[]{0.9f};
		algorithm.tester=tester;
		algorithm.validator=validator;
		algorithm.hasTester=true;
		algorithm.hasValidator=true;
		algorithm.stopIfTesterBelow=0.6f;
		ModelTest.Supervised network=new ModelTest.Supervised(2,1);
		Observer plotter=observer(), saver=observer();
		algorithm.network=network;
		algorithm.dataset=ModelTest.dataset();
		algorithm.plotter=plotter;
		algorithm.saver=saver;
		algorithm.res=new float[3];
		algorithm.plotMode=Names.plotModes.YvsT_multi;
		algorithm.initPlotter(10,0);
		algorithm.initSaver();
		// testAndLog is expected to put the algorithm's input part on the network and to send the
		// tester and validator values, 0.5, 0.7 and 0.9, to both observers.
		assertTrue(algorithm.testAndLog(5,2,1));
		assertEquals(algorithm.dataset.getDataset(0),network.getInputDataset());
		network.addToError(4);
		network.addToError(8);
		algorithm.logCounter=4;
		// Slot 0 then holds (4 + 8) / 4 = 3, the accumulated error divided by logCounter, and the
		// accumulated error is reset to 0. Slots 1 and 2 keep 0.7 and 0.9.
		algorithm.log(6);
		assertEquals(0,network.getAccError(),0);
		assertEquals(Arrays.asList("newData 6 [0.5, 0.7, 0.9]","newData 6 [3.0, 0.7, 0.9]"),plotter.await(6).subList(4,6));
		assertEquals(Arrays.asList("newData 6 [0.5, 0.7, 0.9]","newData 6 [3.0, 0.7, 0.9]"),saver.await(5).subList(3,5));
		// A tester that returns null gives the message "Function failed.", and testAndLog still
		// returns true.
		tester.result=null;
		algorithm.stopIfTesterBelow=0;
		assertTrue(algorithm.testAndLog(7,2,1));
		assertEquals("Error. Function failed.\n",algorithm.monitor.getErrorMessage());
		plotter.terminate();
		saver.terminate();
	}
}
