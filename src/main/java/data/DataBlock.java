/*
 * Holds a fixed number of DataMatrix parts, filled by index, and runs statistics over them. Parts
 * come from configDataset or the one-part constructor. calcStats and toString visit every slot, so
 * each slot must be filled before they run.
 */
package data;

import java.io.Serializable;
import java.util.Arrays;

public class DataBlock implements Cloneable, Serializable
{
    private int nParts;
    private DataMatrix[] parts;

    public DataBlock(int np)
    {
        this.nParts = np;
        parts = new DataMatrix[nParts];
    }

    public DataBlock(DataMatrix d)
    {
        this.nParts = 1;
        parts = new DataMatrix[nParts];
        parts[0] = d;
    }

    @Override
    public DataBlock clone() throws CloneNotSupportedException
    {
        // Object.clone copies fields only, so the copy shares this block's parts array and its
        // matrices.
        return (DataBlock) super.clone();
    }

    public int getNParts()
    {
        return nParts;
    }

    public int getNRows()
    {
        // Only part zero's row count is reported.
        return parts[0].getNRows();
    }

    public void configDataset(int n, int nr, int nc)
    {
        // An out-of-range index is ignored. A valid index replaces any existing part with a new
        // zero-filled matrix.
        if (n < 0 || n >= nParts)
            return;
        parts[n] = new DataMatrix(nr, nc);
    }

    public DataMatrix getDataset(int n)
    {
        if (n < 0 || n >= nParts) return null;
        return parts[n];
    }

    public void calcStats()
    {
        for (int i = 0; i < nParts; i++)
        {
            parts[i].calcStats();
        }
    }

    public void copyStats(DataBlock source)
    {
        // Stops at the shorter block, e.g. a 3-part block copying from a 2-part source fills parts
        // 0 and 1 only.
        for (int i = 0; i < nParts && i < source.nParts; i++)
        {
            getDataset(i).copyStats(source.getDataset(i));
        }
    }

    @Override
    public String toString()
    {
        String toReturn = "";
        for (int i = 0; i < nParts; i++)
        {
            toReturn += "\nDataBlock: [" + parts[i].getNRows() + "x" + parts[i].getNColumns() + "]";
            toReturn += "\nMax = " + Arrays.toString(parts[i].getMax());
            toReturn += "\nMean = " + Arrays.toString(parts[i].getMean());
            toReturn += "\nMin = " + Arrays.toString(parts[i].getMin());
            toReturn += "\nRange = " + Arrays.toString(parts[i].getRange());
            toReturn += "\nMSStot = " + Arrays.toString(parts[i].getMSStot()) + "\n";
        }
        return toReturn;
    }
}
