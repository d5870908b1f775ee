/*
 * Implements bttv_download_get_all_counts purely by delegation to static helpers. Each override
 * ignores its arguments. Three of them hand this to bttv_download_renew_expired_license. The
 * parameterless array method returns bttv_yv_record.access$3700() without referring to this
 * instance.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class BTCastOptionsProvider implements bttv_download_get_all_counts
{
    @Override
    public final bttv_download_get_all_counts AudioAttributesCompatParcelizer(final boolean b) {
        return bttv_download_renew_expired_license.read(this);
    }
    
    @Override
    public final bttv_download_get_all_counts IconCompatParcelizer(final isInitialized.RemoteActionCompatParcelizer ignored) {
        return bttv_download_renew_expired_license.AudioAttributesCompatParcelizer(this);
    }
    
    @Override
    public final bttv_download_failed[] RemoteActionCompatParcelizer() {
        return bttv_yv_record.access$3700();
    }
    
    @Override
    public final bttv_download_failed[] Sa_(final Uri uri, final Map map) {
        return bttv_download_renew_expired_license.RemoteActionCompatParcelizer(this);
    }
}
