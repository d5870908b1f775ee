/*
 * Binds a request to a view through a per-view tag from ViewTargetTags. Starting makes this the
 * tag's current request after stopping the previous one, and stopping disposes the job passed to
 * the constructor and removes this request and a tracked target from the tracker. getSize keeps
 * one coroutine job per tag by disposing the old job before launching a new one on the main
 * dispatcher. The size-callback methods only log the callback.
 */
package o;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * A request bound to a view target. It is tracked while started and disposes its job when stopped.
 */
public final class ViewTargetRequest implements Request {
  final RequestScope requestScope;
  final RequestQueue requestQueue;
  private final ViewTarget<?> target;
  private final RequestTracker tracker;
  private final Disposable job;

  public ViewTargetRequest(RequestScope requestScope, RequestQueue requestQueue, ViewTarget<?> target, RequestTracker tracker, Disposable disposable) {
    this.requestScope = requestScope;
    this.requestQueue = requestQueue;
    this.target = target;
    this.tracker = tracker;
    this.job = disposable;
  }

  @Override
  public void begin() {
    // A Request cannot be started unless its view is attached to a window.
    if (target.getView().isAttachedToWindow())
      return;

    // For a detached view, the tag's previous request is stopped and this one is installed before
    // the CancellationException is thrown, so the tag still points here afterwards.
    RequestTag RequestTag = ViewTargetTags.getOrCreate(target.getView());
    ViewTargetRequest ViewTargetRequest = RequestTag.currentRequest;
    if (ViewTargetRequest != null)
      ViewTargetRequest.onStop();
    RequestTag.currentRequest = this;
    throw new CancellationException("'ViewTarget.view' must be attached to a window.");
  }

  @Override
  public void onStart() {
    // A target that is itself a tracked request is untracked and then tracked again after this
    // one.
    tracker.track((TrackedRequest) this);
    if (target instanceof TrackedRequest) {
      tracker.untrack((TrackedRequest) target);
      tracker.track((TrackedRequest) target);
    }

    RequestTag RequestTag = ViewTargetTags.getOrCreate(target.getView());
    ViewTargetRequest ViewTargetRequest = RequestTag.currentRequest;
    if (ViewTargetRequest != null) {
      ViewTargetRequest.onStop();
    }
    RequestTag.currentRequest = this;
  }

  public void onStop() {
    // This disposes the constructor's job, not the tag.job that getSize launches.
    job.dispose(null);
    if (target instanceof TrackedRequest) {
      tracker.untrack((TrackedRequest) target);
    }
    tracker.untrack((TrackedRequest) this);
  }

  @Override
  public void getSize(SizeReadyCallback callback) {
    // Replace the job attached to the view's tag with a newly launched one.
    RequestTag tag = ViewTargetTags.getOrCreate(target.getView());
    // Locking on the tag makes dispose-then-replace of tag.job one step for every caller that
    // synchronizes on the same tag.
    synchronized (tag) {
      Disposable jobRef = tag.job;
      if (jobRef != null) {
        jobRef.dispose(null);
      }
      tag.job = BuildersKt.launch(
        (CoroutineScope) GlobalScopeHolder.scope,
        (CoroutineContext) DispatcherHolder
        .getDispatchers()
        .getMain(),

        null,

        (Function2) (new LaunchBlock(tag, null)),
        2);

      tag.pending = null;
    }

  }

  @Override
  public void clearCallback(SizeReadyCallback callback) {
    Logger.log(callback, "");
  }

  @Override
  public void checkCallback(SizeReadyCallback callback) {
    Logger.log(callback, "");
  }

  @Override
  public void addCallback(SizeReadyCallback callback) {
    Logger.log(callback, "");
  }

  @Override
  public void cancelCallback(SizeReadyCallback callback) {
    Logger.log(callback, "");
  }

  @Override
  public void removeCallback(SizeReadyCallback callback) {
    Logger.log(callback, "");
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
