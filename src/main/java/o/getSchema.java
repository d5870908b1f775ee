package o;

/**
 * Runnable built with six fixed values; when run it checks the receiver and code through the
 * path's checker. On rejection it passes a notificationTimestamp built from -4 with the flags. A
 * nonzero result from the url is passed on the same way. Otherwise it arranges for the callback to
 * get url, receiver and flags.
 */
public final class getSchema implements Runnable {
   public final setCustomPostPath path;
   public final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver;
   public final int code;
   public final int flags;
   public final targetUrl url;
   public final setCustomPostPath.write callback;

   public getSchema(setCustomPostPath path, anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver, int code, int flags, targetUrl url, setCustomPostPath.write callback) {
      this.path = path;
      this.receiver = receiver;
      this.code = code;
      this.flags = flags;
      this.url = url;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The fields are copied into locals, and the lambdas below capture these locals.
      setCustomPostPath path = this.path;
      anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver = this.receiver;
      int code = this.code;
      int flags = this.flags;
      targetUrl url = this.url;
      setCustomPostPath.write callback = this.callback;
      if (!path.IconCompatParcelizer.write(receiver, code)) {
         setCustomPostPath.IconCompatParcelizer(receiver, flags, new notificationTimestamp(-4));
      } else {
         int result = url.RemoteActionCompatParcelizer(receiver, code);
         if (result != 0) {
            setCustomPostPath.IconCompatParcelizer(receiver, flags, new notificationTimestamp(result));
         } else if (code == 27) {
            base64encoding base64encoding = new base64encoding(url, receiver, () -> {
               callback.write(url, receiver, flags);
            });
            base64encoding.run();
            path.IconCompatParcelizer.RemoteActionCompatParcelizer(receiver, code, new removeEvent());
         } else {
            // For every other code the callback is not called here; it is handed to the checker
            // with the receiver and code.
            path.IconCompatParcelizer.RemoteActionCompatParcelizer(receiver, code, () -> {
               callback.write(url, receiver, flags);
            });
         }
      }

   }
}
