package scripting;

/** A representation of a token.
 */
public class FNNXToken {
    /**
     * Fields are set only in the constructor. Line 0 belongs to the lexer's root main token, and
     * script lines start at 1.
     */
    private Names.tokens token;
    private String text;
    private int lineNumber;

    /** Creates a new token.
     *
     * @param token Colloquial name that identifies the token.
     * @param text Token text.
     * @param lineNumber Line where the token was found.
     */
    public FNNXToken(Names.tokens token, String text, int lineNumber) {
	this.token = token;
	this.text = text;
	this.lineNumber = lineNumber;
    }

    /** Gives the colloquial name that identifies the token.
     * 
     * @return Colloquial name that identifies the token.
     */
    public Names.tokens getToken() {
	return token;
    }

    /** Returns the token text.
     *
     * @return Text of the token found in the line.
     */
    public String getText() {
	return text;
    }

    @Override
    public String toString() {
	return token.toString() + ": " + text;
    }

    /** Gives the line where the token was found.
     * 
     * @return Line where the token was found.
     */
    public int getLineNumber() {
	return lineNumber;
    }
}
