package data;

import java.io.Serializable;

/*
 * This class is similar to java.lang.Float except that the value
 * field is not final.
 */
public class MyFloat implements Cloneable, Serializable
{
    float value;

    public MyFloat(float d)
    {
        setValue(d);
    }

    /**
     * Cloneable is implemented, so the catch path should not run. If it did, null would be
     * returned.
     */
    @Override
    public MyFloat clone()
    {
        try
        {
            return (MyFloat) super.clone();
        } catch (CloneNotSupportedException ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float d)
    {
        value = d;
    }
}
