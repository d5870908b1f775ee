/*
 * A deprecated view that adds no behaviour to BaseConfigView; the one-argument constructor
 * delegates with a null attribute set.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyConfigView extends BaseConfigView {
    public LegacyConfigView(Context context) {
        this(context, null);
    }

    public LegacyConfigView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
