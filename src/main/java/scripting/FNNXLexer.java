package scripting;

import data.FNNXTreeNode;

import java.io.BufferedReader;
import java.io.IOException;

/** The lexer is used to read a file and encode each token in the appropriate format.
 * It generates and returns an FNNXTreeNode containing every valid token in the file and
 * ignoring every comment.
 */
public class FNNXLexer {
    /**
     * The reader is read line by line and is not closed here. Every token from every call is
     * appended under the single root created in the constructor.
     */
    private BufferedReader file;
    private FNNXTreeNode tokens;

    /** Creates a new lexer that will analyze the file given.
     *
     * @param file The file to be analyzed.
     */
    public FNNXLexer(BufferedReader file) {
	this.file = file;
	// The root is a main token on line 0, while script lines are numbered from 1. Both analyze
	// methods append to this same tree and return it, so repeated calls keep adding tokens.
	tokens = new FNNXTreeNode(new FNNXToken(Names.tokens.main, "main", 0), null);
    }

    /** Analyzes the whole file. Does not stops if errors or unknown tokens are found.
     * The errors will be found by the interpreter and the unkonw tokens can be used to
     * print (show) unsupported characters. This way, an appropriate char encoding can be
     * used.
     *
     * @return The syntax tree generated based on the tokens in the file.
     */
    public FNNXTreeNode analyze() {
	String line = null;
	int lineNumber = 0;

	// A read failure ends the loop, and the tokens gathered so far are still returned.
	try {
	    do {
		line = file.readLine();

		if (line != null) {
		    // Incremented before the line is analysed, so the first line is numbered 1.
		    lineNumber++;
		    analyze(line, lineNumber);
		}
	    } while (line != null);
	} catch (IOException ie) {

	}

	return tokens;
    }

    /** Analyzes a line of the code.
     *
     * @param line The string to be analyzed.
     * @param lineNumber Line number in the script.
     * @return The syntax tree generated based on the tokens in the line.
     */
    public FNNXTreeNode analyze(String line, int lineNumber) {
	String tokenText;
	int oldPos, counter = 0;
	char c;
	Names.tokens token;
	// position is the index of the next unread character. Every branch below advances it by at
	// least one, or the loop would never end.
	int position = 0, length = line.length();


	while (position < length) {
	    oldPos = position;
	    c = line.charAt(position);

	    // Names start with an ASCII letter or underscore. Digits are allowed only after the first
	    // character, so a leading digit goes to the number case instead.
	    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_') {
		// Advance until the first character that cannot be part of a name.
		for (; ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_') && ++position < length; c = line.charAt(position)) {
		}

		// The loop stops on the first invalid character, or with position equal to length, so a
		// name ending the line keeps its last character. For "x1" at the end of a line, position
		// goes 0, 1, 2 and the text is "x1".
		tokenText = line.substring(oldPos, position);

		// Keywords are matched case-sensitively, and anything else becomes a name. Both "true" and
		// "false" give bool, so the value survives only in the token text.
		if (tokenText.compareTo("new") == 0)
		    token = Names.tokens.create;
		else if (tokenText.compareTo("call") == 0)
		    token = Names.tokens.call;
		else if (tokenText.compareTo("source") == 0)
		    token = Names.tokens.load;
		else if (tokenText.compareTo("if") == 0)
		    token = Names.tokens.cond;
		else if (tokenText.compareTo("else") == 0)
		    token = Names.tokens.condElse;
		else if (tokenText.compareTo("while") == 0)
		    token = Names.tokens.whileLoop;
		else if (tokenText.compareTo("min") == 0)
		    token = Names.tokens.min;
		else if (tokenText.compareTo("max") == 0)
		    token = Names.tokens.max;
		else if (tokenText.compareTo("wMin") == 0)
		    token = Names.tokens.whereMin;
		else if (tokenText.compareTo("wMax") == 0)
		    token = Names.tokens.whereMax;
		else if (tokenText.compareTo("length") == 0)
		    token = Names.tokens.length;
		else if (tokenText.compareTo("show") == 0)
		    token = Names.tokens.show;
		else if (tokenText.compareTo("concat") == 0)
		    token = Names.tokens.concat;
		else if (tokenText.compareTo("false") == 0)
		    token = Names.tokens.bool;
		else if (tokenText.compareTo("true") == 0)
		    token = Names.tokens.bool;
		else if (tokenText.compareTo("help") == 0)
		    token = Names.tokens.help;
		else
		    token = Names.tokens.name;

		tokens.append(new FNNXToken(token, tokenText, lineNumber));
	    }
	    else {
		switch(c) {
		    case ' ':
		    case '\n':
		    case '\t':
			// A whole run of whitespace is skipped and produces no token.
			position++;
			for (; position < length;) {
			    c = line.charAt(position);
			    if (c == ' ' || c == '\t' || c == '\n')
				position++;
			    else
				break;
			}
			break;
		    case ',':
			tokens.append(new FNNXToken(Names.tokens.sep, ",", lineNumber));
			position++;
			break;
		    case '.':
			tokens.append(new FNNXToken(Names.tokens.decimal, ".", lineNumber));
			position++;
			break;
		    case '"':
			// Without a closing quote on the same line, the loop runs to length. The rest of the
			// line is then swallowed into a single error token with text "error".
			token = Names.tokens.error;
			tokenText = "error";
			position++;
			oldPos = position;
			for (; position < length; position++) {
			    if (line.charAt(position) == '"') {
				token = Names.tokens.quot;
				position++;
				// oldPos - 1 takes back the opening quote, so the text keeps both quote marks. The
				// input "ab", with its quotes, gives four characters of text.
				tokenText = line.substring(oldPos - 1, position);
				break;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '%':
			tokens.append(new FNNXToken(Names.tokens.mod, "%", lineNumber));
			position++;
			break;
		    case '(':
			tokens.append(new FNNXToken(Names.tokens.openP, "(", lineNumber));
			position++;
			break;
		    case ')':
			tokens.append(new FNNXToken(Names.tokens.closeP, ")", lineNumber));
			position++;
			break;
		    case '[':
			tokens.append(new FNNXToken(Names.tokens.openB, "[", lineNumber));
			position++;
			break;
		    case ']':
			tokens.append(new FNNXToken(Names.tokens.closeB, "]", lineNumber));
			position++;
			break;
		    case '{':
			tokens.append(new FNNXToken(Names.tokens.openA, "{", lineNumber));
			position++;
			break;
		    case '}':
			tokens.append(new FNNXToken(Names.tokens.closeA, "}", lineNumber));
			position++;
			break;
		    // Two-character operators look ahead only one character, so "+++" gives inc and then
		    // add.
		    case '+':
			token = Names.tokens.add;
			tokenText = "+";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '+') {
				token = Names.tokens.inc;
				tokenText += "+";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '*':
			tokens.append(new FNNXToken(Names.tokens.mult, "*", lineNumber));
			position++;
			break;
		    // A minus followed by digits or dots becomes part of a signed number, so "x-1" gives a
		    // name and the number "-1", not a subtraction. "--" gives dec, "-*" gives neg, and any
		    // other next character leaves a plain sub.
		    case '-':
			token = Names.tokens.sub;
			tokenText = "-";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '-') {
				token = Names.tokens.dec;
				tokenText += "-";
				position++;
			    }
			    else if (c == '*') {
				token = Names.tokens.neg;
				tokenText += "*";
				position++;
			    }
			    else {
				oldPos = position;
				counter = 0;
				for (; position < length; position++) {
				    c = line.charAt(position);
				    if ((c >= '0' && c <= '9') || c == '.') {
					if (c == '.') {
					    counter++;
					}
				    } else
					break;
				}

				// position equals oldPos when no digit or dot followed, which leaves the plain
				// sub. More than one dot, as in "-1.2.3", turns the whole run into an error token.
				if (position > oldPos) {
				    if (counter <= 1) {
					tokenText += line.substring(oldPos, position);
					token = Names.tokens.number;
				    } else {
					tokenText = "error";
					token = Names.tokens.error;
				    }
				}
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    // "//" skips to the next newline or to the end of the text without a token. A newline
		    // it stops on is then consumed by the whitespace case. A lone slash, even at the end
		    // of a line, is div.
		    case '/':
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '/') {
				position++;
				for (; position < length; position++) {
				    if (line.charAt(position) == '\n') {
					break;
				    }
				}
			    } else {
				tokens.append(new FNNXToken(Names.tokens.div, "/", lineNumber));
			    }
			} else {
			    tokens.append(new FNNXToken(Names.tokens.div, "/", lineNumber));
			}
			break;
		    // A number runs over digits and dots and may hold at most one dot. "3.14" and "5." are
		    // numbers, while "1.2.3" is an error token. A dot not preceded by a digit is lexed as
		    // decimal.
		    case '0':
		    case '1':
		    case '2':
		    case '3':
		    case '4':
		    case '5':
		    case '6':
		    case '7':
		    case '8':
		    case '9':
			oldPos = position;
			position++;
			counter = 0;
			for (; position < length; position++) {
			    c = line.charAt(position);
			    if ((c >= '0' && c <= '9') || c == '.') {
				if (c == '.') {
				    counter++;
				}
			    } else
				break;
			}

			if (counter <= 1) {
			    tokenText = line.substring(oldPos, position);
			    tokens.append(new FNNXToken(Names.tokens.number, tokenText, lineNumber));
			} else {
			    tokens.append(new FNNXToken(Names.tokens.error, "error", lineNumber));
			}
			break;
		    case '^':
			token = Names.tokens.exp;
			tokenText = "^";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '^') {
				token = Names.tokens.xor;
				tokenText += "^";
				position++;
			    }

			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '!':
			token = Names.tokens.not;
			tokenText = "!";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '=') {
				token = Names.tokens.diff;
				tokenText += "=";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    // "==" gives eq. "=<", "=>" and "=!" give lessEq, moreEq and diff, the same tokens as
		    // "<=", ">=" and "!=".
		    case '=':
			token = Names.tokens.assign;
			tokenText = "=";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '=') {
				token = Names.tokens.eq;
				tokenText += "=";
				position++;
			    } else if (c == '<') {
				token = Names.tokens.lessEq;
				tokenText += "<";
				position++;
			    } else if (c == '>') {
				token = Names.tokens.moreEq;
				tokenText += ">";
				position++;
			    } else if (c == '!') {
				token = Names.tokens.diff;
				tokenText += "!";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '>':
			token = Names.tokens.more;
			tokenText = ">";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '=') {
				token = Names.tokens.moreEq;
				tokenText += "=";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '<':
			token = Names.tokens.less;
			tokenText = "<";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '=') {
				token = Names.tokens.lessEq;
				tokenText += "=";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    // The single and doubled forms give the same token, and only the text records which
		    // was written. The same holds for "|" below.
		    case '&':
			token = Names.tokens.and;
			tokenText = "&";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '&') {
				tokenText += "&";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    case '|':
			token = Names.tokens.or;
			tokenText = "|";
			position++;
			if (position < length) {
			    c = line.charAt(position);
			    if (c == '|') {
				tokenText += "|";
				position++;
			    }
			}
			tokens.append(new FNNXToken(token, tokenText, lineNumber));
			break;
		    // Any other character, non-ASCII included, becomes a one-character unknown token and
		    // lexing continues. A character outside the Basic Multilingual Plane gives two such
		    // tokens, one per UTF-16 unit.
		    default:
			tokens.append(new FNNXToken(Names.tokens.unknown, String.valueOf(c), lineNumber));
			position++;
		}
	    }

    }

	return tokens;
    }
}
