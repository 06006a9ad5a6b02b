/*
 * Builds a tree in which each node is a list of child nodes carrying its own object and a parent
 * link. append and insert wrap an object in a new child node, while appendNode and insertNode
 * attach and reparent an existing node. show prints depth-first using each node's list cursor,
 * which it moves.
 */
package data;

import scripting.FNNXToken;

public class FNNXTreeNode extends MyLinkedList{

    private Object object;
    private FNNXTreeNode parent;

    public FNNXTreeNode(Object o,FNNXTreeNode p){

        object = o;
        parent = p;

    }

    public Object getObject(){

        return object;

    }

    public FNNXTreeNode getParent(){

        return parent;

    }

    public void show(){

        String prev = "";

        if(parent != null){

            // Each ancestor above the parent adds a tab if its cursor, still on the branch being
            // printed, is its last child, otherwise a bar.
            if(parent.parent != null){

                FNNXTreeNode p = parent;

                while(p.parent != null){
                    p = p.parent;

                    if(p.current == p.last)
                        prev = "\t" + prev;
                    else
                        prev = "|\t" + prev;
                    
                }//end while
            }//end if
            prev = prev + "|-- ";
        }
        
        System.out.println( prev + ( (FNNXToken) object).getText() );
       
        head();

        while(hasNode()){

            ((FNNXTreeNode)getCurrent()).show();
            next();

        }

    }

    @Override
    public void append(Object o){

        FNNXTreeNode newNode = new FNNXTreeNode(o,this);
        
        super.append(newNode);

    }

    public void appendNode(FNNXTreeNode newNode){

        super.append(newNode);
        
        newNode.parent = this;

    }

    @Override
    public void insert(Object o){

        FNNXTreeNode newNode = new FNNXTreeNode(o,this);

        super.insert(newNode);

    }

    public void insertNode(FNNXTreeNode newNode){

        super.insert( newNode );

        newNode.parent = this;

    }

    @Override
    public String toString(){

        return object.toString();

    }

}//end class
