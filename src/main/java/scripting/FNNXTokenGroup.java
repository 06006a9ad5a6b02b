package scripting;

/** Group of individual tokens that can be considered as a single one in the parsing process.
 * This is used in the analysis of rules.
 */
public class FNNXTokenGroup {
    private Names.tokens name;
    private Names.tokens[] components;

    /** Creates a ne token group.
     *
     * @param name Group name.
     * @param elements Components of the group.
     */
    public FNNXTokenGroup(Names.tokens name, Names.tokens[] elements) {
	this.name = name;
	// The array is kept by reference, so changing it later changes the group's members. contains
	// scans it comparing enum constants by identity.
	components = elements;
    }

    /** Determines whether the group contains a token (because that token is part of the group).
     * Used to match individual tokens
     *
     * @param token Token to compare 9the group should contain) with the grou.
     * @return True if the token is part of the group.
     */
    public boolean contains(Names.tokens token) {
	int i = 0;
	for (i = 0; i < components.length; i++) {
	    if (components[i] == token)
		return true;
	}
	return false;
    }

    /** Gives the group name.
     *
     * @return The group name.
     */
    public Names.tokens getName() {
	return name;
    }
}
