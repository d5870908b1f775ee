/*
 * Loads a bitmap from a URI as a Callable task. Calling it creates a data source from the owning
 * UriBitmapLoader's factory and passes that source, the URI and the loader's options to
 * UriBitmapLoader.readBitmap.
 */
package o;

import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.InterruptedIOException;
import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {
    public final Uri uri;

    /**
     * Owning loader; call reads both its dataSourceFactory and its options.
     */
    public final UriBitmapLoader transition;

    @Override
    public final Object call() throws androidx.media3.common.ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, InterruptedIOException {
        // A new data source is created on every call, so a task run twice reads through two
        // sources; any exception from readBitmap leaves call unchanged.
        return UriBitmapLoader.readBitmap(this.transition.dataSourceFactory.createDataSource(), this.uri, this.transition.options);
    }

    public BitmapLoadTask(UriBitmapLoader transition, Uri uri) {
        this.transition = transition;
        this.uri = uri;
    }
}
