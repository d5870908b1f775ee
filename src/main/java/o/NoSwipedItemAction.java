/*
 * Stateless zero-argument callback that logs a warning, under DownloadFragment's tag, that there
 * is no swiped item to add, then returns Unit.
 */
package o;

import com.bt.tv.common.reporting.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoSwipedItemAction extends Lambda implements Function0 {
    /**
     * A single shared instance is enough because the action holds no state.
     */
    public static final NoSwipedItemAction INSTANCE = new NoSwipedItemAction();

    @Override
    public final Object invoke() {
        Log.w(DownloadFragment.access$getTAG$cp(), "No swiped item to add");
        return Unit.INSTANCE;
    }

    NoSwipedItemAction() {
        super(0);
    }
}
