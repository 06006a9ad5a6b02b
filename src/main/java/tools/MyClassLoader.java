package tools;

import java.util.Hashtable;

/**
 * This class is extending the ClassLoader class and returns the classes held in the plugin table,
 * falling back to the default loading for all other names
 */
public class MyClassLoader extends ClassLoader {
    private Hashtable<String, Class> plugins;

    public MyClassLoader(Hashtable<String, Class> p) {
        this.plugins = p;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        // Plugin entries take precedence over parent delegation; a null name makes the Hashtable
        // throw NullPointerException.
        Object temp = plugins.get(name);

        if (temp == null)
            return super.loadClass(name);
        else {
            // Entries of another type fall back to default loading.
            if (!(temp instanceof Class)) return super.loadClass(name);
            return (Class) temp;
        }
    }
}
