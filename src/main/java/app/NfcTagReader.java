/*
 * Runs Android NFC reader mode for an activity and passes each discovered tag to the caller's
 * listener. startReading first stops any active reader mode, then builds the flags from the
 * options and enables reader mode again.
 */
package app;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;

public final class NfcTagReader implements TagReader {
    private final NfcAdapter nfcAdapter;

    public NfcTagReader(NfcAdapter nfcAdapter) {
        this.nfcAdapter = nfcAdapter;
    }

    @Override
    public final void stopReading(Activity activity) {
        this.nfcAdapter.disableReaderMode(activity);
    }

    @Override
    public final void startReading(Activity activity, ReaderModeOptions options, TagReader.Listener listener) {
        // Disabling first means a repeated start replaces the earlier listener and flags.
        this.nfcAdapter.disableReaderMode(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("presence", 50);
        boolean skipNdefCheck = options.skipNdefCheck;
        boolean noPlatformSounds = options.noPlatformSounds;
        // 3 = NFC-A | NFC-B tag technologies
        int flags = 3;
        // With both options set, the flags become 3 | 0x80 | 0x100.
        if (skipNdefCheck) {
            flags |= NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
        }
        if (noPlatformSounds) {
            flags |= NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;
        }
        this.nfcAdapter.enableReaderMode(activity, listener::onTagDiscovered, flags, bundle);
    }
}
