/*
 * Runnable that, when run, reads a field reached through the callback's captured outer object. If
 * that field is null, nothing happens. Otherwise it calls getFilter.IconCompatParcelizer and then
 * passes the field and the stored int to getFilter.read().
 */
package o;

public final class GlobalContext5 implements Runnable {
    public final GlobalContext4$RemoteActionCompatParcelizer$4 read;
    public final int RemoteActionCompatParcelizer;

    @Override // java.lang.Runnable
    public final void run() {
        GlobalContext4$RemoteActionCompatParcelizer$4 callback = this.read;
        int i = this.RemoteActionCompatParcelizer;
        if (callback.val$RemoteActionCompatParcelizer.this$0.handleMediaPlayPauseIfPendingOnHandler != null) {
            getFilter.AudioAttributesImplApi26Parcelizer target = callback.val$RemoteActionCompatParcelizer.this$0.handleMediaPlayPauseIfPendingOnHandler;
            getFilter.IconCompatParcelizer();
            // A zero value skips the dispatch, though the getFilter.IconCompatParcelizer call
            // above has already run.
            if (i != 0) {
                getFilter.read().IconCompatParcelizer(target, i);
            }
        }
    }

    public GlobalContext5(GlobalContext4$RemoteActionCompatParcelizer$4 callback, int i) {
        this.read = callback;
        this.RemoteActionCompatParcelizer = i;
    }
}
