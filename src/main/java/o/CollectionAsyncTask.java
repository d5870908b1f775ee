/*
 * Fetches a collection by id, locale and format through a native call, parses it into
 * CollectionDetails and reports it to a Callback. doInBackground leaves collection or error set
 * and returns a status; onPostExecute calls onCollectionLoaded when it is 0 and onCollectionError
 * otherwise. After a successful parse each item's brand title is set to the platform string.
 */
package o;

import core.Carousel;
import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class CollectionAsyncTask extends TrackerEvent {
    private final Callback callback;
    private final String collectionId;
    private CollectionDetails collection;
    private ConnectivityProvider error = null;
    private final String format;
    private final String locale;
    private final String platform;

    public interface Callback {
        void onCollectionLoaded(CollectionDetails collectionDetails);

        void onCollectionError(ConnectivityProvider connectivityProvider);
    }

    public CollectionAsyncTask(Callback callback, String collectionId, String locale, String format, String platform) {
        super("CollectionAsyncTask");
        this.callback = callback;
        this.collectionId = collectionId;
        this.locale = locale;
        this.format = format;
        this.platform = platform;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int status = Jni.bt_vod_collection(this.collectionId, this.locale, this.format, stringBuilder);
        Jni.logResponse(stringBuilder, "bt_vod_collection");
        // Empty output is a failure regardless of the native status; status is forced to -1 so the
        // error callback runs.
        if (stringBuilder.length() == 0) {
            this.error = ConnectivityProvider.create("O024", "Null JSON from bt_vod_collection", this.collectionId, null);
            status = -1;
        } else if (status == 0) {
            this.collection = parseJson(stringBuilder, CollectionDetails.class);
            if (this.collection != null) {
                // A null item list is allowed: the collection is still delivered, just without
                // titles set.
                if (this.collection.getItems() != null) {
                    for (Carousel.Item item : this.collection.getItems()) {
                        item.setBrandTitle(this.platform);
                    }
                }
            } else {
                // The local errors on this path carry the whole response text rather than the
                // collection id.
                this.error = ConnectivityProvider.create("O025", "Null CollectionDetails from bt_vod_collection", stringBuilder.toString(), null);
                status = -1;
            }
        } else {
            // A parsed error keeps the nonzero native status; only a null parse forces -1.
            this.error = parseError(stringBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O026", "Null ErrorResponse from bt_vod_collection", stringBuilder.toString(), null);
                status = -1;
            }
        }
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (((java.lang.Integer) result).intValue() == 0) {
            this.callback.onCollectionLoaded(this.collection);
        } else {
            this.callback.onCollectionError(this.error);
        }
    }
}
