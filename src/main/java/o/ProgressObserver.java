/*
 * Observer that receives ProgressUpdate values through onUpdate.
 */
package o;

public interface ProgressObserver
    extends ObserverBase
{

    public abstract void onUpdate(ProgressUpdate update);
}
