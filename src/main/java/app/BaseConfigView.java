/*
 * Adds no behaviour to View; its one constructor takes the context and attributes that XML
 * inflation passes.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that app.LegacyConfigView extends. */
public class BaseConfigView extends View {
    public BaseConfigView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
