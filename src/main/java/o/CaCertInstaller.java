/*
 * Copies the CA certificate bundle packaged as a raw resource into the app's private files
 * directory as cacert.pem, after first asking Google Play services to update the security
 * provider. One call to copyCaCerts does the whole job. It returns true only when the whole
 * resource was written. On an IO error during the copy, it deletes the partly written file so no
 * truncated bundle remains.
 */
package o;

import android.content.Context;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CaCertInstaller {
    private static final String TAG = "SecurityManager";
    private final Context context;

    static {
        new ConstructorMarker((byte) 0);
    }

    public CaCertInstaller(final Context context) {
        this.context = context;
    }
    
    public final boolean copyCaCerts() {
        try {
            ProviderInstaller.installIfNeeded(this.context);
        }
        catch (final GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ex) {
            // Failures to update the security provider are ignored.
        }
        Log.i(TAG, "Copying CA Certs");
        final InputStream certStream = this.context.getResources().openRawResource(R.raw.cacert);
        // The file name under getFilesDir is fixed, and FileOutputStream truncates on open, so
        // each call replaces the previous bundle rather than appending to it.
        final String certPath = this.context.getFilesDir().getAbsolutePath() + "/cacert.pem";
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(certPath);
            final byte[] array = new byte[1024];
            int n;
            while (true) {
                n = certStream.read(array);
                // InputStream.read returns -1 at the end of the stream; a return of 0 is also
                // treated as the end, so the loop stops on either.
                if (n <= 0) {
                    break;
                }
                fileOutputStream.write(array, 0, n);
            }
            // The streams are closed here on success; the finally block closes them again, which
            // has no effect on already closed streams, and it is what closes them on the failure
            // paths.
            fileOutputStream.flush();
            fileOutputStream.close();
            certStream.close();
            return true;
        }
        catch (final FileNotFoundException ex5) {
            final FileNotFoundException ex6 = ex5;
            Log.e(TAG, "Can't create CA Bundle from resource", (Throwable)ex6);
            return false;
        }
        catch (final IOException ex4) {
            final IOException ex7 = ex4;
            Log.e(TAG, "Error IO error during file transfer", (Throwable)ex7);
            // Removes the partial copy so a truncated bundle is not left at certPath.
            new File(certPath).delete();
            return false;
        }
        finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (final IOException ignored) {
                }
            }
            try {
                certStream.close();
            }
            catch (final IOException ignored) {
            }
        }
    }
    
    public static final class ConstructorMarker
    {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
