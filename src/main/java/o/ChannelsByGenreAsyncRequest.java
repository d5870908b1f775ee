/*
 * Fetches the channels of a genre, optionally with hidden ones, through a native call and reports
 * the channel array and any error to a Callback via onResult. The response is written into a
 * LARGE-bucket StringBuilder borrowed from StringBuilderPool and given back once parsing is done.
 */
package o;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

public final class ChannelsByGenreAsyncRequest extends ChannelTask {
    private final Callback callback;
    private final String genreId;
    private final boolean includeHidden;
    private Channel[] channels;
    private ConnectivityProvider error;

    public interface Callback {
        void onResult(Channel[] channels, ConnectivityProvider connectivityProvider);
    }

    static class Response {
        @SerializedName("entries")
        private Channel[] entries;

        private Response() {
        }
    }

    public ChannelsByGenreAsyncRequest(String genreId, boolean includeHidden, Callback callback) {
        super("ChannelsByGenreAsyncRequest");
        this.genreId = genreId;
        this.includeHidden = includeHidden;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Response response;
        Void[] voidParams = (Void[]) params;
        StringBuilderPool pool = StringBuilderPool.getInstance();
        StringBuilderPool.BucketSize size = StringBuilderPool.BucketSize.LARGE;
        // The builder goes back to the pool only at the end of this method, so any early return
        // added before that release would keep it out of the pool.
        StringBuilder stringBuilder = pool.get(StringBuilderPool.BUCKET_SIZES[size.ordinal()]);
        getTracker();
        int status = Jni.bttv_channels_by_genre(this.genreId, this.includeHidden, stringBuilder);
        Jni.logResponse(stringBuilder, "bttv_channels_by_genre");
        if (status == 0) {
            response = parseJson(stringBuilder, Response.class);
            // Here a null parse gives an empty array and no error, so onResult sees success with
            // zero channels.
            if (response == null) {
                this.channels = new Channel[0];
            } else {
                this.channels = response.entries;
            }
        } else {
            // On a nonzero status channels stay null and the error is parsed from the body, with a
            // local fallback when that yields null.
            this.error = parseError(stringBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O027", "Channels returned error", null, null);
            }
        }
        pool.release(stringBuilder);
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        java.lang.Integer code = (java.lang.Integer) result;
        this.callback.onResult(this.channels, this.error);
    }
}
