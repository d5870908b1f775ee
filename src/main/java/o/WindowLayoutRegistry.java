/*
 * Shares window layout updates among listeners by grouping them per Context, so the window layout
 * component gets one consumer per context however many listeners ask. Two maps are kept in step:
 * one from each context to its listener group, and one from each listener back to its context for
 * unregistering. Every read or change of either map, and each call into the component, happens
 * while the single lock is held.
 */
package o;

import app.RuntimeChecks;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutRegistry implements LayoutInfoBackend {
    private final Map<DataListener<LayoutInfo>, Context> contextsByListener;
    private final ReentrantLock lock;
    private final Map<Context, LayoutListenerGroup> sessionsByContext;
    private final WindowLayoutComponent windowLayoutComponent;

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent) {
        RuntimeChecks.checkNotNull((Object) windowLayoutComponent, "");
        this.windowLayoutComponent = windowLayoutComponent;
        this.lock = new ReentrantLock();
        // LinkedHashMap keeps insertion order; a context's entry is removed once its group has no
        // listeners.
        this.sessionsByContext = new LinkedHashMap();
        this.contextsByListener = new LinkedHashMap();
    }

    @Override
    public final void registerListener(Context context, Executor executor, DataListener<LayoutInfo> listener) {
        RuntimeChecks.checkNotNull((Object) context, "");
        RuntimeChecks.checkNotNull((Object) executor, "");
        RuntimeChecks.checkNotNull(listener, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            LayoutListenerGroup existingGroup = this.sessionsByContext.get(context);
            UnitValue added;
            // An existing group for this context just gains the listener, and the component is not
            // called again.
            if (existingGroup != null) {
                existingGroup.addListener(listener);
                this.contextsByListener.put(listener, context);
                added = UnitValue.INSTANCE;
            } else {
                added = null;
            }
            // First listener for this context: the group is stored and given the listener before
            // the group is registered with the component.
            if (added == null) {
                WindowLayoutRegistry windowLayoutRegistry = this;
                LayoutListenerGroup listenerGroup = new LayoutListenerGroup(context);
                windowLayoutRegistry.sessionsByContext.put(context, listenerGroup);
                windowLayoutRegistry.contextsByListener.put(listener, context);
                listenerGroup.addListener(listener);
                windowLayoutRegistry.windowLayoutComponent.addWindowLayoutInfoListener(context, (Consumer) listenerGroup);
            }
            UnitValue done = UnitValue.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void unregisterListener(DataListener<LayoutInfo> listener) {
        RuntimeChecks.checkNotNull(listener, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Context context = this.contextsByListener.get(listener);
            // A listener that was never registered, or was already removed, is ignored.
            if (context == null) {
                return;
            }
            LayoutListenerGroup listenerGroup = this.sessionsByContext.get(context);
            if (listenerGroup == null) {
                return;
            }
            listenerGroup.removeListener(listener);
            this.contextsByListener.remove(listener);
            // When the last listener leaves a context, the group is unregistered from the
            // component and dropped, so a later register for that context starts a fresh group.
            if (listenerGroup.listeners.isEmpty()) {
                this.sessionsByContext.remove(context);
                this.windowLayoutComponent.removeWindowLayoutInfoListener((Consumer) listenerGroup);
            }
            UnitValue done = UnitValue.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
