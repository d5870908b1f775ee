/*
 * Supplies a dimension resource's pixel size as a float from the stored context; BTImageView wraps
 * it in a lazy value and uses it as the corner radius.
 */
package o;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BTImageView$DimensionProvider extends Lambda implements Function0 {
    private Context context;

    @Override
    public final Object invoke() {
        return (float) this.context.getResources().getDimensionPixelSize(2131166153);
    }

    BTImageView$DimensionProvider(Context context) {
        super(0);
        this.context = context;
    }
}
