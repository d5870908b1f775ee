/*
 * Gives UI components a typed view and an attached flag.
 */
package o;

import android.view.View;

public interface ViewProvider<T extends View> extends UiComponent {
    T getView();
    boolean isAttached();
}
