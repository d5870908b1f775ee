/*
 * Base for handlers that build a callable from parameters and a view, with an offset pair.
 */
package o;

import android.view.View;

public abstract class ViewActionHandler {
    public float offsetX;
    public float offsetY;

    public abstract CallableWithParametersWith5 create(CallableWithParameters parameters, View view);

    /**
     * Returns false by default, so an action counts as unhandled.
     */
    public boolean onAction(CallableWithParameters parameters, int action) {
        return false;
    }
}
