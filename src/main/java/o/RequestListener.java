/*
 * Declares the callbacks a request reports through and a Dispatcher that sends one event to many
 * listeners. Each Registration pairs a listener with a Handler. Each notify method walks the
 * registration list and, for every entry, passes that entry's handler and a task built from this
 * dispatcher and the listener to HandlerHelper.runOn.
 */
package o;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listener for request events, with a dispatcher that posts them to registered handlers. */
public interface RequestListener {

  void onPending(int requestCode,
          RequestSource.RequestId request);

  void onProgress(int requestCode,
          RequestSource.RequestId request,
          int percentReady);

  void onStart(int requestCode,
          RequestSource.RequestId request);

  void onSuccess(int requestCode,
          RequestSource.RequestId request);

  void onFailure(int requestCode,
          RequestSource.RequestId request, Exception error);

  void onCancel(int requestCode,
          RequestSource.RequestId request);

  final class Dispatcher {
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot. Registrations added or removed while a
     * notify loop runs do not change that pass and cause no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Registration> registrations;

    public final int requestCode;
    public final RequestSource.RequestId request;

    /**
     * Starts with a new empty list, request code 0 and no request.
     */
    public Dispatcher() {
      this(new CopyOnWriteArrayList<>(), 0, null);
    }

    public Dispatcher(
            CopyOnWriteArrayList<Registration> registrations,
            int requestCode,
            RequestSource.RequestId request) {
      // The list is kept by reference, not copied, so entries the caller adds to its own list
      // later are seen here too.
      this.registrations = registrations;
      this.requestCode = requestCode;
      this.request = request;
    }

    /**
     * The task gets this argument, not the requestCode field, so the two can differ.
     */
    public final void notifySuccess(int requestCode) {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        // Each registration gets its own task. With three registrations, three tasks go to
        // HandlerHelper.runOn, each with that registration's handler.
        HandlerHelper.runOn(
                registration.handler,
                new NotifySuccessTask(this, listener, requestCode));
      }
    }

    public final void notifyCancel() {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        HandlerHelper.runOn(
                registration.handler,
                new NotifyCancelTask(this, listener));
      }
    }

    /**
     * The same exception instance goes into every listener's task.
     */
    public final void notifyFailure(final Exception e) {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        HandlerHelper.runOn(
                registration.handler,
                new NotifyFailureTask(this, listener, e));
      }
    }

    public final void notifyPending() {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        HandlerHelper.runOn(
                registration.handler,
                new NotifyPendingTask(this, listener));
      }
    }

    public final void notifyStart() {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        HandlerHelper.runOn(
                registration.handler,
                new NotifyStartTask(this, listener));
      }
    }

    public final void notifyProgress() {
      Iterator<Registration> it = registrations.iterator();
      while (it.hasNext()) {
        final Registration registration = it.next();
        final RequestListener listener = registration.listener;
        HandlerHelper.runOn(
                registration.handler,
                new NotifyProgressTask(this, listener));
      }
    }

    /**
     * The fields are public and not final, so an entry can be repointed while it is in the list. A
     * later notify reads whatever handler and listener the entry holds at that moment.
     */
    public static final class Registration {
      public Handler handler;
      public RequestListener listener;

      public Registration(Handler handler, RequestListener listener) {
        this.handler = handler;
        this.listener = listener;
      }
    }
  }
}
