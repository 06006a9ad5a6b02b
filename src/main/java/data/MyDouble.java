package data;

import java.io.Serializable;

/*
 * This class is similar to java.lang.Double except that the value
 * field is not final.
 */
public class MyDouble implements Cloneable, Serializable
{
    double value;

    public MyDouble(double d)
    {
        setValue(d);
    }

    /**
     * Cloneable is implemented, so the catch path should not run. If it did, null would be
     * returned.
     */
    @Override
    public MyDouble clone()
    {
        try
        {
            return (MyDouble) super.clone();
        } catch (CloneNotSupportedException ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    public final double getValue()
    {
        return value;
    }

    public final void setValue(double d)
    {
        value = d;
    }
}
