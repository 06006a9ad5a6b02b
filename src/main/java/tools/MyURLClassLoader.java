package tools;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

/**
 * This class is extending the URLClassLoader and returns the classes held in the plugin table;
 * any other class is loaded and resolved through the normal delegation and the given URLs.
 */
public class MyURLClassLoader extends URLClassLoader {
    private Hashtable<String, Class> plugins;

    public MyURLClassLoader(Hashtable<String, Class> p, URL[] url) {
        // The parent is the system class loader, so unlisted names search it before these URLs.
        super(url);
        this.plugins = p;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException, NoClassDefFoundError {
        Class temp = plugins.get(name);

        // Passing true links the loaded class first; plugin entries are returned as stored.
        if (temp == null)
            return super.loadClass(name, true);

        else {
            if (!(temp instanceof Class)) return super.loadClass(name, true);
            return temp;
        }
    }
}
