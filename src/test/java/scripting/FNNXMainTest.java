/*
 * End-to-end and direct tests of the script runner. Most tests write a script to a temporary file,
 * start FNNXMain in a separate JVM with this class path and the compiled plugin folder, compare
 * everything it printed and check the exit code. The others call read, loadPlugins, MyClassLoader
 * and the interpreter in this JVM to check plugin lookup, empty-vector errors and stopping on
 * failure.
 */
package scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

import data.FNNXTreeNode;
import tools.MyClassLoader;

public class FNNXMainTest {

	/**
	 * Set by each run. Tests read it right after the call to run.
	 */
	static int exitCode;

	/** Runs the program in its own JVM, as a user starts it, and gives what it printed. */
	static String run (String... args) throws Exception {
		// Four fixed entries (the java binary, -cp, the class path and the main class) come before
		// the script arguments.
		String[] command=new String[args.length+4];
		command[0]=System.getProperty("java.home")+"/bin/java";
		command[1]="-cp";
		command[2]=System.getProperty("java.class.path");
		command[3]="scripting.FNNXMain";
		System.arraycopy(args,0,command,4,args.length);
		// Error output is merged into the output compared. Reading all of it before waitFor keeps
		// the child from blocking on a full pipe.
		Process process=new ProcessBuilder(command).redirectErrorStream(true).start();
		String output=new String(process.getInputStream().readAllBytes());
		exitCode=process.waitFor();
		return output;
	}

	/** Writes the script to a file and gives its path. */
	static String file (String text) throws Exception {
		File file=File.createTempFile("script",".fnnx");
		file.deleteOnExit();
		Files.writeString(file.toPath(),text);
		return file.getPath();
	}

	/** Writes the script to a file and runs it with the example plugins. */
	static String script (String text) throws Exception {
		// target/plugins must hold the compiled example plugins. loadsPluginsBeforeParentClasses
		// checks that Scale is there.
		return run(file(text),"target/plugins");
	}

	@Test
	public void runsTheExample () throws Exception {
		String output=run("examples/example.fnnx","target/plugins");
		assertTrue(output,output.contains("[2.0, 4.0, 6.0]"));
		assertTrue(output,output.endsWith("Script executed succesfully.\n"));
		assertEquals(0,exitCode);
	}

	@Test
	public void refusesAnUnreadableScript () throws Exception {
		// A missing script prints the read error and exits with a nonzero code. No arguments
		// prints the usage line.
		assertTrue(run("no/such.fnnx").startsWith("Error. Impossible to read script"));
		assertNotEquals(0,exitCode);
		assertTrue(run().startsWith("Usage"));
		assertNotEquals(0,exitCode);
	}

	@Test
	public void loadsPluginsBeforeParentClasses () throws Exception {
		Hashtable<String,Class> plugins=FNNXMain.loadPlugins(new File("target/plugins"));
		assertEquals("Scale",plugins.get("Scale").getSimpleName());
		assertTrue(FNNXMain.loadPlugins(new File("no/such")).isEmpty());
		// A name found in the table returns the table's class, even for a core class. Other names
		// go to the usual loader.
		plugins.put("java.lang.String",Integer.class);
		assertSame(Integer.class,new MyClassLoader(plugins).loadClass("java.lang.String"));
		assertSame(Double.class,new MyClassLoader(plugins).loadClass("java.lang.Double"));
	}

	@Test
	public void runsAssignmentsArithmeticAndShow () throws Exception {
		// -*a negates to -7. Subtraction runs left to right (10 - 2 - 3 = 5), * binds tighter than
		// + (2 × 3 + 4 = 10), % is the remainder (2 % 3 = 2) and ^ is a power (2 ^ 3 = 8). Numbers
		// print as floats.
		assertEquals("7.0\n-7.0\n20.0\n5.0\n10.0\n3.0\n2.0\n3.0\n8.0\ntrue\nfalse\ntext\n[1.0, 2.0]\nScript executed succesfully.\n",
			script("a = 3 + 4\nshow(a)\nb = -*a\nshow(b)\nshow((a + 3) * 2)\nshow(10 - 2 - 3)\nshow(2 * 3 + 4)\nc = 2\nc++\nshow(c)\nc--\nshow(c % 3)\nd = ++c\nshow(c)\n"
				+"show(2 ^ 3)\nt = true\nshow(t)\nshow(false)\nshow(\"text\")\nshow([1, 2])\n"));
	}

	@Test
	public void runsConditionsAndLoops () throws Exception {
		// & and | combine conditions, ^^ is true when exactly one side holds, and ! negates.
		assertEquals("0.0\n1.0\n2.0\nand\nor\nxor\nnot\ntrue\ntrue\nScript executed succesfully.\n",
			script("i = 0\nwhile (i < 3) { show(i) i++ }\nif (i != 3) { show(\"wrong\") }\n"
				+"if ((i >= 3) & (i <= 3)) { show(\"and\") }\nif ((i > 3) & (i == 3)) { show(\"wrong\") }\n"
				+"if ((i > 3) | (i == 3)) { show(\"or\") }\nif ((i < 4) ^^ (i > 4)) { show(\"xor\") }\n"
				+"if ((i < 4) ^^ (i < 5)) { show(\"wrong\") }\nif (!(i > 3)) { show(\"not\") }\nshow(i == 3)\nshow(i + 1 > 3)\n"));
	}

	@Test
	public void indexesAndMeasuresVectors () throws Exception {
		// Indexes count from 0, so v[1] = 7, v[4] = 2 and v[3] = 5. wMax and wMin give positions:
		// 7 is at 1, and 0.5 is at 3.
		assertEquals("7.0\n2.0\n5.0\n5.0\n1.0\n7.0\n1.0\n3.0\nScript executed succesfully.\n",
			script("v = [4, 7, 1, 5, 2]\ni = 3\nshow(v[1])\nshow(v[1 + 3])\nshow(v[i])\nshow(length(v))\nshow(min(v))\nshow(max(v))\n"
				+"show(wMax(v))\nshow(wMin([3, 2, 1, 0.5, 1]))\n"));
	}

	@Test
	public void concatenatesElements () throws Exception {
		// concat joins the text forms, with numbers as floats and vectors in Java array form.
		assertEquals("a1.0 b[1.0, 2.0]\nx=3.0\nScript executed succesfully.\n",
			script("v = [1, 2]\nshow(concat(\"a\", 1, \" b\", v))\nn = 3\nt = concat(\"x=\", n)\nshow(t)\n"));
	}

	@Test
	public void sourcesAFileWithTheSameVariables () throws Exception {
		File file=File.createTempFile("sourced",".fnnx");
		file.deleteOnExit();
		Files.writeString(file.toPath(),"n = n + 1\nm = 5\n");
		// The sourced file runs with the script's variables: n goes from 1 to 3 over the two runs,
		// and m, set there, stays visible. The path works both as a literal and through a
		// variable.
		assertEquals("3.0\n5.0\nScript executed succesfully.\n",
			script("n = 1\nsource(\""+file.getPath()+"\")\nf = \""+file.getPath()+"\"\nsource(f)\nshow(n)\nshow(m)\n"));
	}

	@Test
	public void configuresAndCallsPlugins () throws Exception {
		// call(Scale) reads values and factor from the script's variables. A block such as {
		// factor = 3 } applies only to that call, so the next plain call gives [2.0, 4.0] again.
		// new keeps an object whose show lists its parameters.
		assertEquals("[2.0, 4.0]\n[3.0, 6.0]\n[2.0, 4.0]\nScale{\n\tvalues = [1.0, 2.0]\n\tfactor = 5.0\n}\n\n[2.0, 4.0]\nScript executed succesfully.\n",
			script("values = [1, 2]\nfactor = 2\ncall(Scale)\nshow(call(Scale))\nr = call(Scale) { factor = 3 }\nshow(r)\nr = call(Scale)\nshow(r)\n"
				+"s = new(Scale) { factor = 5 }\nshow(s)\nshow(call(s))\n"));
	}

	@Test
	public void showsAPluginsDescription () throws Exception {
		assertTrue(script("help(Scale)\n").startsWith("Scale: multiplies"));
	}

	@Test
	public void stopsAtErrors () throws Exception {
		// A syntax error stops the run before anything executes, so show(1) prints nothing and the
		// exit code is nonzero.
		String output=script("show(1)\nx = = 2\n");
		assertTrue(output,output.startsWith("Error. Misplaced x in line 2."));
		assertNotEquals(0,exitCode);
		assertTrue(script("x = [1, 2, 3,\n").startsWith("Error. Misplaced x in line 1."));
		// Each script is followed by show("after"), which must not print, so execution stops at
		// the first runtime error.
		String[][] scripts={
			{"x = 1 / 0","Error. Division by zero in line 1."},
			{"show(y)","Error. Impossible to find variable \"y\"."},
			{"v = [1, 2]\nshow(v[2])","Error. Index out of bounds for variable \"v\"."},
			{"call(Nope)","Error. Impossible to find plugin \"Nope\"."},
			{"help(Nope)","Error. Impossible to find plugin \"Nope\"."},
			{"values = \"a\"\nfactor = 1\ncall(Scale)","Error. Wrong type in variable \"values\"."},
			{"factor = 1\ncall(Scale)","Error. Parameter \"values\" not found when configuring Scale"},
			{"source(\"no/such.fnnx\")","Error. Impossible to read file \"no/such.fnnx\"."}};
		for (String[] pair : scripts) {
			output=script(pair[0]+"\nshow(\"after\")\n");
			assertTrue(output,output.startsWith(pair[1]));
			assertFalse(output,output.contains("after"));
		}
	}

	@Test
	public void interpreterReportsEmptyVectorsAndStopsOnFailure () throws Exception {
		Hashtable<String,Object> objects=new Hashtable<String,Object>();
		objects.put("v",new Object[0]);
		InterThreadMonitor monitor=new InterThreadMonitor();
		monitor.running();
		FNNXTreeNode root=FNNXMain.read(file("m = min(v)\n"));
		// decodeNode runs on this thread without starting the interpreter. min of an empty vector
		// reports the array as empty.
		new FNNXInterpreter_old(root,objects,new Hashtable<String,Object>(),new Hashtable<String,Class>(),monitor).decodeNode(root);
		assertTrue(monitor.getErrorMessage().startsWith("Error. The array is empty."));
		// Indexing the number v[0] again is expected to end the run with the monitor no longer
		// running.
		FNNXInterpreter_old interpreter=new FNNXInterpreter_old(FNNXMain.read(file("v = [1, 2]\nshow(v[0][1])\n")),objects,new Hashtable<String,Object>(),new Hashtable<String,Class>(),monitor);
		interpreter.start();
		interpreter.join();
		assertFalse(monitor.isRunning());
	}

	@Test
	public void oldParserFoldsASubtraction () throws Exception {
		FNNXTreeNode root=new FNNXLexer(new BufferedReader(new StringReader("a = b - 3\n"))).analyze();
		assertEquals(1,new FNNXParser_old().parse(root).size());
	}
}
