/*
 * One link of a doubly linked list, holding neighbour references and the stored object.
 */
package data;

import java.io.Serializable;

public class Node implements Serializable
{
    protected Node next;
    protected Node previous;
    protected Object data;
    protected String name;

    public Node(Node p, Node n, Object d)
    {
        next = n;
        previous = p;
        data = d;
    }
}
