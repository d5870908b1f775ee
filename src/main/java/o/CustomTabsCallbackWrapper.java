/*
 * Receives session events from the bound tabs service through the CallbackBinder stub and moves
 * them to the main thread. Each void event method first drops the event when no TabsCallback was
 * supplied. Otherwise it wraps its arguments in a matching Runnable and posts that to a Handler on
 * the main Looper. Binder calls arrive on binder threads, so posting keeps callback work on the UI
 * thread, in the order the events arrived. SessionServiceClient.newSession creates one wrapper per
 * session and hands it to the service.
 */
package o;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

final class CustomTabsCallbackWrapper extends CallbackBinder.Stub {
    final SessionServiceClient client;
    final TabsCallback callback;
    /**
     * Bound to the main Looper in the constructor. Every posted Runnable therefore runs on the UI
     * thread, whatever thread delivered the binder call.
     */
    private Handler handler;

    CustomTabsCallbackWrapper(final SessionServiceClient client, final TabsCallback callback) {
        this.handler = new Handler(Looper.getMainLooper());
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onCodeEvent(final int n, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new CodeBundleRunnable(this, n, bundle));
    }

    @Override
    public final void onNamedExtra(final String s, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new NamedExtraRunnable(this, s, bundle));
    }

    /**
     * Unlike the other methods, this one answers synchronously on the calling binder thread and
     * posts nothing. It returns null without a callback, and otherwise returns
     * TabsCallback.emptyBundle() whatever the name and extras are.
     */
    @Override
    public final Bundle onNamedExtraWithResult(final String s, final Bundle bundle) {
        if (this.callback == null) {
            return null;
        }
        return TabsCallback.emptyBundle();
    }

    @Override
    public final void onBundleEvent(final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new BundleRunnable(this, bundle));
    }

    @Override
    public final void onNamedBundle(final String s, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new NamedBundleRunnable(this, s, bundle));
    }

    @Override
    public final void onUriResult(final int n, final Uri uri, final boolean b, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new UriRunnable(this, n, uri, b, bundle));
    }

    @Override
    public final void onIntPair(final int n, final int n2, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new IntPairBundleRunnable(this, n, n2, bundle));
    }

    @Override
    public final void onReadyExtras(final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ReadyExtrasRunnable(this, bundle));
    }

    @Override
    public final void onInts(final int n, final int n2, final int n3, final int n4, final int n5, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        // The five ints keep their order: n becomes first and n5 becomes fifth.
        this.handler.post(new IntsBundleRunnable(this, n, n2, n3, n4, n5, bundle));
    }

    @Override
    public final void onReadyBundle(final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ReadyBundleRunnable(this, bundle));
    }

    @Override
    public final void onExtraBundle(final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ExtraBundleRunnable(this, bundle));
    }
}
