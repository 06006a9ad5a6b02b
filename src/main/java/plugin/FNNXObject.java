/*
 * Contract for configurable plug-ins: setting parameters from variable tables, by index or through
 * a window; listing, locating and showing them; preparing and checking completeness; and exposing
 * the monitor and a description.
 */
package plugin;

import java.util.Hashtable;

import scripting.InterThreadMonitor;

public interface FNNXObject {

    boolean configure(Hashtable<String,Object> globalVariables, Hashtable<String,Object> localVariables, InterThreadMonitor interThreadMonitor);
    boolean configure(int varIndex,Object value,InterThreadMonitor interThreadMonitor);
    boolean configure();
    String[] getParameterNames();
    String[] getParameterText();
    void setParameterText(String[] parameterText);
    int getParameterIndex(String name);
    String show();
	boolean prepare(InterThreadMonitor interThreadMonitor);
	boolean testCompleteness();
	InterThreadMonitor getMonitor();
	String getDescription();
}
