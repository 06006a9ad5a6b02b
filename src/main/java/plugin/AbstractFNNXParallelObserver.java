/*
 * Observer that runs on its own thread and receives data through its own monitor. getMonitor
 * returns that monitor instead of the inherited one, so callers post into the observer's queue.
 * One function holds it at a time: own grants it to the first caller or to the current owner, and
 * free releases it.
 */
package plugin;

import java.io.Serializable;
import java.util.Hashtable;

import scripting.InterThreadBuffer;
import scripting.InterThreadMonitor;

public abstract class AbstractFNNXParallelObserver extends AbstractFNNXObject implements Runnable, Serializable, FNNXParallelObserver
{
	protected InterThreadMonitor observerMonitor;
	protected InterThreadBuffer observerResults;
	protected transient Thread thread;
	protected FNNXObject owner;
	
    @Override
    public InterThreadMonitor getMonitor()
    {
    	return observerMonitor;
    }

    @Override
    public void terminate()
    {
    	observerMonitor.notRunning();
    }

    @Override
    public void abort()
    {
    	observerMonitor.abort();
    }
    
	@Override
	public boolean configure(Hashtable<String, Object> globalVariables, Hashtable<String, Object> localVariables, InterThreadMonitor interThreadMonitor)
	{
		if(!super.configure(globalVariables,localVariables,interThreadMonitor))
			return false;
        // Each successful configure starts a fresh thread and monitor, and the monitor is marked
        // running before the thread starts.
        thread=new Thread(this);
        observerMonitor=new InterThreadMonitor();
        observerMonitor.running();
        thread.start();
        return true;
	}
	
	@Override
	public boolean own(FNNXObject object)
	{
		if(owner==null)
		{
			owner=object;
			return true;
		}
		if(object==owner)
			return true;
		else
		{
			System.out.println("Warning. Object \"" + object.toString() + "\" is trying to use observer \"" + name + "\" but it is being used by higher order function \"" + owner.toString() + "\".");
			return false;
		}
	}
	
	@Override
	public void free()
	{
		owner=null;
	}
}
