/*
 * Contract for a parameter window: reports whether OK was pressed, and reads or writes its field
 * texts.
 */
package plugin;

public interface FNNXConfigurationWindow{
	boolean OKPressed();
	String[] getFields();
	void setFields(String[] fields);
}
