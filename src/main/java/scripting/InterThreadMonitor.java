package scripting;

import java.io.Serializable;

/** Monitor used to exchange commands and values between the worker thread and the main (GUI) thread.
 */
public class InterThreadMonitor implements Serializable {
    /**
     * Results and messages each pass through a one-slot handoff guarded by this object's lock. The
     * producer waits while its full flag is set, the consumer waits while it is clear, and each
     * side calls notifyAll after changing the flag, so a paused producer is woken too.
     */
    private InterThreadBuffer resultsIn, resultsOut;
    private boolean isRunning = false, resultsBufferFull, paused, stopPending;
    private String message;
    private boolean messageBufferFull;
    private String errorMessage, comment;

    /** Creates a new monitor.
     *
     * @param nChannels The length of the vectors that will be transferred through the monitor.
     */
    public InterThreadMonitor(int nChannels) {
	resultsIn = new InterThreadBuffer(nChannels);
	resultsOut = new InterThreadBuffer(nChannels);
	resultsBufferFull = false;
	paused = false;
    message = "";
    messageBufferFull = false;
    errorMessage = "";
	comment = "";
    }

    /** Creates a new monitor with buffers of length zero.
     *
     */
    public InterThreadMonitor() {
	resultsIn = new InterThreadBuffer(0);
	resultsOut = new InterThreadBuffer(0);
	resultsBufferFull = false;
	paused = false;
    message = "";
    messageBufferFull = false;
    errorMessage = "";
	comment = "";
    }

    /** Determines whether the monitor is running.
     *
     * @return True if the monitor is running.
     */
    public boolean isRunning() {
	return isRunning;
    }

    /** Informs the monitor that the process has started working.
     */
    public void running() {
	isRunning = true;
	stopPending = false;
    }

    /** Sets the monitor to not-running.
     */
    public synchronized void notRunning() {
	// While an unread result is pending, isRunning stays true so getResults can still return it;
	// getResults stops the monitor once it has. A waiting thread is woken either way.
	if (!resultsBufferFull && isRunning)
	{
	    isRunning = false;
	}
	else
	    stopPending = isRunning;
	notifyAll();
    }

    /** Stops the job and marks the results buffer as empty.
     */
    public synchronized void abort() {
	// Unlike notRunning, this discards any pending result.
	isRunning = false;
	resultsBufferFull = false;
	notifyAll();
    }

    /** Sets a buffer of values and/or commands from the worker thread. If the given buffer represents the command
     * InterThreadCommand.init, new buffers of the size given by its parameter are created.
     *
     * @param resultsInBuffer InterThreadBuffer to be copied into the new buffer.
     */
    public synchronized void newResults(InterThreadBuffer resultsInBuffer) {
	// Only continue if self is running.
	if (isRunning) {
	    // An interrupt does not end a wait; the condition is checked again. Stopping the monitor
	    // releases the wait.
	    while (isRunning && resultsBufferFull)
	    {
		try {
		    wait();
		} catch (InterruptedException ex) {

		}
	    }

	    if (resultsInBuffer.getCommand() == Names.interThreadCommands.init) {
		// init replaces both buffers with arrays whose length is the parameter, so later copies of
		// that length fit.
		resultsIn = new InterThreadBuffer(resultsInBuffer.getParameter());
		resultsOut = new InterThreadBuffer(resultsInBuffer.getParameter());
	    }

	    resultsIn.copyFrom(resultsInBuffer);

	    // The data is already copied in, but the full flag is set only after a pause ends, so the
	    // consumer cannot take it while paused.
	    while (paused && isRunning) {
		try {
		    wait();
		} catch (InterruptedException ex) {

		}
	    }

	    resultsBufferFull = true;
	    notifyAll();
	}
    }

    /** Gets a buffer of values and/or commands from the tool. This is executed by the main thread
     * and performs a copy. This blocks the execution while there are no new results if self is running.
     * Otherwise empties the output buffer.
     */
    public synchronized InterThreadBuffer getResults() {
	// The same resultsOut object is returned on every call, and the next call overwrites it, so
	// callers must copy what they keep. Once stopped, it comes back marked doNothing.
	while (!resultsBufferFull && isRunning) {
	    try {
		wait();
	    } catch (InterruptedException ex) {

	    }
	}

	if (isRunning) {
	    resultsOut.copyFrom(resultsIn);
	}
	else
	    resultsOut.setEmpty();

	// The slot is freed even when stopped, so it never stays full.
	resultsBufferFull = false;
	if (stopPending)
	    isRunning = stopPending = false;
	notifyAll();
	return resultsOut;
    }

    /** Pauses the monitor.
     */
    public synchronized void pause() {
	paused = true;
    }

    /** Resumes the monitor.
     */
    public synchronized void resume() {
	paused = false;
	notifyAll();
    }

    /** Reveals whether the monitor is paused.
     * @return True if the monitor is paused.
     */
    public boolean isPaused() {
	return paused;
    }

    @Override
    public String toString() {
	return "Monitor";
    }

    /** Appends an error message to the current list of messages.
     * @param error Error message.
     */
    public synchronized void appendErrorMessage (String error) {
	// Each error ends with a newline, while comments are joined with no separator.
	errorMessage = errorMessage.concat(error).concat("\n");
	}

    /** Appends a comment to the current list of comments.
     * @param comment Comment.
     */
    public synchronized void appendComment (String comment) {
	this.comment = this.comment.concat(comment);
	}

    /** Copies a message from the calling process/thread.
     *
     * @param message Message.
     */
    public synchronized void newMessage(String message) {
	// Only continue if self is running.
	if (isRunning) {
	    while (isRunning && messageBufferFull) {
		try {
		    wait();
		} catch (InterruptedException ex) {

		}
	    }

        this.message = new String(message);

	    while (paused && isRunning) {
		try {
		    wait();
		} catch (InterruptedException ex) {

		}
	    }

	    messageBufferFull = true;
	    notifyAll();
	}
    }

    /** Gets the last message from the buffer of messages.
     *
     * @return The last message.
     */
    public synchronized String getMessage() {
	while (!messageBufferFull && isRunning) {
	    try {
		wait();
	    } catch (InterruptedException ex) {

	    }
	}

        String toReturn = null;
	// Returns null once the monitor has stopped.
	if (isRunning) {
	    toReturn = new String(message);
	}

	messageBufferFull = false;
	notifyAll();
	return toReturn;
    }

    /** Reports whether the message was read.
     *
     * @return True if the message was not read.
     */
    public synchronized boolean hasMessage() {
	return messageBufferFull;
    }

    /** Returns a string with all the error messages.
     *
     * @return  A concatenation of all the error messages separated by new line characters.
     */
    public synchronized String getErrorMessage() {
	// Read and clear: a second call returns an empty string until a new error is appended.
	String toReturn = new String(errorMessage);
    errorMessage = "";
	return toReturn;
	}

    /** Returns a string with all the comments.
     *
     * @return  A concatenation of all the comments.
     */
    public synchronized String getComment() {
	String toReturn = new String(comment);
	comment = "";
	return toReturn;
	}

    /** Whether the error message was read.
     *
     * @return True if the error message was not read.
     */
    public synchronized boolean hasErrorMessage() {
	if (errorMessage.length()>0)
	    return true;
	else
	    return false;
	}

    /** Whether the comment was not read.
     *
     * @return True if the comment was not read.
     */
    public synchronized boolean hasComment() {
	if (comment.length()>0)
	    return true;
	else
	    return false;
	}

    /** Resets the list of error messages to an empty string.
     */
    public void resetErrorMessage() {
	errorMessage = "";
	}

    /** Resets the list of comments to an empty string.
     */
    public void resetComment() {
	comment = "";
	}
}
