/*
 * Turns a flat token list into a syntax tree by bottom-up reductions, then prunes the tree and
 * checks it. parse scans the list from right to left. It keeps a stack that mirrors the tokens
 * from the scan position to the end. Whenever an entry of the rules table matches that stack, it
 * folds the covered tokens under a new node of the rule's kind. clean then drops keyword and
 * punctuation tokens and dissolves ObNa, El, Co and Ne wrappers into their parents, and
 * checkErrors accepts only statement kinds at each level. The instance holds no state but the
 * fixed rules table, and the three calls are meant to run in that order, since checkErrors reports
 * any bracket or keyword token as misplaced.
 */
package scripting;

import data.FNNXTreeNode;
import data.MyLinkedList;

/**
 * Each call to parse builds its own stack and works on the list it is given, so one instance can
 * serve several token lists.
 */
public class FNNXParser_old {

    /**
     * Nothing to set up here; the rules table is built by its field initializer.
     */
    public FNNXParser_old(){

    }


    // Walks the token list backwards from the tail and replaces every sequence matched by a rule
    // with a new node holding the matched tokens as children.
    public FNNXTreeNode parse(FNNXTreeNode tokens){

        // Stays true only when no rule fires at the current position, and that decides whether the
        // scan moves one token left at the end of the pass.
        boolean noReduction;
        // i indexes the rules table, j counts the tokens moved under a new node, and m is the
        // length returned by the rule that matched.
        int i,j,m;
        // Holds the list's tokens from the cursor to the end, with the cursor's token first, so
        // rules are matched against the scan position and what lies to its right. A reduction
        // removes m entries here and m tokens from the list, which keeps the two in step.
        MyLinkedList stack=new MyLinkedList();
        FNNXTreeNode newNode=null;

        // Scanning starts at the last token, so the rightmost constructs are reduced first. A node
        // built at one position can then be matched again together with the nodes already built to
        // its right.
        tokens.tail();
        // The cursor moves left only when a pass makes no reduction, so the loop ends once every
        // position down to the head has been tried and the cursor has stepped off the left end.
        while (tokens.hasNode()){

            // Pushing at the head puts the cursor's token in front of the entries already standing
            // for the tokens to its right.
            stack.head();
            // After a reduction the cursor rests on the new node, so this push puts that node
            // where the m removed entries were.
            stack.insert(tokens.getCurrent());

            // Reset for each position, because a position is tried again after each reduction made
            // there.
            noReduction=true;
            i=0;
            // Rules are tried in table order and the first positive match wins, so an earlier rule
            // shadows any later one that fits the same tokens.
            while (i<rules.length){
                // m is the number of list tokens the rule covers, since exactly m tokens are later
                // removed from both the stack and the list. Zero or less means no match.
                // This table has no groups: its rules spell out each operand kind.
                m=rules[i].match(stack,new FNNXTokenGroup[0]);
                // A Ne with a name or number on its left is that operand's subtraction, which
                // Ex3 takes once the operand is pushed, so it does not become Ex2Pre here.
                if (m>0 && rules[i].getName()==Names.tokens.Ex2Pre && tokens.previousHasNode()){
                    // Step to the left neighbour only to read its kind. The next() that follows
                    // returns the cursor to the Ne, which the insertion below needs if the match
                    // survives.
                    tokens.previous();
                    // The neighbour's kind is read from the FNNXToken held by that list node.
                    Names.tokens left=((FNNXToken) ((FNNXTreeNode) tokens.getCurrent()).getObject()).getToken();
                    tokens.next();
                    // Setting m to zero lets the loop go on to later rules instead of stopping.
                    // For x - 5, the Ne built over - 5 is left alone here, and once x is pushed
                    // the Ex3 rule with name and Ne takes both.
                    if (left==Names.tokens.name || left==Names.tokens.number) m=0;
                }

                // A positive m means the rule covers the first m stack entries, which are the
                // cursor's token and the m - 1 tokens after it.
                if (m>0){

                    // The new node carries the rule's kind, the rule's text and line number 0.
                    // checkErrors reports a line of 0 or less by the node's kind name rather than
                    // its text.
                    newNode=new FNNXTreeNode(new FNNXToken(rules[i].getName(),rules[i].toString(),0),tokens);
                    // The steps below expect the new node to sit just before the matched tokens,
                    // with the cursor still on the first of them.
                    tokens.insertNode(newNode);

                    // Stepping back lands on the new node, so each next() in the loop reaches the
                    // following matched token.
                    tokens.previous();

                    // Moves the m matched tokens, one per pass and in source order, to become the
                    // new node's children. For the ObNa rule openP name closeP, m is 3 and the
                    // ObNa ends up with those three tokens as its children.
                    for (j=0;j<m;j++){
                        tokens.next();
                        // The matched node is appended as a child with its own subtree, so earlier
                        // reductions nest inside this one.
                        newNode.appendNode((FNNXTreeNode) tokens.getCurrent());
                        // Removing the token sends the cursor back to the new node, so the next
                        // pass's next() reaches the following matched token, and after the last
                        // pass the cursor rests on the new node.
                        tokens.deleteCurrentDoPrevious();
                        // Drops the stack entry for the token just moved, so the stack again
                        // starts at the cursor's position.
                        stack.deleteFirst();
                    }


                    // Marks that this position produced a node, so the cursor stays put and the
                    // next pass pushes and retries the new node.
                    noReduction=false;
                    // Leaving after the first rule that fired lets reductions chain at one
                    // position: a Ne becomes Ex2Pre, which on the next pass becomes Ex.
                    break;
                }
                else
                    i++;
            }
            // Only a pass without a reduction moves left, so each position is retried until
            // nothing more reduces there.
            if (noReduction) tokens.previous();

        }

        // Returns the list that was passed in, changed in place, with the reduced nodes standing
        // where their tokens were and any unreduced tokens left beside them.
        return tokens;
    }


    /**
     * Prunes the tree in place, one level at a time. Keyword and punctuation leaves are removed,
     * ObNa, El, Co and Ne nodes are replaced by their cleaned children, and container kinds stay
     * and are cleaned recursively.
     */
    public void clean(FNNXTreeNode root){

        // Each case moves the cursor itself, by next() or by a delete that advances, so every
        // child at this level is visited once.
        root.head();
        while (root.hasNode()){
            // Children of a tree node are tree nodes, and each one's payload is the FNNXToken that
            // names its kind.
            FNNXTreeNode currentNode=(FNNXTreeNode) root.getCurrent();
            FNNXToken currentToken=(FNNXToken) currentNode.getObject();
            switch(currentToken.getToken()){
                // Container kinds stay in the tree; only their contents are cleaned, and then the
                // walk moves on.
                case As:
                case CrOb:
                case CrObLoBl:
                case CaFu:
                case CaFuLoBl:
                case LoBl:
                case GlBl:
                case Ve:
                case WhLo:
                case In:
                case Ve1:
                case Ex:
                case Ex2Pre:
                case Mi:
                case Ma:
                case WhMi:
                case WhMa:
                case Le:
                case Sh:
                case IfBl:
                    // Recursing first means a container's own wrappers and punctuation are gone
                    // before checkErrors looks inside it.
                    clean(currentNode);
                    root.next();
                    break;
                // Wrapper kinds disappear but their contents stay. An ObNa over openP name closeP
                // is cleaned down to just the name, and that name then takes the ObNa's place in
                // the parent.
                case ObNa:
                case El:
                case Co:
                case Ne:
                    // replace the wrapper node by its children
                    clean(currentNode);
                    // Resets the wrapper's own cursor. The loop always takes the first child, so
                    // the children move up in their original order.
                    currentNode.head();
                    while (currentNode.size()>0){
                        // Each child is inserted into the parent at the parent's cursor, which is
                        // still on the wrapper while the children are moved.
                        root.insertNode((FNNXTreeNode) currentNode.getFirst());
                        // Removing the moved child from the wrapper is what shrinks size() and
                        // ends the loop.
                        currentNode.deleteFirst();
                    }
                    // Deleting the wrapper also advances the cursor. The spliced children were
                    // already cleaned by the recursive call above and need no second visit.
                    root.deleteCurrentDoNext();
                    break;
                // Keywords, brackets, separators and the assign token carry nothing once their
                // construct has been built, so they are dropped. deleteCurrentDoNext also moves
                // the walk forward.
                case assign:
                case openP:
                case closeP:
                case openB:
                case closeB:
                case openA:
                case closeA:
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
                case cond:
                    root.deleteCurrentDoNext();
                    break;
                // Any other kind is kept as it is and not descended into. This covers names,
                // numbers and quoted text, and also LoEx, Ex3 and Ex2Post nodes.
                default:
                    root.next();

            }

        }


    }

    /**
     * Returns true when every child of root is an accepted statement kind. Inside while loops and
     * if blocks it checks the body. At the first other kind it prints one message and returns
     * false. It expects a tree already passed through clean, since bracket and keyword tokens
     * would fall to the default case.
     */
    public boolean checkErrors(FNNXTreeNode root){


        boolean syntaxOK;

        // An empty root skips the loop and counts as correct.
        syntaxOK = true;
        root.head();
        // Also stops as soon as a nested check of a loop or if body has failed.
        while ((root.hasNode())&&(syntaxOK)) {

            // getDoNext hands back the current child and advances the cursor in the same call.
            FNNXTreeNode current=(FNNXTreeNode) root.getDoNext();
            FNNXToken currentToken = (FNNXToken) current.getObject();

            switch (currentToken.getToken()) {

                // These kinds are accepted as complete statements at this level; their insides are
                // not checked here.
                case As:
                case CrOb:
                case CrObLoBl:
                case CaFu:
                case CaFuLoBl:
                case Ex:
                case Sh:
                    // The value is already true whenever the loop runs, so these kinds leave the
                    // result unchanged.
                    syntaxOK = true;

                    break;
                // After clean, a while loop keeps its LoEx condition followed by its GlBl or LoBl
                // body, so the last child is the body. Only the statements in that body are
                // checked, not the condition.
                case WhLo:
                    syntaxOK = checkErrors((FNNXTreeNode) current.getLast());
                    break;
                // An if block is built from cond, Co and a block and is cleaned the same way, so
                // its last child is also the body that gets checked.
                case IfBl:
                    syntaxOK = checkErrors((FNNXTreeNode) current.getLast());
                    break;
                // Any kind not accepted above is an error at this level, including leftover tokens
                // that no rule reduced.
                default:
                    int lineNumber = currentToken.getLineNumber();
                    if (lineNumber > 0)
                        System.out.println("Error. Misplaced " + currentToken.getText() + " in line " + String.valueOf(lineNumber) + ".");
                    else
                        System.out.println("Syntax error in line " + String.valueOf(lineNumber) + ". Misplaced " + currentToken.getToken().name() + ".");
                    // Returns at once, so only the first misplaced item is reported.
                    return false;

            }

        }

        // Reached when every child was accepted, or when a nested body check returned false and
        // ended the loop.
        return syntaxOK;
    }

    /**
     * Ordered reduction table read by parse. Each rule gives the kind of node to build, the
     * sequence of kinds to find starting at the scan position, and one frequency for each entry of
     * that sequence. Because parse takes the first rule with a positive match, order is priority.
     * LoBl comes before GlBl, so a brace block that LoBl matches never reaches the GlBl rule. The
     * rules that wrap Ex3, Ex2Pre, Ex2Post, Mi, Ma, WhMi, WhMa or Le in an Ex fire only when no
     * earlier rule fits at that position.
     */
    private FNNXParserRule rules[]={

        new FNNXParserRule(Names.tokens.ObNa,new Names.tokens[]{Names.tokens.openP,Names.tokens.name,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.CrOb,new Names.tokens[]{Names.tokens.create,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.CrObLoBl,new Names.tokens[]{Names.tokens.CrOb,Names.tokens.LoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoBl,new Names.tokens[]{Names.tokens.openA,Names.tokens.As,Names.tokens.closeA},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.some,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.CrOb},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.quot},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.CrObLoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.CaFu,new Names.tokens[]{Names.tokens.call,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.CaFuLoBl,new Names.tokens[]{Names.tokens.CaFu,Names.tokens.LoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.CaFuLoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ne},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ne,new Names.tokens[]{Names.tokens.sub,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ne,new Names.tokens[]{Names.tokens.sub,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ex2Pre},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ex2Post},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),

        new FNNXParserRule(Names.tokens.El,new Names.tokens[]{Names.tokens.number,Names.tokens.sep},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.El,new Names.tokens[]{Names.tokens.name,Names.tokens.sep},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.El,new Names.tokens[]{Names.tokens.quot,Names.tokens.sep},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve1,new Names.tokens[]{Names.tokens.openB,Names.tokens.number,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve1,new Names.tokens[]{Names.tokens.openB,Names.tokens.name,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve1,new Names.tokens[]{Names.tokens.openB,Names.tokens.quot,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve,new Names.tokens[]{Names.tokens.openB,Names.tokens.El,Names.tokens.name,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.some,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve,new Names.tokens[]{Names.tokens.openB,Names.tokens.El,Names.tokens.number,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.some,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ve,new Names.tokens[]{Names.tokens.openB,Names.tokens.El,Names.tokens.quot,Names.tokens.closeB},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.some,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.In,new Names.tokens[]{Names.tokens.name,Names.tokens.Ve1},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ve},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Ve1},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.In},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.diff,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.diff,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.diff,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.diff,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.eq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.eq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.eq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.eq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.less,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.less,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.less,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.less,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.lessEq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.lessEq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.lessEq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.lessEq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.more,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.more,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.more,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.more,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.moreEq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.moreEq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.number,Names.tokens.moreEq,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.LoEx,new Names.tokens[]{Names.tokens.name,Names.tokens.moreEq,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex2Post,new Names.tokens[]{Names.tokens.name,Names.tokens.inc},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex2Post,new Names.tokens[]{Names.tokens.name,Names.tokens.dec},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.GlBl,new Names.tokens[]{Names.tokens.openA,Names.tokens.CaFu,Names.tokens.CaFuLoBl,Names.tokens.As,Names.tokens.Ex,Names.tokens.WhLo,Names.tokens.Sh,Names.tokens.IfBl,Names.tokens.closeA},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.anyUnordered,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Co,new Names.tokens[]{Names.tokens.openP,Names.tokens.LoEx,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.WhLo,new Names.tokens[]{Names.tokens.whileLoop,Names.tokens.Co,Names.tokens.GlBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.WhLo,new Names.tokens[]{Names.tokens.whileLoop,Names.tokens.Co,Names.tokens.LoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.add,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.add,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.add,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.add,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.Ne},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.Ne},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex2Pre,new Names.tokens[]{Names.tokens.Ne},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mult,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mult,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mult,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mult,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.div,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.div,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.div,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.div,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mod,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mod,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mod,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mod,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.add,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.add,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.add,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.add,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.add,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.sub,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.sub,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.sub,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.sub,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.sub,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mult,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mult,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mult,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mult,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mult,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.div,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.div,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.div,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.div,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.div,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.name,Names.tokens.mod,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mod,Names.tokens.name},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.number,Names.tokens.mod,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mod,Names.tokens.number},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex3,new Names.tokens[]{Names.tokens.Ex,Names.tokens.mod,Names.tokens.Ex},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Ex3},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Ex2Pre},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Ex2Post},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.LoEx},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.As,new Names.tokens[]{Names.tokens.name,Names.tokens.assign,Names.tokens.Co},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Mi,new Names.tokens[]{Names.tokens.min,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ma,new Names.tokens[]{Names.tokens.max,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.WhMi,new Names.tokens[]{Names.tokens.whereMin,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.WhMa,new Names.tokens[]{Names.tokens.whereMax,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Mi},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Ma},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.WhMi},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.WhMa},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Ex,new Names.tokens[]{Names.tokens.Le},new Names.tokenFreq[]{Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Le,new Names.tokens[]{Names.tokens.length,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Le,new Names.tokens[]{Names.tokens.length,Names.tokens.openP,Names.tokens.Ex,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Sh,new Names.tokens[]{Names.tokens.show,Names.tokens.ObNa},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Sh,new Names.tokens[]{Names.tokens.show,Names.tokens.openP,Names.tokens.Ex,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Sh,new Names.tokens[]{Names.tokens.show,Names.tokens.openP,Names.tokens.number,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.Sh,new Names.tokens[]{Names.tokens.show,Names.tokens.openP,Names.tokens.quot,Names.tokens.closeP},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.IfBl,new Names.tokens[]{Names.tokens.cond,Names.tokens.Co,Names.tokens.GlBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single}),
        new FNNXParserRule(Names.tokens.IfBl,new Names.tokens[]{Names.tokens.cond,Names.tokens.Co,Names.tokens.LoBl},new Names.tokenFreq[]{Names.tokenFreq.single,Names.tokenFreq.single,Names.tokenFreq.single})
    };

}
