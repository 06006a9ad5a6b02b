package scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

import tools.MyClassLoader;

public class FNNXMainTest {

	static int exitCode;

	/** Runs the program in its own JVM, as a user starts it, and gives what it printed. */
	static String run (String... args) throws Exception {
		String[] command=new String[args.length+4];
		command[0]=System.getProperty("java.home")+"/bin/java";
		command[1]="-cp";
		command[2]=System.getProperty("java.class.path");
		command[3]="scripting.FNNXMain";
		System.arraycopy(args,0,command,4,args.length);
		Process process=new ProcessBuilder(command).redirectErrorStream(true).start();
		String output=new String(process.getInputStream().readAllBytes());
		exitCode=process.waitFor();
		return output;
	}

	/** Writes the script to a file and runs it with the example plugins. */
	static String script (String text) throws Exception {
		File file=File.createTempFile("script",".fnnx");
		file.deleteOnExit();
		Files.writeString(file.toPath(),text);
		return run(file.getPath(),"target/plugins");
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
		plugins.put("java.lang.String",Integer.class);
		assertSame(Integer.class,new MyClassLoader(plugins).loadClass("java.lang.String"));
		assertSame(Double.class,new MyClassLoader(plugins).loadClass("java.lang.Double"));
	}
}
