/*
 * Recomputes the overlay's maximum translation on each run while updatingTranslation is set. A
 * changed value is stored. An unchanged value clears the flag, so repeated runs stop once the
 * result is stable.
 */
package o;

public final class TranslationUpdater implements Runnable {
    private TranslationOverlay overlay;

    public TranslationUpdater(TranslationOverlay connection) {
        this.overlay = connection;
    }

    public final void run() {
        TranslationOverlay connection = this.overlay;
        if (connection.updatingTranslation) {
            int read = OverlayTranslations.computeMaxTranslation(connection);
            com.bt.tv.common.reporting.Log.d(TranslationOverlay.TAG, new StringBuilder("reComputeMaxTranslation() translation=").append(read).toString());
            // For example, a previous translation of 120 and a new value of 150 stores 150; the
            // next run returns 150 again and stops the updates.
            if (read != connection.translation) {
                connection.translation = read;
            } else {
                connection.updatingTranslation = false;
            }
        }
    }
}
