/*
 * Holds a rows-by-columns float table and per-column statistics, and rescales the columns in
 * place. calcStats, or copyStats from another matrix, fills the statistic arrays. The normalize
 * methods that read minimum, range or mean need one of those to have run first. No normalize
 * method refreshes the statistics, so calcStats must run again to describe the rescaled data.
 */
package data;

import java.io.Serializable;

public class DataMatrix implements Cloneable, Serializable
{

    private int nRows, nColumns;
    private float[][] data;

    private float[] mean;
    private float[] var;

    private float[] minimum;
    private float[] maximum;

    private float[] range;

    private float[] MSStot;


    protected DataMatrix(int nr, int nc)
    {
        nRows = nr;
        nColumns = nc;
        data = new float[nRows][nColumns];
    }

    protected DataMatrix()
    {
        nRows = 0;
        nColumns = 0;
        data = null;
    }

    @Override
    public DataMatrix clone() throws CloneNotSupportedException
    {
        return (DataMatrix) super.clone();
    }

    public void setRow(int ri, float[] d, boolean copy)
    {
        // With copy, nColumns values go into the existing row, so d needs at least that many
        // entries. Without copy, the row becomes d itself, and later changes to either array show
        // in the other.
        if (copy)
            System.arraycopy(d, 0, data[ri], 0, nColumns);
        else
            data[ri] = d;
    }

    public int getNRows()
    {
        return nRows;
    }

    public int getNColumns()
    {
        return nColumns;
    }

    public float[] getRow(int r)
    {
        return data[r];
    }

    public void normalizeMaxMin(float nMin, float nMax)
    {
        // Maps each column linearly from [minimum, maximum] onto [nMin, nMax]; e.g. minimum 2,
        // range 4, nMin 0, nMax 1 sends 4 to 1*((4-2)/4)+0 = 0.5.
        float nRang = nMax - nMin;
        float nAvg = (nMax + nMin) / 2.0f;
        for (int c = 0; c < nColumns; c++)
        {
            // A constant column has range 0, so instead of dividing, every value becomes the
            // midpoint nAvg.
            if (Float.compare(range[c], 0.0f) != 0)
            {
                for (int r = 0; r < nRows; r++)
                {
                    data[r][c] = nRang * ((data[r][c] - minimum[c]) / range[c]) + nMin;
                }
            } else
            {
                for (int r = 0; r < nRows; r++)
                {
                    data[r][c] = nAvg;
                }
            }
        }
    }

    public void normalizeAvgRange(float nAvg, float nRange)
    {
        float nMin;
        for (int c = 0; c < nColumns; c++)
        {
            // Shifts the minimum by the gap between target and column mean, then spreads values
            // over nRange; e.g. minimum 2, mean 3, range 4, nAvg 0, nRange 2 gives nMin -1, so 2
            // maps to -1 and 6 to 1.
            nMin = minimum[c] + (nAvg - mean[c]);
            if (range[c] != 0)
            {
                for (int r = 0; r < nRows; r++)
                {
                    data[r][c] = nRange * ((data[r][c] - minimum[c]) / range[c]) + nMin;
                }
            } else
            {
                for (int r = 0; r < nRows; r++)
                {
                    data[r][c] = nAvg;
                }
            }
        }
    }

    public void normalizePlusMult(float toAdd, float toMult)
    {
        for (int c = 0; c < nColumns; c++)
        {
            for (int r = 0; r < nRows; r++)
            {
                data[r][c] = (data[r][c] + toAdd) * toMult;
            }
        }
    }

    public void normalizeClipMinMax(float newMin, float newMax)
    {
        for (int c = 0; c < nColumns; c++)
        {
            for (int r = 0; r < nRows; r++)
            {
                if (data[r][c] < newMin)
                    data[r][c] = newMin;
                else if (data[r][c] > newMax)
                    data[r][c] = newMax;
            }
        }
    }

    public void calcStats()
    {
        mean = new float[nColumns];
        var = new float[nColumns];
        minimum = new float[nColumns];
        maximum = new float[nColumns];
        range = new float[nColumns];
        MSStot = new float[nColumns];
        // With zero or one row, the arrays stay allocated but all zero.
        if (nRows <= 1) return;
        for (int c = 0; c < nColumns; c++)
        {
            mean[c] = 0;
            var[c] = 0;
            // Start values that the first real entry replaces.
            minimum[c] = Float.MAX_VALUE;
            maximum[c] = Float.NEGATIVE_INFINITY;

            for (int r = 0; r < nRows; r++)
            {
                float act = data[r][c];
                mean[c] += act;
                var[c] += act * act;
                if (act < minimum[c])
                    minimum[c] = act;
                if (act > maximum[c])
                    maximum[c] = act;
            }

            mean[c] /= nRows;
            var[c] /= nRows;
            // Variance is the mean of squares minus the squared mean; for values 1 and 3, (1+9)/2
            // - 2*2 = 1.
            var[c] -= (mean[c] * mean[c]);

            range[c] = maximum[c] - minimum[c];

            // A second pass averages squared deviations directly, e.g. ((1-2)^2+(3-2)^2)/2 = 1 for
            // values 1 and 3.
            for (int r = 0; r < nRows; r++)
            {
                float act = data[r][c];
                MSStot[c] += (act - mean[c]) * (act - mean[c]);
            }
            MSStot[c] /= nRows;
        }
    }

    public float[] getMean()
    {
        return mean;
    }

    public float[] getVar()
    {
        return var;
    }

    public float[] getMin()
    {
        return minimum;
    }

    public float[] getMax()
    {
        return maximum;
    }

    public float[] getRange()
    {
        return range;
    }

    public float[] getMSStot()
    {
        return MSStot;
    }

    @Override
    public String toString()
    {
        String rep = new String();

        // Columns are tab-separated with no trailing tab, and each row ends with a newline.
        for (int r = 0; r < nRows; r++)
        {
            for (int c = 0; c < nColumns; c++)
            {
                rep += String.valueOf(data[r][c]);
                if (c + 1 < nColumns)
                    rep += "\t";
            }
            rep += "\n";
        }
        return rep;
    }

    /**
     * Copies the first nColumns entries of each source statistic into fresh arrays, so the source
     * must already hold statistics at least that long.
     */
    protected void copyStats(DataMatrix source)
    {
        mean = new float[nColumns];
        var = new float[nColumns];
        minimum = new float[nColumns];
        maximum = new float[nColumns];
        range = new float[nColumns];
        MSStot = new float[nColumns];
        System.arraycopy(source.mean, 0, mean, 0, nColumns);
        System.arraycopy(source.var, 0, var, 0, nColumns);
        System.arraycopy(source.minimum, 0, minimum, 0, nColumns);
        System.arraycopy(source.maximum, 0, maximum, 0, nColumns);
        System.arraycopy(source.range, 0, range, 0, nColumns);
        System.arraycopy(source.MSStot, 0, MSStot, 0, nColumns);
    }
}
