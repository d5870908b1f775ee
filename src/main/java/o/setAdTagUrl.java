/*
 * A callback that receives a pair whose first value is a result code. For any code other than 101,
 * it sets the activity's result from that code and the Intent in second, and marks resultSet. For
 * 101 it sets no result. In both cases the onComplete runnable runs afterwards.
 */
package o;

import android.content.Intent;

public final class setAdTagUrl implements getMediaNotificationManager {
    private setFontFamily activity;
    private Runnable onComplete;

    @Override
    public final void invoke(Object obj) {
        setFontFamily setfontfamily = this.activity;
        Runnable runnable = this.onComplete;
        getSessionManager getsessionmanager = (getSessionManager) obj;
        if (((java.lang.Integer) getsessionmanager.first).intValue() == 101) {
            boolean enabled = setfontfamily.config.enabled;
        } else {
            setfontfamily.setResult(((java.lang.Integer) getsessionmanager.first).intValue(), (Intent) getsessionmanager.second);
            setfontfamily.resultSet = true;
        }
        runnable.run();
    }

    public setAdTagUrl(setFontFamily setfontfamily, Runnable runnable) {
        this.activity = setfontfamily;
        this.onComplete = runnable;
    }
}
