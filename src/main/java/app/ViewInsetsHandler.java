/*
 * Callback that takes a view and its insets and returns the insets to use.
 */
package app;

import android.view.View;

public interface ViewInsetsHandler {
    ViewInsets applyInsets(View view, ViewInsets insets);
}
