package scripting;

import java.io.Serializable;

/** Buffer that contains the input or output data of a command when using maltithreading,
 * as well as information regarding that command.
 */
public class InterThreadBuffer implements Serializable {
    /**
     * The command says how to read the rest: doNothing marks an empty buffer, and parameter
     * carries a sample count or a command argument.
     */
    private float[] data;
    private Names.interThreadCommands command;
    private int parameter;

    /** Creates a new buffer with an array of the required size.
     *
     * @param nChannels The length of the array that will be used to store the data.
     */
    public InterThreadBuffer(int nChannels) {
	data = new float[nChannels];
	parameter = 0;
	command = Names.interThreadCommands.doNothing;
    }

    /** Sets the values of the buffer and a command to represent a new set of values that have arrived.
     *
     * @param data Array of values.
     * @param total int number that indicates that total number of samples the data corresponds to (usally the
     * index of the sample).
     */
    public void newData(float[] data, int total) {
	command = Names.interThreadCommands.newData;
	parameter = total;
	// The caller's array is stored, not copied, so later writes to it by the caller show up here.
	this.data = data;
    }

    /** Sets the array of values and a command that indicates that this is the last set of data.
     *
     * @param data Array of values.
     * @param total int number that indicates that total number of samples the data corresponds to (usally the
     * index of the sample).
     */
    public void lastData(float[] data, int total) {
	command = Names.interThreadCommands.lastData;
	parameter = total;
	this.data = data;
    }

    /** Returns an array with the values of the buffer.
     *
     * @return Array with the values of the buffer.
     */
    public float[] getData() {
	return data;
    }

    /** Makes a copy of a buffer.
     *
     * @param buffer Buffer to be copied.
     */
    public void copyFrom(InterThreadBuffer buffer) {
	// valueOf of the constant's own name gives back the same constant.
	command = Names.interThreadCommands.valueOf(buffer.command.toString());
	parameter = buffer.parameter;
	// Copies into this buffer's existing array, which must be at least as long as the source's, or
	// arraycopy throws IndexOutOfBoundsException. The source array itself is not shared.
	System.arraycopy(buffer.data, 0, data, 0, buffer.data.length);
    }

    /** Sets the command to InterThreadCommand.doNothing. That command is used to identify
     * an emtpy buffer.
     */
    public void setEmpty() {
	// Only the command changes; data and parameter keep their old values.
	command = Names.interThreadCommands.doNothing;
    }

    /** Sets the command and an int parameter, which requires no array of data.
     *
     * @param command Command.
     * @param parameter Integer that accompanies the command (when required).
     */
    public void setCommand(Names.interThreadCommands command, int parameter) {
	this.command = command;
	this.parameter = parameter;
    }

    /** Returns the command.
     *
     * @return Command.
     */
    public Names.interThreadCommands getCommand() {
	return command;
    }

    /** Returns the integer parameter associated with the command stored in the buffer.
     *
     * @return Integer parameter.
     */
    public int getParameter() {
	return parameter;
    }
}
