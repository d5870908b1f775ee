/*
 * Helpers for a SchemaRule. One picks the drawable to use from an explicit value, a resource id or
 * a fallback. Another decides from the rule's precision whether the rule applies. The class also
 * exposes one shared SchemaRuleDefaults.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public final class SchemaRuleUtils {

    private static final SchemaRuleDefaults INSTANCE = new SchemaRuleDefaults((byte) 0);

    public static final SchemaRuleDefaults getInstance() {
        return INSTANCE;
    }

    /**
     * An explicit drawable always wins. Otherwise a resource id of 0 gives null, any other id is
     * loaded with the rule's context, and a null id falls back to drawable2. For example, (null,
     * 5, d2) loads resource 5 and (null, null, d2) returns d2.
     */
    public static final Drawable resolveDrawable(SchemaRule transformation, Drawable drawable, java.lang.Integer num, Drawable drawable2) {
        if (drawable == null) {
            if (num != null) {
                if (num.intValue() == 0) {
                    drawable = null;
                } else {
                    drawable = Drawables.getDrawable(transformation.context, num.intValue());
                }
            } else {
                drawable = drawable2;
            }
        }
        return drawable;
    }

    public static final boolean shouldApply(SchemaRule transformation) {
        switch (transformation.precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                // Also true when the target's ImageView is the very view the size is taken from
                return transformation.defined.sizeResolver == null
                        && transformation.sizeResolver instanceof ScreenStateMachine
                        || transformation.target instanceof ViewTarget
                        && transformation.sizeResolver instanceof ViewSizeResolver
                        && ((ViewTarget) transformation.target).getView() instanceof ImageView
                        && ((ViewTarget) transformation.target).getView()
                        == ((ViewSizeResolver) transformation.sizeResolver).getView();
            // Any other precision value throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
