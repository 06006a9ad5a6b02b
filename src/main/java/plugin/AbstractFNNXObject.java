/*
 * Base for configurable plug-in objects whose parameters live in four parallel arrays with the
 * same indexing: names, declared types, mandatory flags and values. Values come either from
 * variable tables, which configure resolves and casts, or from a configuration window. They are
 * then checked by prepare and testCompleteness, with errors reported through the monitor.
 * getParameterIndex maps a name to the index that the single-value configure expects.
 */
package plugin;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Hashtable;

import scripting.InterThreadBuffer;
import scripting.InterThreadMonitor;

public abstract class AbstractFNNXObject implements Serializable, FNNXObject
{
    protected String name;
    protected String parameterName;
    /**
     * Transient fields are null after deserialization, so the window, the variables and the
     * monitor must be supplied again before use.
     */
    protected transient AbstractFNNXConfigurationWindow configurationWindow;
    protected transient Hashtable<String,Object> variables;
    protected String[] parameterNames;
    protected Class[] parameterTypes;
    protected boolean[] isParameterMandatory;
    protected Object[] parameters;
    protected transient InterThreadMonitor monitor;
    protected InterThreadBuffer results;
    private boolean complete;
    protected boolean configured;
    
    @Override
    public String toString()
    {
        return name;
    }

    protected void setName()
    {
        name = this.getClass().getSimpleName();
    }

	/**
	 * A local variable overrides a global one of the same name. A parameter found in neither keeps
	 * its earlier value, and it marks the object incomplete only if it is mandatory and still
	 * null. The first failed cast returns false at once.
	 */
	@Override
	public boolean configure(Hashtable<String, Object> globalVariables, Hashtable<String, Object> localVariables, InterThreadMonitor interThreadMonitor)
	{
		int i;
		Object temp;
		
		monitor=interThreadMonitor;
		variables=globalVariables;

		complete=true;
		for(i=0;i<parameterNames.length;i++)
		{
			if(localVariables.containsKey(parameterNames[i]))
				temp=localVariables.get(parameterNames[i]);
			else
				if(variables.containsKey(parameterNames[i]))
					temp=variables.get(parameterNames[i]);
				else
				{
					if(parameters[i]==null)
						if(isParameterMandatory[i])
							complete=false;
					continue;
				}
				if(!configure(i,temp,monitor))
					return false;
			}
		// A function is prepared only once every mandatory parameter has a value; otherwise true
		// is returned without preparing. Any other object is always prepared.
		if(this instanceof plugin.FNNXFunction)//If it is a function
		{
			if(complete)//and all parameters are configured
				return prepare(monitor);//prepare it for execution
		}
		else
			return prepare(monitor);
		return true;
	}
	
	@Override
    public boolean configure(int varIndex,Object value,InterThreadMonitor interThreadMonitor)
    {
		int j;
		Object tempArray[];

		monitor=interThreadMonitor;
		configured=false;
		// A negative index, such as getParameterIndex returns for an unknown name, only prints a
		// warning and counts as success.
		if(varIndex<0)
		{
			System.out.println("Warning. Trying to configure an inexistent vartiable");
			return true;
		}
		if(varIndex>=0&&varIndex<parameterNames.length)
		{
			try
			{
				// Array-typed parameters accept an Object array or a single value, which is
				// wrapped: for a Float[] parameter, the value 0.5f becomes a one-element Float[].
				// Each element is cast to the component type; a primitive array fails the Object[]
				// cast and is reported as a wrong type.
				if(parameterTypes[varIndex].isArray())
				{
					if(value.getClass().isArray())
						tempArray=(Object[])value;
					else
					{
						tempArray=new Object[1];
						tempArray[0]=value;
					}
					parameters[varIndex]=parameterTypes[varIndex].cast(Array.newInstance(parameterTypes[varIndex].getComponentType(),tempArray.length));
					for(j=0;j<tempArray.length;j++)
						Array.set(parameters[varIndex],j,parameterTypes[varIndex].getComponentType().cast(tempArray[j]));
				}
				else
					parameters[varIndex]=parameterTypes[varIndex].cast(value);
				return true;
			}
			catch(ClassCastException ce)
			{
				monitor.appendErrorMessage("Error. Wrong type in variable \"" + parameterNames[varIndex] + "\".");
				return false;			
			}
		}
		else
		{
			monitor.appendErrorMessage("Error. Index out of range. Impossible to configure object.");
			return false;
		}
    }
	
	@Override
    public String[] getParameterNames()
    {
        return parameterNames;
    }
	
	@Override
	public boolean configure()
	{
		configurationWindow.setVisible(true);
        if(!configurationWindow.OKPressed())
            return false;
		return true;
	}
	
	@Override
    public String[] getParameterText()
    {
        return configurationWindow.getFields();
    }

	@Override
    public void setParameterText(String[] parameterText)
    {
        configurationWindow.setFields(parameterText);
    }

	@Override
    public int getParameterIndex(String name)
    {
        int index;

        // Searches from the end, so a repeated name yields its last index; if nothing matches, the
        // loop ends with index -1, which is returned.
        for(index=parameterNames.length-1;index>=0;index--)
            if(parameterNames[index].compareTo(name)==0)
                return index;
        return index;
    }
	
	@Override
    public String show()
    {
        int i;
        String temp;
        
        if(parameterNames==null)
        	return(toString());
        temp=name+"{\n";
        // Only parameters that have values are listed, one per tab-indented line, with Object
        // arrays expanded by Arrays.toString.
        for(i=0;i<parameterNames.length;i++)
        {
        	if(parameters[i]!=null)
	        {
        		temp=temp+"\t"+parameterNames[i]+" = ";
        		if(parameters[i] instanceof Object[])
	        		temp=temp+Arrays.toString((Object[])parameters[i]);
        		else
        			temp=temp+parameters[i].toString();
        		temp=temp+"\n";
	        }
        }
        temp=temp+"}\n";
        return temp;
    }
	
	@Override
	public boolean prepare(InterThreadMonitor interThreadMonitor)
	{
		// This default reports an error and fails, so configure fails for any subclass that does
		// not override prepare.
		monitor.appendErrorMessage("Error. Fuction \"prepare\" must be implemmented in user plug-ins.");
		return false;
	}
	
	@Override
	public boolean testCompleteness()
	{
		int i;
		
		for(i=0;i<parameterNames.length;i++)
			if(isParameterMandatory[i])
				if(parameters[i]==null)
				{
					monitor.appendErrorMessage("Error. Parameter \"" + parameterNames[i] + "\" not found when configuring " + name);
					return false;
				}
		return true;
	}
	
	public boolean testMin(int parameterIndex,int value,int min)
	{
		// The comparison is strict, so a value equal to the bound passes, e.g. value 0 with min 0;
		// testMax works the same way.
		if(value<min)
		{
			monitor.appendErrorMessage("Error. Parameter \"" + parameterNames[parameterIndex] + "\" must be larger than " + String.valueOf(min));
			return false;
		}		
		return true;
	}
	
	public boolean testMin(int parameterIndex,float value,float min)
	{
		if(value<min)
		{
			monitor.appendErrorMessage("Error. Parameter \"" + parameterNames[parameterIndex] + "\" must be larger than " + String.valueOf(min));
			return false;
		}		
		return true;
	}
	
	public boolean testMax(int parameterIndex,int value,int max)
	{
		if(value>max)
		{
			monitor.appendErrorMessage("Error. Parameter \"" + parameterNames[parameterIndex] + "\" must be smaller than " + String.valueOf(max));
			return false;
		}		
		return true;
	}
	
	public boolean testMax(int parameterIndex,float value,float max)
	{
		if(value>max)
		{
			monitor.appendErrorMessage("Error. Parameter \"" + parameterNames[parameterIndex] + "\" must be smaller than " + String.valueOf(max));
			return false;
		}		
		return true;
	}
	
	@Override
	public InterThreadMonitor getMonitor()
	{
		return monitor;
	}
	
	@Override
	public String getDescription()
	{
		return "This FNNXObject does not have a valid description.";
	}
}
