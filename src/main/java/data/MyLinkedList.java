package data;

import java.io.Serializable;

/**
 * A doubly linked list with a movable current node that implements
 * the Serializable interface.
 **/

public class MyLinkedList implements Serializable, Cloneable
{
    protected Node first;
    protected Node last;
    protected Node current;
    protected Node temp;
    protected int nNodes = 0;

    public MyLinkedList()
    {
        first = null;
        last = null;
        current = null;
        temp = null;
    }

    /**
     * Produces an empty list of the same class. Subclass fields are copied shallowly, and temp
     * keeps its reference.
     */
    @Override
    public MyLinkedList clone()
    {
        MyLinkedList tempc = null;
        try
        {
            tempc = (MyLinkedList) super.clone();
            tempc.nNodes = 0;
            tempc.current = null;
            tempc.first = null;
            tempc.last = null;
        } catch (CloneNotSupportedException ex)
        {
            ex.printStackTrace();
        }
        return tempc;
    }

    /**
     * Returns true if the current node is not null.
     * Otherwise returns false.
     **/

    public final boolean hasNode()
    {
        if (current == null)
            return false;
        else
            return true;
    }

    /**
     * Returns true if the list has a node before the current node.
     * Otherwise returns false.
     **/

    public final boolean previousHasNode()
    {
        if (current == null)
            return false;

        if (current.previous == null)
            return false;
        else
            return true;
    }

    /**
     * Returns true if the list has a node after the current node.
     * Otherwise returns false.
     **/

    public final boolean nextHasNode()
    {
        if (current == null)
            return false;

        if (current.next == null)
            return false;
        else
            return true;
    }

    /**
     * Sets the current node to the first node of the list.
     **/

    public final void head()
    {
        current = first;
    }

    /**
     * Sets the current node to the last node of the list.
     **/

    public final void tail()
    {
        current = last;
    }

    /**
     * Appends object o to the end of the list. If the list was empty the new
     * node also becomes the current node; otherwise the current node is
     * left unchanged.
     * o can be null.
     **/

    public void append(Object o)
    {
        // The new node links back to the old last, which is null when the list is empty.
        Node node = new Node(last, null, o);

        if (nNodes == 0)
        {
            first = node;
            current = node;
        } else
            last.next = node;

        last = node;
        nNodes++;
    }

    /**
     * Inserts object o into the list just before the current node. If the
     * list is empty o becomes the first (and also the last) element of
     * the list and is made the current node. If the current node is pointing
     * to the first of the list, o becomes the first node of the list.
     * o can be null.
     **/

    public void insert(Object o)
    {
        if (nNodes == 0)
        {
            Node node = new Node(null, null, o);
            last = node;
            first = node;
            current = node;
        } else
        {
            // On a non-empty list current must be non-null. last never changes here, since the new
            // node always sits before current.
            Node node = new Node(current.previous, current, o);

            if (current != first)
                current.previous.next = node;
            else
                first = node;

            current.previous = node;
        }
        nNodes++;
    }

    /**
     * Returns the object communicated to the current node of the list, then
     * sets the current node to the next node in the list. If there is
     * no next node, the current node will become null.
     **/

    public final Object getDoNext()
    {
        // current must be non-null. temp keeps the returned node after current moves on.
        temp = current;
        current = current.next;
        return temp.data;
    }

    /**
     * Returns the object communicated to the current node of the list, then
     * sets the current node to the previous node in the list. If there is
     * no previous node, the current node will become null.
     **/

    public final Object getDoPrevious()
    {
        temp = current;
        current = current.previous;
        return temp.data;
    }

    /**
     * Returns the object communicated to the first node in the list.
     **/

    public final Object getFirst()
    {
        return first.data;
    }

    /**
     * Returns the object communicated to the last node in the list.
     **/

    public final Object getLast()
    {
        return last.data;
    }

    /**
     * Returns the object communicated to the current node in the list.
     **/

    public final Object getCurrent()
    {
        return current.data;
    }

    /**
     * Moves the current node to the next node of the list.
     **/

    public final void next()
    {
        current = current.next;
    }

    /**
     * Moves the current node to the previous node in the list.
     **/

    public final void previous()
    {
        current = current.previous;
    }

    /**
     * Returns the number of elements in the list.
     **/

    public final int size()
    {
        return nNodes;
    }

    /**
     * Removes the current node from the list and sets the current node
     * to the next node in the list. If there is no next node the current
     * node becomes null.
     **/

    public void deleteCurrentDoNext()
    {
        // For two or more nodes current must be non-null, or this throws.
        if (nNodes == 0)
            return;

        if (nNodes == 1)
        {
            first = null;
            last = null;
            current = null;
        } else
        {
            if (current == first)
            {
                current.next.previous = null;
                first = current.next;
            } else if (current == last)
            {
                current.previous.next = null;
                last = current.previous;
            } else
            {
                current.previous.next = current.next;
                current.next.previous = current.previous;
            }

            // The removed node keeps its own next link, so this still reaches its successor.
            current = current.next;
        }
        nNodes--;
    }

    /**
     * Removes the current node from the list and sets the current node
     * to the previous node in the list. If there is no previous node the current
     * node becomes null.
     **/

    public void deleteCurrentDoPrevious()
    {
        if (nNodes == 0)
            return;

        if (nNodes == 1)
        {
            first = null;
            last = null;
            current = null;
        } else
        {
            if (current == first)
            {
                current.next.previous = null;
                first = current.next;
            } else if (current == last)
            {
                current.previous.next = null;
                last = current.previous;
            } else
            {
                current.previous.next = current.next;
                current.next.previous = current.previous;
            }
            // The removed node keeps its own previous link, so this still reaches its predecessor.
            current = current.previous;
        }
        nNodes--;
    }

    /**
     * Removes the first node from the list. If the current node was also pointing
     * to the first node, the current node becomes null.
     **/

    public void deleteFirst()
    {
        if (nNodes == 0)
            return;

        if (nNodes == 1)
        {
            first = null;
            last = null;
            current = null;
        } else
        {
            // Clearing the cursor keeps it from pointing at the removed node.
            if (current == first)
                current = null;

            first.next.previous = null;
            first = first.next;

        }
        nNodes--;
    }

    /**
     * Removes the last node of the list. If the current node was also pointing
     * to the last node, the current node becomes null.
     **/

    public void deleteLast()
    {
        if (nNodes == 0)
            return;

        if (nNodes == 1)
        {
            first = null;
            last = null;
            current = null;
        } else
        {
            // Clearing the cursor keeps it from pointing at the removed node.
            if (current == last)
                current = null;

            last.previous.next = null;
            last = last.previous;
        }
        nNodes--;
    }

    /**
     * Clears the list of all nodes and leaves the current node
     * pointing to null.
     **/

    public void clear()
    {
        first = null;
        last = null;
        current = null;
        nNodes = 0;
    }

    /**
     * Returns true if the current node is the last in the list, or returns
     * false if it is not.
     **/

    public boolean isLast()
    {
        // current must be non-null.
        if (current.next == null)
            return true;
        return false;
    }

    /**
     * Sets the current node to the one at the index specified, and returns
     * the object communicated to that node.
     **/

    public Object getAt(int index)
    {
        Object object = null;
        head();
        int i = 0;
        while (hasNode())
        {
            if (index == i)
            {
                object = getCurrent();
                break;
            }
            next();
            i++;
        }

        return object;
    }

    public void debug()
    {
        // Requires a non-null current node holding non-null data.
        System.out.println("Current: " + current.data.toString());
    }

}
