/*
 * Wraps the platform MeasurementManager in suspending calls, turning its
 * executor-and-OutcomeReceiver callbacks into coroutine results. Each call builds a continuation
 * wrapper from the intercepted continuation, hands it to the platform inside a removeWaiter
 * receiver, and then returns the wrapper's result. That result is either the suspend marker or a
 * value that is already available.
 */
package o;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MeasurementManagerCompat {
  public static final Companion Companion = new Companion((byte)0);
  
  public abstract Object getMeasurementApiStatus(Continuation<? super java.lang.Integer> continuation);
  
  public abstract Object registerTrigger(Uri triggerUri, Continuation<? super Unit> continuation);
  
  public static final class Impl extends MeasurementManagerCompat {
    private final MeasurementManager measurementManager;
    
    /**
     * Static accessor that both suspending methods use to reach the wrapped manager.
     */
    public static final MeasurementManager getManager(Impl impl) {
      return impl.measurementManager;
    }
    
    public Impl(MeasurementManager measurementManager) {
      this.measurementManager = measurementManager;
    }
    
    @Override
    public final Object registerTrigger(Uri triggerUri, Continuation<? super Unit> continuation) {
      MeasurementManager measurementManager1 = getManager(this);
      // The receiver runs inline on whichever thread delivers the outcome, with no switch to
      // another executor.
      java.util.concurrent.Executor executor = Runnable::run;
      onStartTrackingTouch onStartTrackingTouch = new onStartTrackingTouch<>(togglePlayback.intercepted(continuation), 1);
      // Initialised before the platform call, so an outcome that arrives at once finds the wrapper
      // ready.
      onStartTrackingTouch.initialize();
      onProgressChanged onProgressChanged = (onProgressChanged)onStartTrackingTouch;
      // The platform reports the outcome to removeWaiter, which holds the same wrapper as its
      // continuation.
      measurementManager1.registerTrigger(triggerUri, executor, (OutcomeReceiver)new removeWaiter((Continuation)onProgressChanged));
      Object object = onStartTrackingTouch.getResult();
      // If the call is still pending, the suspend marker is returned. Otherwise the outcome value
      // is discarded and Unit.INSTANCE is returned.
      return (object == CoroutineSingletons.COROUTINE_SUSPENDED) ? object : Unit.INSTANCE;
    }
    
    @Override
    public final Object getMeasurementApiStatus(Continuation<? super java.lang.Integer> continuation) {
      MeasurementManager measurementManager1 = getManager(this);
      java.util.concurrent.Executor executor = Runnable::run;
      onStartTrackingTouch onStartTrackingTouch = new onStartTrackingTouch<>(togglePlayback.intercepted(continuation), 1);
      onStartTrackingTouch.initialize();
      onProgressChanged onProgressChanged = (onProgressChanged)onStartTrackingTouch;
      measurementManager1.getMeasurementApiStatus(executor, (OutcomeReceiver)new removeWaiter((Continuation)onProgressChanged));
      // Unlike registerTrigger, the status value is returned as is, or the suspend marker if the
      // status is still pending.
      return onStartTrackingTouch.getResult();
    }
    
    public Impl(Context context) {
      // Looks the manager up as a system service by class.
      this((MeasurementManager)context.getSystemService(MeasurementManager.class));
    }
  }
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(byte b) {
      this();
    }
  }
}
