/*
 * Multiplies each element of a numeric vector by a factor that must be at least zero. prepare
 * checks that both parameters are set and that the factor is in range, and eval runs prepare on
 * first use, then returns the products in res as floats.
 */
import java.util.Hashtable;

import plugin.AbstractFNNXFunction;
import scripting.InterThreadMonitor;

/**
 * Example plugin: multiplies a vector of numbers by a factor that must not be negative.
 */
public class Scale extends AbstractFNNXFunction
{
	/**
	 * The three metadata arrays share indexes: index 0 is the vector and index 1 is the factor,
	 * both mandatory. parameters starts with two empty slots until configuration fills them.
	 */
	public Scale(Hashtable<String,Object> variables, InterThreadMonitor monitor)
	{
		this.variables=variables;
		this.monitor=monitor;
		setName();
		parameterNames=new String[]{"values","factor"};
		parameterTypes=new Class[]{Number[].class,Number.class};
		isParameterMandatory=new boolean[]{true,true};
		parameters=new Object[2];
	}

	@Override
	public boolean prepare(InterThreadMonitor interThreadMonitor)
	{
		monitor=interThreadMonitor;
		if(!testCompleteness())
			return false;
		// Index 1 is the factor, and the lower bound is inclusive, so a factor of 0 passes and
		// only negative factors fail.
		if(!testMin(1,((Number)parameters[1]).floatValue(),0.0f))
			return false;
		configured=true;
		return true;
	}

	@Override
	public Object eval(InterThreadMonitor parentMonitor)
	{
		int i;
		Number[] values;

		// Once configured is set, later calls skip prepare and its checks. A failed prepare makes
		// eval return null.
		if(!configured&&!prepare(parentMonitor))
			return null;
		values=(Number[])parameters[0];
		res=new float[values.length];
		// Example: values [1, 2] with factor 2 give [2.0, 4.0].
		for(i=0;i<values.length;i++)
			res[i]=values[i].floatValue()*((Number)parameters[1]).floatValue();
		return res;
	}

	@Override
	public String getDescription()
	{
		return "Scale: multiplies the vector \"values\" by \"factor\" (0 or more).";
	}
}
