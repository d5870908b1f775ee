/*
 * Pairs a View with a boolean flag for initializeConfigurationUpdates, comparing and hashing by
 * both. Its suspending read first tries to build a makeEmitter from two ServiceProvider values
 * that makeCustomEventController computes from this state. If either value is null, read suspends
 * the caller and leaves completion to a pre-draw listener on the view's ViewTreeObserver.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ViewState<T extends View> implements initializeConfigurationUpdates<T>
{
    private final boolean enabled;
    private final T view;
    
    public ViewState(final T view, final boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ViewState && Intrinsics.areEqual(this.view, ((ViewState)o).view) && this.enabled == ((ViewState)o).enabled);
    }
    
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash values Boolean.hashCode uses for true and false.
        return this.view.hashCode() * 31 + (this.enabled ? 1231 : 1237);
    }
    
    @Override
    public final T read() {
        return this.view;
    }
    
    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return this.enabled;
    }
    
    // Returns the result at once when both values are known, otherwise waits for the next pre-draw pass.
    @Override
    public final Object read(final Continuation continuation) {
        final ServiceProvider first = makeCustomEventController.write(this);
        makeEmitter resolved = null;
        if (first != null) {
            // The second value is computed only when the first is non-null.
            final ServiceProvider second = makeCustomEventController.AudioAttributesCompatParcelizer(this);
            if (second != null) {
                resolved = new makeEmitter(first, second);
            }
        }
        Object o;
        if (resolved != null) {
            o = resolved;
        }
        else {
            final onStartTrackingTouch pending = new onStartTrackingTouch<>(togglePlayback.AudioAttributesCompatParcelizer(continuation), 1);
            pending.AudioAttributesImplBaseParcelizer();
            final onProgressChanged cachedContinuation = (onProgressChanged) pending;
            // One observer instance is captured and shared by the listener and by the handler
            // registered below, so both refer to the same ViewTreeObserver.
            final ViewTreeObserver viewTreeObserver = this.read().getViewTreeObserver();
            final makeCustomEventController$RemoteActionCompatParcelizer listener = new makeCustomEventController$RemoteActionCompatParcelizer(this, viewTreeObserver, cachedContinuation);
            viewTreeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)listener);
            cachedContinuation.write((Function1)new makeCustomEventController$AudioAttributesCompatParcelizer(this, viewTreeObserver, listener));
            // Either an already available result or COROUTINE_SUSPENDED; returning the marker
            // tells the Kotlin coroutine machinery that the caller will be resumed later through
            // its continuation.
            o = pending.AudioAttributesImplApi26Parcelizer();
            if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
                Intrinsics.checkNotNullParameter(continuation, "");
            }
        }
        return o;
    }
}
