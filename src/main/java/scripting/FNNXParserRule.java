package scripting;

import data.FNNXTreeNode;
import data.MyLinkedList;

/** Rule for the parser in order to construct the nodes on the FNNXT.
 */
public class FNNXParserRule {
    /**
     * frequency[i] is the count rule for tokens[i]. Both arrays are indexed together, so they must
     * be the same length.
     */
    private Names.tokens name;
    private Names.tokens[] tokens;
    private Names.tokenFreq[] frequency;

    private MyLinkedList jokers;
    private int effectiveLength;

    /** Creates a new parser rule.
     *
     * @param name Resulting grammar node (rule name).
     * @param tokens Tokens or grammar nodes in the rule.
     * @param frequency Frequency of each token in the rule.
     */
    public FNNXParserRule(Names.tokens name, Names.tokens[] tokens, Names.tokenFreq[] frequency) {
	this.name = name;
	this.tokens = tokens;
	this.frequency = frequency;
	jokers = new MyLinkedList();
	// effectiveLength counts only single and some entries, which is the fewest elements a match
	// needs. Tokens [name, assign, Ex] with frequencies [single, any, some] give 2.
	effectiveLength = tokens.length;

	for (int i = 0; i < frequency.length; i++) {
	    if (frequency[i] == Names.tokenFreq.anyUnordered) {
		// jokers gathers every anyUnordered token of the rule, whichever run it belongs to.
		jokers.append(tokens[i]);
		effectiveLength--;
	    }
	    else if (frequency[i] == Names.tokenFreq.any) {
		effectiveLength--;
	    }
	}
    }

    /** Attempts to matched the rule with the tokens or grammar nodes starting from the first node
     * in the given stack and using the given list of tokens groups.
     *
     * @param stack Stack of FNNXTnodes or FNNXTokens.
     * @param groups Groups of tokens.
     * @return If the FIRST section of the stack matches the rule, the total number of elements
     * that matches every part of the rule is returned. If the rule does not matches the head of
     * the stack, 0 is returned.
     */
    public int match(MyLinkedList stack, FNNXTokenGroup[] groups) {
	if (stack.size() < effectiveLength)
	    return 0;

	int i = 0, m = 0;
	Names.tokens temp;
	boolean some = false, match = false;

	stack.head();

	while (i < tokens.length && stack.hasNode()) {
	    // Every stack element must be an FNNXTreeNode wrapping an FNNXToken, or this cast throws.
	    temp = ((FNNXToken)(((FNNXTreeNode)stack.getDoNext()).getObject())).getToken();
	    switch(frequency[i]) {
		case single:
		    if (compare(tokens[i], temp, groups)) {
			i++;
			m++;
		    }
		    else
			return 0;
		    break;

		// some needs at least one match, while any accepts zero. On a mismatch the entry ends, i
		// moves on, and the element just read is to be compared with the next entry.
		case some:
		    if (compare(tokens[i], temp, groups)) {
			some = true;
			m++;
		    }
		    else {
			i++;

			if (!some)
			    return 0;

			if (stack.hasNode())
			    stack.previous();
			else
			    stack.tail();

			some = false;
		    }
		    break;

		case any:
		    if (compare(tokens[i], temp, groups)) {
			m++;
		    }
		    else {
			i++;

			if (stack.hasNode())
			    stack.previous();
			else
			    stack.tail();
		    }
		    break;

		case anyUnordered:
		    match = false;
		    // A run of consecutive anyUnordered entries counts as one position. Elements matching
		    // any joker are consumed, in any order and any number of times, until one matches
		    // none.
		    while (i + 1 < frequency.length && frequency[i + 1] == Names.tokenFreq.anyUnordered) {
			i++;
		    }

		    match = false;
		    jokers.head();

		    while (jokers.hasNode()) {
			if (compare((Names.tokens)jokers.getDoNext(), temp, groups)) {
			    m++;
			    match = true;
			    break;
			}
		    }

		    if (! match) {
			i++;

			if (stack.hasNode())
			    stack.previous();
			else
			    stack.tail();
		    }
		    break;
	    }

	    
	}
	
	// The stack may run out before the rule does: what is left of the rule must be optional.
	if (some)
	    i++;
	for (; i < tokens.length; i++) {
	    if (frequency[i] == Names.tokenFreq.single || frequency[i] == Names.tokenFreq.some)
		return 0;
	}

	// m is the number of elements consumed, and 0 means no match.
	return m;
    }

    /**
     * A rule entry matches when it is the same token, or when it names a group that contains the
     * tree token. Every group with that name is checked.
     */
    public boolean compare(Names.tokens tokenFromRule, Names.tokens tokenFromTree, FNNXTokenGroup[] groups) {
	if (tokenFromRule == tokenFromTree)
	    return true;

	for (int i = 0; i < groups.length; i++) {
	    if (tokenFromRule == groups[i].getName()) {
		if (groups[i].contains(tokenFromTree)) {
		    return true;
		}
	    }
	}
	return false;
    }

    /** Returns the size of the rule (number of grammar nodes or tokens).
     * 
     * @return Size of the rule.
     */
    public int getSize() {
	return tokens.length;
    }

    /** Returns the resulting grammar node tokens obtained from reducing the elements in the rule.
     *
     * @return Name of the tokens obtained from reducing the elements in the rule.
     */
    public Names.tokens getName() {
	return name;
    }

    @Override
    public String toString() {
	return name.toString();
    }

    /** Gives the frequency of the token in the given position.
     * 
     * @param position Position of the token.
     * @return Frequency of the token.
     */
    public Names.tokenFreq getFrequency(int position) {
	return frequency[position];
    }
}
