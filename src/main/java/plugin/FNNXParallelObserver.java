/*
 * Contract for shared observers that one owner claims and releases, and that can be stopped or
 * aborted.
 */
package plugin;

public interface FNNXParallelObserver extends FNNXObject
{
	boolean own(FNNXObject object);
	void free();
	void terminate();
	void abort();
}
