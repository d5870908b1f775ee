/*
 * Ignores the value it is given and runs the fragment's resume handling, but only while the
 * fragment is still added.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** Once the downloads are queued again, the list is loaded again. */
final class DownloadFragment$RedownloadCallback extends Lambda implements Function1 {
    private final DownloadFragment fragment;

    DownloadFragment$RedownloadCallback(DownloadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        if (fragment.isAdded()) {
            DownloadFragment.handleResume(fragment);
        }
        return Unit.INSTANCE;
    }
}
