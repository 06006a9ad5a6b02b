package scripting;

import java.io.Serializable;

/** Represents a mode of operation of a plot that may have one or more lines per channels.
 */
public class PlotMode implements Serializable {
    /**
     * Fields are set only in the constructor, and lines is not checked, so zero or negative counts
     * are kept as given.
     */
    private Names.plotModes plotMode;
    private int linesPerChannel;

    /** Creates a new mode.
     *
     * @param mode Type of plot modelation.
     * @param lines Number of lines per channel or output.
     */
    public PlotMode(Names.plotModes mode, int lines) {
	plotMode = mode;
	linesPerChannel = lines;
    }

    /** Gives the type of mode.
     *
     * @return Mode type.
     */
    public Names.plotModes getMode() {
	return plotMode;
    }

    /** Gives the number of lines per channel.
     * 
     * @return Number of lines per channel.
     */
    public int getLinesPerChannel() {
	return linesPerChannel;
    }

    @Override
    public String toString() {
	// bars with 2 lines prints "bars. 2 lines."
	return plotMode.toString() + ". " + String.valueOf(linesPerChannel) + " lines.";
    }
}
