/*
 * Pairs an attach operation and a detach operation for a view of type T.
 */
package app;

import android.view.View;

public interface ViewAttacher<T extends View>
{
    void attach(T view);
    
    void detach(T view);
}
