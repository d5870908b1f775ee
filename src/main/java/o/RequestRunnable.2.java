package o;

import android.os.Parcelable;

public final class RequestRunnable implements Runnable {
    private String tag;
    private int id;
    private RequestCallback callback;
    private int flags;
    private Parcelable payload;

    @Override
    public final void run() {
        String tag = this.tag;
        int id = this.id;
        RequestCallback callback = this.callback;
        int flags = this.flags;
        Parcelable parcelable = this.payload;
        // A null tag fails here, when the runnable runs, not at construction. The other fields may
        // be null and are passed on as they are.
        NullChecks.checkNotNull((Object) tag, "");
        Request.Companion companion = Request.Companion;
        companion.dispatch(tag, id, callback, flags, parcelable);
    }

    public RequestRunnable(String tag, int id, RequestCallback callback, int flags, Parcelable parcelable) {
        this.tag = tag;
        this.id = id;
        this.callback = callback;
        this.flags = flags;
        this.payload = parcelable;
    }
}
