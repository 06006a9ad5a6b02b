/*
 * Builds a syntax tree from a flat run of token nodes by bottom-up reduction, then prunes it and
 * checks its statements. parse walks the node list from its end toward its head and keeps the
 * nodes seen so far on a stack. Whenever the stack's front matches a rule, parse replaces the
 * matched nodes with one new parent labelled with the rule's nonterminal, and that parent is
 * matched again at once. binding gives each operator a strength, so a binary rule can wait for a
 * tighter operator on its left. clean runs after parse and drops keyword and punctuation nodes,
 * then checkErrors accepts or rejects what remains level by level, and each method moves the
 * cursor of the node it is given.
 */
package scripting;

import data.FNNXTreeNode;
import data.MyLinkedList;
import scripting.Names.tokenFreq;
import scripting.Names.tokens;

/**
 * Keeps no state between calls: the rules and groups tables are instance fields that the shown
 * methods only read, and parse builds a fresh stack on each call, so all changing state lives in
 * the tree passed in.
 */
public class FNNXParser {

	/*
	 * parses a given token tree
	 * 
	 * one parse cycle is composed of:
	 * (1) add current item from tree into a stack
	 * (2) is there a rule in the stack which "matches"?
	 * (3) no -> cursor to predecessor, step (1)
	 * (4) yes -> insert rule's left side into tree
	 * (5) grab from *tree* token that matches rule side
	 * (5.a) grab from *stack* token
	 * (5.b) pass grabbed token to new parent node in tree
	 * (5.c) delete grabbed token from its old place in tree
	 * (6) continue at (1)
	 * 
	 */

	public FNNXTreeNode parse(FNNXTreeNode n) {

		// At each rule test the front entry is the node under the tree cursor, and the entries
		// behind it are the nodes to its right in tree order, so every rule is matched against a
		// window that starts at the cursor. A fold pops exactly the entries it moves out of the
		// tree, which keeps stack and tree in step.
		MyLinkedList s = new MyLinkedList(); 			// stack of tree nodes
		// m is the number of stack entries the tested rule consumed, with 0 meaning no match; a
		// fold uses the same m both for the tree nodes it moves and for the stack entries it pops.
		int m = 0; 									// number of items matching a rule
		FNNXTreeNode newParent = null;

		/* step 1 ... 6 */
		n.tail(); 									// set cursor to tree's end
		
		m = 0;

		// Runs until the cursor has stepped past the head, and each pass either folds or moves one
		// node left. Example for x = a + b: the stack grows to [a, +, b], which folds into an Ex3.
		// Then [x, =, Ex3] folds into As by rule 002, because Ex3 is in the Ex group. The As is
		// retried, matches nothing, and the cursor steps left off the head.
		while (n.hasNode()) {						// go thru all tree's nodes...
			
			 s.head(); 								// set stack to front
			 // After a fold the moved nodes have already been popped, so the stack never holds a
			 // node that now sits under a parent; on the next pass the new parent is pushed here
			 // in their place.
			 s.insert(n.getCurrent()); 						// push current node to stack
			 
			 // cont is cleared only when a rule folds; it decides whether the cursor moves left
			 // after the rule loop.
			 boolean cont = true;
			 
			 // Rules are tried in table order, and the first match that is not deferred folds, so
			 // moving a rule changes which tree is built when two rules fit the same window. match
			 // is given the groups table. That table lets a slot naming Ex accept name, number,
			 // bool, Ex3 and the other listed kinds, lets a LoEx slot accept LoEx3 or LoEx2Pre,
			 // and lets CaFu and CrOb slots accept their Bl forms.
			 rules: for (int i = 0; i < rules.length; i++) {

				 /* check whether stack-content matches any rule */
				 m = rules[i].match(s, groups);
				 
				 // A binary rule waits while the operator on its left binds tighter, or as tight and
				 // from the left (all but ^), so that operator folds first and the scan goes on.
				 if (m > 0 && (rules[i].getName() == tokens.Ex3 || rules[i].getName() == tokens.LoEx3) && n.previousHasNode()) {
					 // Peek at the left neighbour and step straight back with next(), so the
					 // cursor is on the same node whether the rule folds or waits.
					 n.previous();
					 // s.getAt(1) is the operator because every Ex3 and LoEx3 rule reads operand,
					 // operator, operand, with the left operand at the stack's front; a new binary
					 // rule must keep that layout. A left neighbour that is an operand, bracket or
					 // keyword gives 0, which is below every operator these rules use, so the fold
					 // goes ahead.
					 int left = binding((FNNXTreeNode)n.getCurrent()), right = binding((FNNXTreeNode)s.getAt(1));
					 n.next();
					 // In a * b + c the window [b, +, c] has * on its left, and 6 > 5, so it
					 // waits; a * b folds first and the Ex3 then folds with + c. In a - b - c both
					 // sides are 5 and 5 < 8, so b - c waits and the left pair folds first. In a ^
					 // b ^ c both sides are 8, the test fails and b ^ c folds first, which makes ^
					 // the only right-associative binary operator.
					 if (left > right || (left == right && left < 8)) {
						 // continue tries the remaining rules on the same window. When none fits,
						 // cont stays true and the cursor moves left, so these nodes stay on the
						 // stack and are seen again inside a longer window.
						 continue;
					 }
				 }
				 
				 /* is there a match? */
				 if (m > 0) {							// yes, match(es) found...

					 /*
					  * make parent-node for parts in stack and
					  * advance cursor in stack as well as 
					  * in tree by m positions each
					  */
	
					 newParent = new FNNXTreeNode(
								new FNNXToken(rules[i].getName(), rules[i].toString(), 0),
								n
							);
	
					 n.insertNode(newParent);		// insert new node into tree
					 
					 n.previous();					// cursor to predecessor
					 					 
					// The m matched nodes are the cursor's node and the m - 1 nodes to its right,
					// the same ones that sit at the stack's front. Each turn moves one of them,
					// left to right, under newParent and pops its stack copy, so an Ex3 gets its
					// left operand, operator and right operand as children in that order.
					for (int j = 0; j < m; j++) {
						/*
						 * insert node into parent node...
						 */

						n.next();					// cursor to successor			
						newParent.appendNode((FNNXTreeNode)n.getCurrent());		// add TreeNode pointer to (new) parent
												// delete it where it was and cursor to predecessor
						n.deleteCurrentDoPrevious();
						
						/*
						 * pop equivalent item from stack
						 */							
						s.deleteFirst();
					}
				
					// Clearing cont keeps the cursor where the fold left it, so the next pass
					// pushes the new parent and tests it at once; this is how the Ex3 from a * b
					// gets to fold with + c.
					cont = false;
					// Leave the rule loop after one fold: the stack has just lost its front
					// entries and does not yet hold the new parent, so no later rule may be tested
					// against it.
					break rules;
					
				}
			}
			
			// Only a pass without a fold moves left; moving after a fold would step past the new
			// parent before any rule had seen it.
			if (cont) {
				n.previous();
			}
		}
		
		// The node passed in is returned with its children rewritten in place, and its cursor is
		// left where the scan stopped, so clean and checkErrors reset it with head() before
		// walking.
		return n;
	}
	
	/*
	 * how tightly an operator binds, 0 for any other token: ^, the prefix operators,
	 * * / %, + -, the comparisons, &, ^^, |
	 */
	private int binding(FNNXTreeNode node) {
		// The node's object must be an FNNXToken or the cast throws. Any token without a case
		// returns 0, so operands, brackets and keywords never make a binary rule wait; a left
		// neighbour delays a fold only when it is an operator. Only level 8 is right-associative,
		// through parse's left < 8 test, and any new level above 8 would be too.
		switch (((FNNXToken)node.getObject()).getToken()) {
			case exp: return 8;
			// Prefix operators sit above every binary one. With neg a + b the window [a, +, b] has
			// neg on its left, and 7 > 5, so it waits; rule 024.1 then folds neg a into Ex2Pre,
			// and that Ex2Pre folds with + b.
			case neg: case inc: case dec: case not: return 7;
			case mult: case div: case mod: return 6;
			case add: case sub: return 5;
			// Comparisons at 4 bind above the logical operators, so a comparison whose left
			// neighbour is &, ^^ or | folds at once into a LoEx3 that the logical rule can then
			// take.
			case eq: case diff: case less: case lessEq: case more: case moreEq: return 4;
			// Among the logical operators, & binds above |. With p, q and r already LoEx nodes, p
			// & q | r gives the window [q, |, r] with & on its left, and 3 > 1, so p & q folds
			// first; in p | q & r the left | gives 1 < 3, so q & r folds first.
			case and: return 3;
			case xor: return 2;
			case or: return 1;
			default: return 0;
		}
	}
	
	/*
	 * Pre: all syntax rules have been applied to token tree
	 * traverses tree, discards keyword and punctuation nodes and
	 * moves the children of ObNa, El, Co and Ne nodes up into their parent
	 */
	
	public void clean(FNNXTreeNode n) {
		// Prunes the children of n in place and recurses into kept nonterminals, so the whole
		// subtree is handled. Every branch advances the cursor, either with next() or with a
		// delete that moves on, and this is what ends the loop; a branch that did neither would
		// spin on the same node.
		FNNXTreeNode node = null;
		FNNXToken token = null;
		
		n.head();
		
		while (n.hasNode()) {
	
			// Each child is expected to be an FNNXTreeNode holding an FNNXToken; anything else
			// makes these casts throw ClassCastException.
			node = (FNNXTreeNode)n.getCurrent();	// node-pointer of current element
			token = (FNNXToken)node.getObject();	// its token object

			// Three outcomes: kept nonterminals are pruned inside, the wrapper kinds are replaced
			// by their children, and keyword and punctuation tokens are removed. Any kind named in
			// no case, terminal or not, stays in place without its children being visited.
			switch (token.getToken()) {
				
				// The labels down to He share one body; these nodes stay, so checkErrors can still
				// switch on the statement kinds they carry.
				case As:
				
				case CrOb:
				case CrObBl:
	
				case CaFu:
				case CaFuBl:
				
				case So:
				
				case Bl:
	
				
				case Ve:
				case WhLo:
				
				case In:
				
				case Ve1:
	
				case Ex:
				case Ex3:
				case Ex2Pre:
				case Ex2Post:

				case LoEx:
				case LoEx3:
				case LoEx2Pre:
				
				case Mi:
				case Ma:
				case WhMi:
				case WhMa:
				case Le:
				
				case Sh:
				
				case Cat:
				case IfBl:
				case He: {
					
					// Prunes the kept node's own children before the loop moves past it, because
					// it is not visited again at this level.
					clean(node);
					n.next();
					
				} break;


				// Wrappers are dissolved into their parent. An ObNa built from ( name ) has lost
				// both brackets after clean(node), so only the name moves up in its place. An El
				// built from Ex sep leaves just the Ex, so a Ve from openB 1 sep 2 closeB ends up
				// as a Ve whose children are 1 and 2.
				case ObNa:

				case El:
				case Co:
				case Ne: {
			
					// Pruning the wrapper first means the children that move up have already lost
					// their own keyword and punctuation nodes, so they need no further pass.
					clean(node);
					
					/*
					 * remove parent node in its current location
					 */
								
					node.head();
					// Drain from the front until size() is 0, so every child leaves the wrapper,
					// in order, before the wrapper is deleted.
					while (node.size() > 0) {
						n.insertNode((FNNXTreeNode)node.getFirst());	// attach child node at current position
						node.deleteFirst();
					}

					// Remove the emptied wrapper; moving to the next node keeps the loop
					// advancing.
					n.deleteCurrentDoNext();
					
				} break;

				
							
				/*
				 * following nodes are useless...
				 * discard them
				 */
				case assign:

				// These tokens only shape the syntax. Once the rules have folded, the node kinds
				// hold that shape, so brackets, separators and keywords are dropped.
				case openP:
				case closeP:
				
				case openB:
				case closeB:
				
				case openA:
				case closeA:
				
				case load:
				case sep:
				case create:
				case call:
				case whileLoop:
							
				case min:
				case max:
				case whereMin:
				case whereMax:
				case length:
							
				case show:
							
				case concat:
				case cond:
					
				// deleteCurrentDoNext both removes the node and advances, so the body needs no
				// next(); adding one would skip the following sibling unchecked.
				case help: {
			
					/*
					 * just delete it where it is...
					 */
					n.deleteCurrentDoNext();

				} break;

				// Names, numbers, quoted text, operators and any other unlisted kind are kept, and
				// next() is the only advance in this branch.
				default: { n.next(); };
			}			
	
		}
		return;
	}
	
	/*
	 * Pre: cleaned tree
	 */
	
	public boolean checkErrors(FNNXTreeNode n) {
		
		// Checks one level of a tree already passed through clean. ok starts true and accepted
		// nodes keep it true, so an empty level passes, and only WhLo and IfBl are looked into,
		// through their last child. The first rejected node prints one message, and the call
		// returns false, which also stops every enclosing level.
		boolean ok = true;
		
		n.head();
		
		// The && ok guard ends the walk once a nested check under WhLo or IfBl has returned false;
		// a rejection at this level returns directly instead.
		while (n.hasNode() && ok) {
			
			// getDoNext returns the current child and advances in one step, so no branch needs its
			// own next().
			FNNXTreeNode node = (FNNXTreeNode)n.getDoNext();
			FNNXToken token = (FNNXToken)node.getObject();
			
			switch (token.getToken()) {

				/*
				 * accepted statements
				 */
				case As:
				// Only these kinds pass as statements. An Ex3, LoEx3, Ex2Pre or bare name at this
				// level falls to the default branch and is reported. An Ex here comes from rules
				// 031, that is, a bracketed Ex3, Ex2Pre or Ex2Post.
				case CaFu:
				case CaFuBl:
				case So:
				case Ex:
				case Ex2Post:
				case Sh:
				case Cat:
				case He:
				
				case CaFuLoBl:
					// Accepted nodes are not looked into, so errors inside an As or Sh are not
					// found here.
					ok = true;
				break;
		
				// After clean a WhLo holds only its condition and its block, since the whileLoop
				// keyword is gone. getLast() is therefore the Bl, whose statements are checked,
				// and the condition itself is not checked here.
				case WhLo: {
					ok = checkErrors((FNNXTreeNode)node.getLast());
				} break;
				
				// An IfBl has the same two children after clean, because the cond keyword is
				// removed.
				case IfBl: {
					ok = checkErrors((FNNXTreeNode)node.getLast());
				} break;
				
				// Any other kind is misplaced here. A positive getLineNumber() selects the message
				// with the token's own text; otherwise the message names the token kind through
				// its enum constant.
				default: {
					int line = token.getLineNumber();
					if (line > 0) {
						System.out.println("Error. Misplaced " + token.getText() + " in line " + String.valueOf(line) + ".");
					} else {
						System.out.println("Syntax error in line " + String.valueOf(line) + ". Misplaced " + token.getToken().name() + ".");
					}
					// Returning at once means a whole check prints at most one message, since each
					// enclosing level stops on the false result.
					return false;
				}
			}
			
		}
		
		// A false value here can only come from a nested WhLo or IfBl check; otherwise every node
		// at this level was accepted.
		return ok;
	}
	
	/*-----------------------------------------------------------------------------------------------------------*/

	/*
	 * Groups of tokens used in rules...
	 * might be terminals or nonterminals
	 */
	
	private FNNXTokenGroup[] groups = { 

		new FNNXTokenGroup(Names.tokens.Ex,
			new tokens[] { // Rule 003
						
					tokens.name,
					tokens.bool,
											
					tokens.Cat,
					tokens.number,
											
					tokens.Ve,

					tokens.In,

					tokens.Ex3,
					tokens.Ex2Pre,
					tokens.Ex2Post,
					
					tokens.CaFu,
					tokens.CaFuBl,
					
					tokens.CrOb,
					tokens.CrObBl,
					
					tokens.Le,
					
					tokens.WhMa,
					tokens.WhMi,
					
					tokens.Ma,
					tokens.Mi,
			
			}
		), 
	
		new FNNXTokenGroup(Names.tokens.LoEx, new tokens[] { // Rule 011
				tokens.LoEx3,
				tokens.LoEx2Pre,
			}
		), 
		
		new FNNXTokenGroup(tokens.CaFu, new tokens[] {		// Rule 017
				tokens.CaFuBl
			}
		), 

		new FNNXTokenGroup(tokens.CrOb, new tokens[] {		// Rule 018
				tokens.CrObBl
			}
		), 
		
	};

	/**
	 * Each entry names the nonterminal it builds, the slots it reads from the stack's front, and a
	 * tokenFreq for each slot; single takes one node, and the some slots stand for the El+ runs in
	 * the grammar comments. Order matters because parse folds with the first rule that fits, and
	 * every Ex3 and LoEx3 entry must keep its operator in the middle slot for the precedence test.
	 * Example: openB 1 sep 2 sep 3 closeB folds 2 sep, then 1 sep, into El nodes, and rule 029.1
	 * then takes openB, El, El, 3, closeB into one Ve.
	 */
	private FNNXParserRule[] rules = { 

		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 001
			tokens.name, 
			tokens.assign, 
			tokens.quot 
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		),

		//STATEMENT
		
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 002
			tokens.name, 
			tokens.assign,
			tokens.Ex
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		), 

		/*
		 Rule 003 (alternatives of <Ex>) is done via group...
		 */
		
		new FNNXParserRule(tokens.Bl, new tokens[] { // Rule 004
				tokens.openA, 
				tokens.CaFu, 
				tokens.As, 
				tokens.Ex2Post, 
				tokens.WhLo, 
				tokens.Sh,
				tokens.IfBl,
				tokens.closeA 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.anyUnordered, 
				tokenFreq.anyUnordered, 
				tokenFreq.anyUnordered, 
				tokenFreq.anyUnordered, 
				tokenFreq.anyUnordered, 
				tokenFreq.anyUnordered,
				tokenFreq.single 
			}
		),

		new FNNXParserRule(Names.tokens.ObNa, new tokens[] { // Rule 005
				tokens.openP, 
				tokens.name, 
				tokens.closeP
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
		
		new FNNXParserRule(tokens.CrOb, new tokens[] { // Rule 006
				tokens.create, 
				tokens.ObNa 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
		
		new FNNXParserRule(Names.tokens.CrObBl, new tokens[] { // Rule 007
				tokens.CrOb, 
				tokens.Bl 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
		
		new FNNXParserRule(tokens.CaFu, new tokens[] { // Rule 008
				tokens.call, 
				tokens.ObNa 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
		
		new FNNXParserRule(tokens.CaFuBl, new tokens[] { // Rule 009
				tokens.CaFu, 
				tokens.Bl 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		),

		new FNNXParserRule(tokens.So, new tokens[] { // Rule 010a
						
				tokens.load, 
				tokens.openP, 
				tokens.quot,
				tokens.closeP 
			}, 
			new tokenFreq[] {
					
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
		
		new FNNXParserRule(tokens.So, new tokens[] { // Rule 010b
				
				tokens.load, 
				tokens.openP, 
				tokens.Ex, 
				tokens.closeP 
			}, 
			new tokenFreq[] {
					
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
		
		new FNNXParserRule(tokens.So, new tokens[] { // Rule 010c
					
				tokens.load, 
				tokens.ObNa 
			}, 
			new tokenFreq[] {
					
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
			
		
			//LOOPS
		
			new FNNXParserRule(tokens.WhLo, new tokens[] { // Rule 012
				tokens.whileLoop,
				tokens.LoEx, // condition 
				tokens.Bl 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
		
			/*
			 * IfCond
			 */
			new FNNXParserRule(tokens.IfBl, new tokens[] { // Rule 013
							tokens.cond,
							tokens.LoEx, // condition 
							tokens.Bl 
						}, 
						new tokenFreq[] {
							tokenFreq.single, 
							tokenFreq.single, 
							tokenFreq.single 
						}
					), 

			
			/*
			<Mi> 	::= min "(" <Ex> ")" | min <ObNa> 
			<Ma>	::= max "(" <Ex> ")" | max <ObNa> 
			<WhMi>	::= whereMin "(" <Ex> ")" | whereMin <ObNa> 
			<WhMa>	::= whereMax "(" <Ex> ")" | whereMax <ObNa> 
			<Le>	::= length "(" <Ex> ")" | length <ObNa> 
			*/

			/*
			 * minimum / maximum
			 */

			new FNNXParserRule(tokens.Mi, new tokens[] { // Rule 014a
					
				tokens.min, 
				tokens.openP,
				tokens.Ex, 
				tokens.closeP 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
			
			new FNNXParserRule(tokens.Ma, new tokens[] { // Rule 015a
							
						tokens.max, 
						tokens.openP, 
						tokens.Ex, 
						tokens.closeP 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 

			
			new FNNXParserRule(tokens.WhMi, new tokens[] { // Rule 016a
							
						tokens.whereMin, 
						tokens.openP, 
						tokens.Ex, 
						tokens.closeP 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 

			
			new FNNXParserRule(tokens.WhMa, new tokens[] { // Rule 017a
							
						tokens.whereMax, 
						tokens.openP, 
						tokens.Ex, 
						tokens.closeP 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 

			
			new FNNXParserRule(tokens.Le, new tokens[] { // Rule 018a
							
						tokens.length, 
						tokens.openP, 
						tokens.Ex, 
						tokens.closeP 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 

			new FNNXParserRule(tokens.Mi, new tokens[] { // Rule 014b
				tokens.min, 
				tokens.ObNa
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single
				}
			), 
			
			new FNNXParserRule(tokens.Ma, new tokens[] { // Rule 015b
							
						tokens.max, 
						tokens.ObNa
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single
					}
				), 

			
			new FNNXParserRule(tokens.WhMi, new tokens[] { // Rule 016b
							
						tokens.whereMin, 
						tokens.ObNa
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single
					}
				), 

			
			new FNNXParserRule(tokens.WhMa, new tokens[] { // Rule 017b
							
						tokens.whereMax, 
						tokens.ObNa
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single
					}
				), 

			
			new FNNXParserRule(tokens.Le, new tokens[] { // Rule 018b
							
						tokens.length, 
						tokens.ObNa
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						tokenFreq.single
					}
				), 

			
			/*
			<Sh> ::= show "(" <quot> ")" | show <LoEx> | show "(" <Ex> ")" | show <ObNa> | show <Ex>
			(a parenthesised Ex3 or LoEx3 is already folded into Ex or LoEx when show is reached)
			<He> ::= help <ObNa>
			 */

			new FNNXParserRule(tokens.Sh, new tokens[] { // Rule 019a
							
					tokens.show, 
					tokens.openP, 
					tokens.quot, 
					tokens.closeP 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single, 
					tokenFreq.single, 
					tokenFreq.single 
				}
			),
			
			new FNNXParserRule(tokens.Sh, new tokens[] { // Rule 019b
					
				tokens.show, 
				tokens.LoEx 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
			
			new FNNXParserRule(tokens.Sh, new tokens[] { // Rule 019c
					
				tokens.show, 
				tokens.openP, 
				tokens.Ex, 
				tokens.closeP 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
			}
		),
			
			new FNNXParserRule(tokens.He, new tokens[] { // Rule 019d
					
				tokens.help, 
				tokens.ObNa
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		),
			
			new FNNXParserRule(tokens.Sh, new tokens[] { // Rule 019e
					
				tokens.show, 
				tokens.ObNa
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		),
			
			new FNNXParserRule(tokens.Sh, new tokens[] { // Rule 019f
					
				tokens.show, 
				tokens.Ex
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		),
			
			new FNNXParserRule(tokens.Cat, new tokens[] { // Rule 020
					
				tokens.concat,
				tokens.openP, 
				
				tokens.El,
				tokens.Ex,
				
				tokens.closeP 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				
				tokenFreq.some, 
				tokenFreq.single, 
				
				tokenFreq.single 
			}
		),

			new FNNXParserRule(tokens.Cat, new tokens[] { // Rule 021
					
				tokens.concat,
				tokens.openP, 
				
				tokens.El, 
				tokens.quot,
				
				tokens.closeP 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				
				tokenFreq.some, 
				tokenFreq.single, 
				
				tokenFreq.single 
			}
		),
			
			/*
	<Ex3> ::= <Ex> <add> <Ex> | <Ex> <sub> <Ex> | <Ex> <mult> <Ex> | 
			  <Ex> <div> <Ex> | <Ex> <mod> <Ex> | <Ex> <exp> <Ex> 
			 */

			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.1
				tokens.Ex, 
				
				tokens.add, 
				
				tokens.Ex 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
			
			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.2
					tokens.Ex, 
					
					tokens.sub, 
					
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
				
			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.3
					tokens.Ex, 
					
					tokens.mult, 
					
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
					
			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.4
					tokens.Ex, 
						
					tokens.div, 
						
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
						
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
						
			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.5
					tokens.Ex, 
							
					tokens.mod, 
							
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
							
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
							
							
			new FNNXParserRule(tokens.Ex3, new tokens[] { // Rule 022.6
					tokens.Ex, 
					
					tokens.exp, 
					
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
					
				/*
			<Ex2Post> ::= <Ex> <inc> | <Ex> <dec>
				 */

				new FNNXParserRule(tokens.Ex2Post, new tokens[] { // Rule 023.1
					tokens.Ex, 
					
					tokens.inc 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single 
				}
			), 
					
				new FNNXParserRule(tokens.Ex2Post, new tokens[] { // Rule 023.2
						tokens.Ex, 
						
						tokens.dec 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						
						tokenFreq.single 
					}
				), 
						
				
				/*
			<Ex2Pre> ::= <neg> <Ex> | <dec> <Ex> | <inc> <Ex>
				 */

				new FNNXParserRule(tokens.Ex2Pre, new tokens[] { // Rule 024.1
					tokens.neg, 
					
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single 
				}
			), 
					
				new FNNXParserRule(tokens.Ex2Pre, new tokens[] { // Rule 024.2
						tokens.dec, 
						
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						
						tokenFreq.single 
					}
				), 
						
				new FNNXParserRule(tokens.Ex2Pre, new tokens[] { // Rule 024.3
						tokens.inc, 
						
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						
						tokenFreq.single 
					}
				), 						

				/*
			<LoEx3> ::=  <Ex> <eq> <Ex>      |   <Ex> <diff> <Ex> |
						 <Ex> <less> <Ex>    |   <Ex> <lessEq> <Ex> |
					     <Ex> <more> <Ex>    |   <Ex> <moreEq> <Ex>  | 
					     <LoEx> <and> <LoEx> | <LoEx> <or> <LoEx> | <LoEx> <xor> <LoEx>
				 */

				
				new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.1
					
					tokens.Ex, 
					
					tokens.eq, 
										
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
							
			new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.2
					
					tokens.Ex, 
					
					tokens.diff, 
					
					tokens.Ex 
				}, 
				new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.single, 
					tokenFreq.single 
				}
			), 
								
				new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.3
						
					tokens.Ex, 
						
					tokens.less, 
						
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
						
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 
								
					new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.4
								
						tokens.Ex, 
								
						tokens.lessEq, 
								
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
								
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 									
									
					new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.5
									
						tokens.Ex, 
									
						tokens.more, 
									
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
									
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 									
										
					new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 025.6
										
						tokens.Ex, 
										
						tokens.moreEq, 
										
						tokens.Ex 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
										
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 	
				
					new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 026.1
						
						tokens.LoEx, 
										
						tokens.and, 
										
						tokens.LoEx 
					}, 
					new tokenFreq[] {
						tokenFreq.single, 
										
						tokenFreq.single, 
						tokenFreq.single 
					}
				), 	
						
					new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 026.2
							
								tokens.LoEx, 
												
								tokens.or, 
												
								tokens.LoEx 
							}, 
							new tokenFreq[] {
								tokenFreq.single, 
												
								tokenFreq.single, 
								tokenFreq.single 
							}
						), 	
							
							new FNNXParserRule(tokens.LoEx3, new tokens[] { // Rule 026.3
									
										tokens.LoEx, 
														
										tokens.xor, 
														
										tokens.LoEx 
									}, 
									new tokenFreq[] {
										tokenFreq.single, 
														
										tokenFreq.single, 
										tokenFreq.single 
									}
								), 	
								
					/*
			<LoEx2Pre> ::= <not> <LoEx>
					 */					
										
					new FNNXParserRule(tokens.LoEx2Pre, new tokens[] { // Rule 027.1
						
						 tokens.not, 
											
						 tokens.LoEx 
					}, 
					new tokenFreq[] {
						 tokenFreq.single, 
											
						 tokenFreq.single 
					}
				), 								
										
				/*
	<El> ::= <Ex> <sep> | <quot> <sep>
				 */
										
					new FNNXParserRule(tokens.El, new tokens[] { // Rule 028.1
											
							 tokens.Ex, 
												
							 tokens.sep 
						}, 
						new tokenFreq[] {
							 tokenFreq.single, 
												
							 tokenFreq.single 
						}
					), 								
										
										
					new FNNXParserRule(tokens.El, new tokens[] {  // Rule 028.2
											
							 tokens.quot, 
												
							 tokens.sep 
					 }, 
					new tokenFreq[] {
						 tokenFreq.single, 
											
						 tokenFreq.single 
					}
				), 								
										
										
					/*
				<Ve>  ::= "[" <El>+ <Ex> "]" | "[" <El>+ <quot> "]"
				 */
										
					new FNNXParserRule(tokens.Ve, new tokens[] {  // Rule 029.1
												
							 tokens.openB, 
													
							tokens.El,
													
							tokens.Ex,
											
							tokens.closeB 
				 }, 
				 new tokenFreq[] {
					 tokenFreq.single, 
													
						tokenFreq.some, 
													
						tokenFreq.single, 
					 
						tokenFreq.single 
				}
			), 								
										
					new FNNXParserRule(tokens.Ve, new tokens[] {  // Rule 029.2
								
						tokens.openB, 
						
						tokens.El,
						
						tokens.quot,
						
						tokens.closeB 
			 }, 
			 new tokenFreq[] {
				 tokenFreq.single, 
						
				 tokenFreq.some, 
						
				 tokenFreq.single, 
		 
				 tokenFreq.single 
		 }
		), 								

					/*
				<In> ::= <Ex> "[" <Ex> "]"
					 */

					new FNNXParserRule(tokens.In, new tokens[] {  // Rule 030

						tokens.Ex,

						tokens.openB,

						tokens.Ex,

						tokens.closeB
			 },
			 new tokenFreq[] {
				 tokenFreq.single,

				 tokenFreq.single,

				 tokenFreq.single,

				 tokenFreq.single
		 }
		),

					/*
				<Ex> ::= "(" <Ex3> ")" | "(" <Ex2Pre> ")" | "(" <Ex2Post> ")"
					 */

					new FNNXParserRule(tokens.Ex, new tokens[] {  // Rule 031.1
						tokens.openP,
						tokens.Ex3,
						tokens.closeP
			 },
			 new tokenFreq[] {
				 tokenFreq.single,
				 tokenFreq.single,
				 tokenFreq.single
		 }
		),

					new FNNXParserRule(tokens.Ex, new tokens[] {  // Rule 031.2
						tokens.openP,
						tokens.Ex2Pre,
						tokens.closeP
			 },
			 new tokenFreq[] {
				 tokenFreq.single,
				 tokenFreq.single,
				 tokenFreq.single
		 }
		),

					new FNNXParserRule(tokens.Ex, new tokens[] {  // Rule 031.3
						tokens.openP,
						tokens.Ex2Post,
						tokens.closeP
			 },
			 new tokenFreq[] {
				 tokenFreq.single,
				 tokenFreq.single,
				 tokenFreq.single
		 }
		),

					/*
				<LoEx> ::= "(" <LoEx> ")"
					 */

					new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 032
						tokens.openP,
						tokens.LoEx,
						tokens.closeP
			 },
			 new tokenFreq[] {
				 tokenFreq.single,
				 tokenFreq.single,
				 tokenFreq.single
		 }
		)
}; 

	private FNNXParserRule[] rules_old = { 
						           	
			new FNNXParserRule(tokens.ObNa, new tokens[] { // Rule 001
					
					tokens.openP, 
					tokens.name, 
					tokens.closeP
			}, 
			new tokenFreq[] {
			
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.CrOb, new tokens[] { // Rule 002
				tokens.create, 
				tokens.ObNa 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.CrObLoBl, new tokens[] { // Rule 003
				tokens.CrOb, 
				tokens.LoBl 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.LoBl, new tokens[] { // Rule probe
				tokens.openA, 
				tokens.As, 
				tokens.closeA 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.some, 
				tokenFreq.single 
			}
		), 
		
		

		new FNNXParserRule(tokens.As, new tokens[] { // Rule 004
			tokens.name, 
			tokens.assign,
			tokens.CrOb
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		),
		
		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 005
			tokens.name, 
			tokens.assign, 
			tokens.quot 
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		),

		
		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 006
				tokens.name, 
				tokens.assign, 
				tokens.CrObLoBl 
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 				
				tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.CaFu, new tokens[] {  // Rule 007
				tokens.call,
				tokens.ObNa
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
		
		new FNNXParserRule(tokens.CaFuLoBl, new tokens[] {  // Rule 008
				tokens.CaFu,
				tokens.LoBl
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
		
		new FNNXParserRule(tokens.As, new tokens[] {  // Rule 009
				tokens.name, 
				tokens.assign, 
				tokens.CaFuLoBl
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 010a
			tokens.name, 
			tokens.assign, 
			tokens.name 
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 010b
				tokens.name, 
				tokens.assign, 
				tokens.number 
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 011
				tokens.name, 
				tokens.assign, 
				tokens.Ne
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single 
		}
	), 
	
	new FNNXParserRule(tokens.Ne, new tokens[] { // Rule 012a
			tokens.sub, 
			tokens.number
		}, 
		new tokenFreq[] {
			tokenFreq.single,
			tokenFreq.single, 
	}
	), 
	
	new FNNXParserRule(tokens.Ne, new tokens[] { // Rule 012b
			tokens.sub, 
			tokens.name
		}, 
		new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
	}
), 

			

		new FNNXParserRule(Names.tokens.As, new tokens[] { // Rule 013
			tokens.name, 
			tokens.assign,
			tokens.Ex
			}, 
			new tokenFreq[] {
			tokenFreq.single, 
			tokenFreq.single, 
			tokenFreq.single 
			}
		),
		
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 014
				tokens.name, 
				tokens.assign, 
				tokens.Ex2Pre 
				}, 
				new tokenFreq[] {
					tokenFreq.single,  
					tokenFreq.single, 
					tokenFreq.single 
			}
		), 
		
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 015
							
					tokens.name, 
					tokens.assign, 
					tokens.Ex2Post 
					}, 
					new tokenFreq[] {
						tokenFreq.single,  
						tokenFreq.single, 
						tokenFreq.single 
				}
		), 

/*
 <El> ::= <number> <sep> | <name> <sep> | <quot> <sep>
 */
		
		new FNNXParserRule(tokens.El, new tokens[] { // Rule 016.a
				
				tokens.number, 
				tokens.sep 
			}, 
			new tokenFreq[] {
				tokenFreq.single,  
				tokenFreq.single 
		}
		), 
		
		
		new FNNXParserRule(tokens.El, new tokens[] { // Rule 016.b
				
				tokens.name, 
				tokens.sep 
			}, 
			new tokenFreq[] {
				tokenFreq.single,  
				tokenFreq.single 
		}
		), 
								
		new FNNXParserRule(tokens.El, new tokens[] { // Rule 016.c
				
				tokens.quot, 
				tokens.sep 
			}, 
			new tokenFreq[] {
				tokenFreq.single,  
				tokenFreq.single 
		}
		), 
		
/*
 <Ve1> ::= "[" <number> "]" |  "[" <name> "]" |  "[" <quot> "]"
 */
		
		new FNNXParserRule(tokens.Ve1, new tokens[] { // Rule 017.a
				
				tokens.openB, 
				tokens.number,
				tokens.closeB
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single,
					tokenFreq.single 
			}
		), 

	new FNNXParserRule(tokens.Ve1, new tokens[] { // Rule 017.b
				
			tokens.openB, 
			tokens.name,
			tokens.closeB
		}, 
		new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single,
				tokenFreq.single 
		}
), 		

		new FNNXParserRule(tokens.Ve1, new tokens[] { // Rule 017.c
				
				tokens.openB, 
				tokens.quot,
				tokens.closeB
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single,
					tokenFreq.single 
			}
		),
	
		
/*
<Ve> ::= "[" <El> <name> "]" | 
		 "[" <El> <number> "]" |
		 "[" <El> <quot> "]" 
 */
		new FNNXParserRule(tokens.Ve, new tokens[] { // Rule 018.a
				
				tokens.openB, 
				tokens.El,
				tokens.name,
				
				tokens.closeB 
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.some, 
					tokenFreq.single,
					
					tokenFreq.single 
			}
		), 
		
	new FNNXParserRule(tokens.Ve, new tokens[] { // Rule 018.b
				
			tokens.openB, 
			tokens.El,
			tokens.number,
			
			tokens.closeB 
		}, 
		new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.some, 
					tokenFreq.single,
					
					tokenFreq.single 
			}
), 

	new FNNXParserRule(tokens.Ve, new tokens[] { // Rule 018.c
		
		tokens.openB, 
		tokens.El,
		tokens.quot,
		
		tokens.closeB 
		}, 
		new tokenFreq[] {
					tokenFreq.single, 
					
					tokenFreq.some, 
					tokenFreq.single,
					
					tokenFreq.single 
			}
), 
		
/*
<In> ::= <name> <Ve1>
 */
		
		new FNNXParserRule(tokens.In, new tokens[] { // Rule 019.a
				
				tokens.name, 
				
				tokens.Ve1
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single 
			}
		),
		
/*
 <As> ::= <name> <assign> <Ve> |
          <name> <assign> <Ve1> |
          <name> <assign> <In> 
 */
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 023.a
				
				tokens.name,  
				tokens.assign, 
				tokens.Ve
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single, 
					tokenFreq.single,
					
			}
		), 
		
		new FNNXParserRule(tokens.As, new tokens[] { // Rule 023.b
									
				tokens.name,  
				tokens.assign, 
				tokens.Ve1
			}, 
			new tokenFreq[] {
					tokenFreq.single, 
					tokenFreq.single, 
					tokenFreq.single,
			}
		), 
		

		new FNNXParserRule(tokens.As, new tokens[] { // Rule 023.c
				
				tokens.name,  
				tokens.assign, 
				tokens.In
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		
/*
<LoEx> ::= (<name> | <number>) (<diff> | <eq> | <less> | <lessEq> | <more> | <moreEq>) (<name> | <number>)
 */			
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024
				tokens.name, 
				tokens.diff,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025
				tokens.number, 
				tokens.diff,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026
				tokens.number, 
				tokens.diff,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027
				tokens.name, 
				tokens.diff,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		),

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024b
				tokens.name, 
				tokens.eq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025b
				tokens.number, 
				tokens.eq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026b
				tokens.number, 
				tokens.eq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027b
				tokens.name, 
				tokens.eq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		),

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024c
				tokens.name, 
				tokens.less,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025c
				tokens.number, 
				tokens.less,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026c
				tokens.number, 
				tokens.less,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027c
				tokens.name, 
				tokens.less,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		),

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024d
				tokens.name, 
				tokens.lessEq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025d
				tokens.number, 
				tokens.lessEq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026d
				tokens.number, 
				tokens.lessEq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027d
				tokens.name, 
				tokens.lessEq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		),

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024e
				tokens.name, 
				tokens.more,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025e
				tokens.number, 
				tokens.more,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026e
				tokens.number, 
				tokens.more,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027e
				tokens.name, 
				tokens.more,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		),

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 024f
				tokens.name, 
				tokens.moreEq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 
		
		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 025f
				tokens.number, 
				tokens.moreEq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 026f
				tokens.number, 
				tokens.moreEq,
				tokens.number
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.LoEx, new tokens[] {  // Rule 027f
				tokens.name, 
				tokens.moreEq,
				tokens.name
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single, 
				tokenFreq.single,
			}
		), 

		new FNNXParserRule(tokens.Ex2Post, new tokens[] {  // Rule 032a
				tokens.name,
				
				tokens.inc
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		), 
		
		new FNNXParserRule(tokens.Ex2Post, new tokens[] {  // Rule 032b
				tokens.name,
				
				tokens.dec
			}, 
			new tokenFreq[] {
				tokenFreq.single, 
				tokenFreq.single
			}
		),

/*
<GlBl> ::= "{" (<CaFu> | <CaFuLoBl> | <As> | <Ex> | <WhLo> | <Sh> | <IfBl>)* "}"
<Co>   ::= "(" <LoEx> ")"
<WhLo> ::= <whileLoop> <Co> <GlBl> | <whileLoop> <Co> <LoBl>
 */
		new FNNXParserRule(tokens.GlBl, new tokens[] {
				tokens.openA,
				tokens.CaFu,
				tokens.CaFuLoBl,
				tokens.As,
				tokens.Ex,
				tokens.WhLo,
				tokens.Sh,
				tokens.IfBl,
				tokens.closeA
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.anyUnordered,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Co, new tokens[] {
				tokens.openP,
				tokens.LoEx,
				tokens.closeP
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.WhLo, new tokens[] {
				tokens.whileLoop,
				tokens.Co,
				tokens.GlBl
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.WhLo, new tokens[] {
				tokens.whileLoop,
				tokens.Co,
				tokens.LoBl
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Ex3> ::= (<name> | <number>) <add> (<name> | <number>) | <name> <Ne> | <number> <Ne>
<Ex2Pre> ::= <Ne>
 */
		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.add,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.add,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.add,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.add,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.Ne
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.Ne
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex2Pre, new tokens[] {
				tokens.Ne
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

/*
<Ex3> ::= (<name> | <number>) (<mult> | <div> | <mod>) (<name> | <number>)
 */
		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mult,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mult,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mult,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mult,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.div,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.div,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.div,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.div,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mod,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mod,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mod,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mod,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Ex3> ::= <name> <op> <Ex> | <Ex> <op> <name> | <number> <op> <Ex> | <Ex> <op> <number> | <Ex> <op> <Ex>
   with <op> one of <add>, <sub>, <mult>, <div>, <mod>
 */
		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.add,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.add,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.add,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.add,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.add,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.sub,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.sub,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.sub,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.sub,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.sub,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mult,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mult,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mult,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mult,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mult,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.div,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.div,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.div,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.div,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.div,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.name,
				tokens.mod,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mod,
				tokens.name
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.number,
				tokens.mod,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mod,
				tokens.number
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex3, new tokens[] {
				tokens.Ex,
				tokens.mod,
				tokens.Ex
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Ex> ::= <Ex3> | <Ex2Pre> | <Ex2Post>
 */
		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Ex3
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Ex2Pre
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Ex2Post
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

/*
<As> ::= <name> <assign> <LoEx> | <name> <assign> <Co>
 */
		new FNNXParserRule(tokens.As, new tokens[] {
				tokens.name,
				tokens.assign,
				tokens.LoEx
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.As, new tokens[] {
				tokens.name,
				tokens.assign,
				tokens.Co
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Mi> ::= min <ObNa>, <Ma> ::= max <ObNa>, <WhMi> ::= whereMin <ObNa>, <WhMa> ::= whereMax <ObNa>
 */
		new FNNXParserRule(tokens.Mi, new tokens[] {
				tokens.min,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ma, new tokens[] {
				tokens.max,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.WhMi, new tokens[] {
				tokens.whereMin,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.WhMa, new tokens[] {
				tokens.whereMax,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Ex> ::= <Mi> | <Ma> | <WhMi> | <WhMa> | <Le>
 */
		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Mi
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Ma
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.WhMi
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.WhMa
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Ex, new tokens[] {
				tokens.Le
			},
			new tokenFreq[] {
				tokenFreq.single
			}
		),

/*
<Le> ::= length <ObNa> | length "(" <Ex> ")"
 */
		new FNNXParserRule(tokens.Le, new tokens[] {
				tokens.length,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Le, new tokens[] {
				tokens.length,
				tokens.openP,
				tokens.Ex,
				tokens.closeP
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<Sh> ::= show <ObNa> | show "(" <Ex> ")" | show "(" <number> ")" | show "(" <quot> ")"
 */
		new FNNXParserRule(tokens.Sh, new tokens[] {
				tokens.show,
				tokens.ObNa
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Sh, new tokens[] {
				tokens.show,
				tokens.openP,
				tokens.Ex,
				tokens.closeP
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Sh, new tokens[] {
				tokens.show,
				tokens.openP,
				tokens.number,
				tokens.closeP
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.Sh, new tokens[] {
				tokens.show,
				tokens.openP,
				tokens.quot,
				tokens.closeP
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

/*
<IfBl> ::= <cond> <Co> <GlBl> | <cond> <Co> <LoBl>
 */
		new FNNXParserRule(tokens.IfBl, new tokens[] {
				tokens.cond,
				tokens.Co,
				tokens.GlBl
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		),

		new FNNXParserRule(tokens.IfBl, new tokens[] {
				tokens.cond,
				tokens.Co,
				tokens.LoBl
			},
			new tokenFreq[] {
				tokenFreq.single,
				tokenFreq.single,
				tokenFreq.single
			}
		)

};
	
}
