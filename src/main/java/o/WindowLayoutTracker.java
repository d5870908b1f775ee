/*
 * Receives window layout updates, translates each one into a LayoutInfo using the stored Context,
 * caches the latest result and passes it to the registered listeners. A single ReentrantLock
 * guards both the cache and the listener set, so adding, removing and broadcasting are serialized.
 * Listeners are called while that lock is held.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import app.ValueConsumer;

public final class WindowLayoutTracker implements ValueConsumer, Consumer {
    private final Context context;
    private final ReentrantLock lock;
    /**
     * LinkedHashSet keeps listeners in registration order and ignores a listener added a second
     * time.
     */
    final Set<ValueConsumer<LayoutInfo>> listeners;
    private LayoutInfo latestInfo;

    public WindowLayoutTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public final void addListener(ValueConsumer<LayoutInfo> listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            LayoutInfo info = this.latestInfo;
            // A new listener gets the cached layout right away, before it joins the set, so it
            // need not wait for the next update; before the first update it gets nothing.
            if (info != null) {
                listener.accept(info);
            }
            this.listeners.add(listener);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void removeListener(ValueConsumer<LayoutInfo> listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.listeners.remove(listener);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void update(WindowLayoutInfo windowLayoutInfo) {
        Intrinsics.checkNotNullParameter(windowLayoutInfo, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The translated info is cached before the broadcast, so a listener added later
            // receives this same object.
            LayoutInfo layoutInfo = LayoutInfoAdapter.translate(this.context, windowLayoutInfo);
            this.latestInfo = layoutInfo;
            Iterator<ValueConsumer<LayoutInfo>> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().accept(layoutInfo);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Entry point for the window extensions Consumer; the cast requires the value to be a
     * WindowLayoutInfo.
     */
    @Override
    public final void accept(Object obj) {
        update((WindowLayoutInfo) obj);
    }
}
