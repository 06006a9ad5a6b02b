/*
 * Base for functions that report float result traces held in res to an optional plotter and an
 * optional saver. Each observer is claimed with own and is sent setup commands only when the claim
 * succeeds. hasPlotter and hasSaver record that success, so endPlotter and endSaver free only what
 * this function holds.
 */
package plugin;

import java.io.Serializable;

import scripting.Names;

public abstract class AbstractFNNXFunction extends AbstractFNNXObject implements Serializable, FNNXFunction
{
    protected FNNXParallelObserver plotter; //plotter
    protected boolean hasPlotter;
    protected FNNXParallelObserver saver;
    protected boolean hasSaver;
    protected Names.plotModes plotMode;
    protected float[] res;

	@Override
	public int getNumberOfReturningTraces()
	{
		// A null result array has no traces, so it counts as 0.
		try
		{
			return res.length;
		}
		catch(NullPointerException ne)
		{
			return 0;
		}
	}	
    
	@Override
    public void initPlotter(int maxIterations,int plotterMode)
    {
    	hasPlotter=false;
        if(plotter!=null)
        	if(plotter.own(this))
        	{
		        // The shared results buffer is rewritten and posted once per command: init with
		        // the trace count (res must be non-null), then the plot mode name, the plotter
		        // mode and the iteration limit.
		        results.setCommand(Names.interThreadCommands.init,res.length);
		        plotter.getMonitor().newResults(results);
		        plotter.getMonitor().newMessage(plotMode.toString());
		        results.setCommand(Names.interThreadCommands.setPlotterMode,plotterMode);
		        plotter.getMonitor().newResults(results);
		        results.setCommand(Names.interThreadCommands.setMaxIterations,maxIterations);
		        plotter.getMonitor().newResults(results);
		        hasPlotter=true;
        	}
    }

	@Override
	public void initSaver()
	{
    	hasSaver=false;
		if(saver!=null)
	    	if(saver.own(this))
	    	{
		        results.setCommand(Names.interThreadCommands.init,res.length);
		        saver.getMonitor().newResults(results);
		        saver.getMonitor().newMessage(toString());
		    	results.setCommand(Names.interThreadCommands.openFile,0);
		    	saver.getMonitor().newResults(results);
		        hasSaver=true;
	    	}
	}
	
	@Override
	public void endPlotter()
	{
		if(hasPlotter)
			plotter.free();
	}
	
	@Override
	public void endSaver()
	{
		if(hasSaver)
			saver.free();
	}
}
