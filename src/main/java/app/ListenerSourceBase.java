/*
 * Shares one source among many listeners, keeping a list of registered ones and a set of enabled
 * ones, and maps changes in them to subclass hooks. The first register binds the caller's looper
 * and runs onStart; the last unregister clears all state and runs onStop. Between those,
 * onFirstListenerAdded and onListenersEmpty fire only when the enabled set turns non-empty or
 * empty. Subclasses publish loaders through setCurrentLoader, and update and handler callbacks
 * queue in two public dispatchers.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ListenerSourceBase implements ListenableSource {
    /**
     * Set by each register call, so the last one wins; null before the first and after the last
     * unregister.
     */
    private AudioAttributesImpl audioAttributes;
    private Loader2 currentLoader;
    /**
     * Enabled listeners; a set, so enabling the same listener twice leaves one entry.
     */
    private final HashSet<ListenableSource.Listener> activeListeners = new HashSet<>(1);
    private Looper looper;
    private final ArrayList<ListenableSource.Listener> listeners = new ArrayList<>(1);
    public final UpdateListener.Dispatcher updates = new UpdateListener.Dispatcher();
    public final HandlerCallback.Dispatcher handlerCallbacks = new HandlerCallback.Dispatcher();

    protected final void setCurrentLoader(Loader2 loader) {
        this.currentLoader = loader;
        // Every registered listener is told, enabled or not.
        for (ListenableSource.Listener listener : this.listeners) {
            listener.onLoaderChanged(this, loader);
        }
    }

    /**
     * True only when some listener is enabled; registered but disabled listeners do not count.
     */
    protected final boolean hasListeners() {
        return !this.activeListeners.isEmpty();
    }

    protected final AudioAttributesImpl getAudioAttributes() {
        AudioAttributesImpl audioAttributesImpl = this.audioAttributes;
        if (audioAttributesImpl != null) {
            return audioAttributesImpl;
        }
        // Reached before the first register or after the last unregister, when no attributes are
        // held.
        throw new IllegalStateException();
    }

    @Override
    public final void scheduleUpdate(Handler handler, UpdateListener updateListener) {
        this.updates.entries.add(new UpdateListener.Dispatcher.Entry(handler, updateListener));
    }

    @Override
    public final void unscheduleUpdate(UpdateListener updateListener) {
        UpdateListener.Dispatcher dispatcher = this.updates;
        Iterator<UpdateListener.Dispatcher.Entry> it = dispatcher.entries.iterator();
        while (it.hasNext()) {
            UpdateListener.Dispatcher.Entry next = it.next();
            // Matches by identity, so each entry holding this exact listener is removed.
            if (next.listener == updateListener) {
                dispatcher.entries.remove(next);
            }
        }
    }

    @Override
    public final void scheduleOnHandler(Handler handler, HandlerCallback handlerCallback) {
        this.handlerCallbacks.entries.add(new HandlerCallback.Dispatcher.Entry(handler, handlerCallback));
    }

    @Override
    public final void unscheduleOnHandler(HandlerCallback handlerCallback) {
        HandlerCallback.Dispatcher dispatcher = this.handlerCallbacks;
        Iterator<HandlerCallback.Dispatcher.Entry> it = dispatcher.entries.iterator();
        while (it.hasNext()) {
            HandlerCallback.Dispatcher.Entry next = it.next();
            if (next.listener == handlerCallback) {
                dispatcher.entries.remove(next);
            }
        }
    }

    @Override
    public final void register(ListenableSource.Listener listener, StartContext startContext, AudioAttributesImpl audioAttributesImpl) {
        Looper myLooper = Looper.myLooper();
        Looper looper2 = this.looper;
        // All registrations must happen on the looper of the first one.
        if (looper2 == null || looper2 == myLooper) {
            this.audioAttributes = audioAttributesImpl;
            Loader2 loader = this.currentLoader;
            this.listeners.add(listener);
            if (this.looper == null) {
                this.looper = myLooper;
                // First listener: enabled at once, and onStart runs instead of
                // onFirstListenerAdded.
                this.activeListeners.add(listener);
                onStart(startContext);
            } else if (loader != null) {
                boolean isEmpty = this.activeListeners.isEmpty();
                this.activeListeners.add(listener);
                if (isEmpty) {
                    onFirstListenerAdded();
                }
                listener.onLoaderChanged(this, loader);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void enable(ListenableSource.Listener listener) {
        boolean isEmpty = this.activeListeners.isEmpty();
        this.activeListeners.add(listener);
        // Fires only on the change from empty to non-empty, so a second enable or a duplicate does
        // nothing.
        if (isEmpty) {
            onFirstListenerAdded();
        }
    }

    @Override
    public final void disable(ListenableSource.Listener listener) {
        boolean isEmpty = this.activeListeners.isEmpty();
        this.activeListeners.remove(listener);
        // Fires only when this call empties the set; removing an absent listener from an empty set
        // does nothing.
        if (!isEmpty && this.activeListeners.isEmpty()) {
            onListenersEmpty();
        }
    }

    @Override
    public final void unregister(ListenableSource.Listener listener) {
        this.listeners.remove(listener);
        // Last listener gone: everything resets so the next register counts as first and calls
        // onStart again; onListenersEmpty is not called here.
        if (this.listeners.isEmpty()) {
            this.looper = null;
            this.currentLoader = null;
            this.audioAttributes = null;
            this.activeListeners.clear();
            onStop();
            return;
        }
        // Other listeners remain, so only this one is disabled, which can trigger
        // onListenersEmpty.
        disable(listener);
    }

    @Override
    public void update(SourceItem sourceItem) {
    }

    @Override
    public boolean isSingleItem() {
        return true;
    }

    @Override
    public boolean canUpdate(SourceItem sourceItem) {
        return false;
    }

    @Override
    public Loader2 getInitialLoader() {
        return null;
    }

    protected abstract void onStart(StartContext startContext);

    protected abstract void onStop();

    protected void onFirstListenerAdded() {
    }

    protected void onListenersEmpty() {
    }
}
