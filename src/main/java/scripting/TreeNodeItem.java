package scripting;

/** Item of a tree node to ve added to a tree node.
 */
public class TreeNodeItem {
    private String parameterName;
    private Object parameterValue;



    /** Default constructor.
     */
    public TreeNodeItem() {
        // Both fields start as null, which toString prints as "null".
        parameterName = null;
        parameterValue = null;
    }

    /** Constructor that initializes  Self with a name and a value.
     * @param parameterName Name of the parameter.
     * @param parameterValue Value of the parameter.
     */
    public TreeNodeItem(String parameterName, Object parameterValue) {
        this.parameterName = parameterName;
        this.parameterValue = parameterValue;
    }

    /** Returns the name of the parameter.
     * @return  Name of the parameter.
     */
    public String getParameterName() {
        return parameterName;
    }

    /** Gets the value of the parameter.
     * @return Value of the parameter.
     */
    public Object getParameterValue() {
        return parameterValue;
    }

    /** Sets the parameter name.
     * @param parameterName Name of the parameter.
     */
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    /** Set the parameter value.
     * @param parameterValue Value of the parameter.
     */
    public void setParameterValue(Object parameterValue) {
        this.parameterValue = parameterValue;
    }

    @Override
    public String toString() {
        // A null name or value prints as "null".
        return parameterName + ": " + parameterValue;
    }
}
