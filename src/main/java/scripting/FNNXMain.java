package scripting;

import data.FNNXTreeNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import plugin.AbstractFNNXParallelObserver;
import plugin.FNNXObject;
import tools.MyURLClassLoader;

/**
 * Start of the program: reads a script, parses it, loads the plugins of the plugin folder and runs
 * the script on the interpreter.
 */
public class FNNXMain {

	public static void main (String[] args) throws Exception {
		
		if (args.length<1) {
			System.out.println("Usage: java -jar target/fnnx-1.0.jar SCRIPT [PLUGIN-FOLDER]");
			System.exit(1);
		}
		FNNXTreeNode root=null;
		try {
			root=read(args[0]);
		} catch (IOException ie) {
			System.out.println("Error. Impossible to read script \""+args[0]+"\".");
		}
		if (root==null) {
			System.exit(1);
		}
		Hashtable<String,Object> objects=new Hashtable<String,Object>();
		FNNXInterpreter_old interpreter=new FNNXInterpreter_old(root,objects,new Hashtable<String,Object>(),loadPlugins(new File(args.length>1 ? args[1] : "plugins")),new InterThreadMonitor());
		interpreter.start();
		interpreter.join();
		// observer threads end only when told to
		for (Object object : objects.values()) {
			if (object instanceof AbstractFNNXParallelObserver) {
				((AbstractFNNXParallelObserver)object).terminate();
			}
		}
	}

	/**
	 * Lexes, parses and cleans a script file. Returns null when checkErrors finds a syntax error,
	 * which it has printed.
	 */
	static FNNXTreeNode read (String path) throws IOException {
		
		FNNXTreeNode root;
		try (BufferedReader reader=new BufferedReader(new FileReader(path))) {
			root=new FNNXLexer(reader).analyze();
		}
		FNNXParser parser=new FNNXParser();
		parser.parse(root);
		parser.clean(root);
		return parser.checkErrors(root) ? root : null;
	}

	/**
	 * Every non-abstract FNNXObject class under the folder, a class-path root, is registered under
	 * its simple name. A missing folder gives an empty table.
	 */
	static Hashtable<String,Class> loadPlugins (File folder) throws IOException, ClassNotFoundException {
		
		Hashtable<String,Class> plugins=new Hashtable<String,Class>();
		if (!folder.isDirectory()) {
			return plugins;
		}
		MyURLClassLoader loader=new MyURLClassLoader(plugins,new URL[]{folder.toURI().toURL()});
		Path base=folder.toPath();
		List<Path> files;
		try (java.util.stream.Stream<Path> walk=Files.walk(base)) {
			files=walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
		}
		for (Path file : files) {
			String name=base.relativize(file).toString().replace(File.separatorChar,'.');
			Class pluginClass=loader.loadClass(name.substring(0,name.length()-6));
			if (FNNXObject.class.isAssignableFrom(pluginClass) && !Modifier.isAbstract(pluginClass.getModifiers())) {
				plugins.put(pluginClass.getSimpleName(),pluginClass);
			}
		}
		return plugins;
	}
	
}
