/*
 * Holds fixed timing, code and PendingIntent settings and picks which PendingIntent serves a
 * request. pickIntent reads the request's type and fallback flag and returns the preferred intent
 * for that type. If that intent is absent and fallback is allowed, it returns a backup intent, but
 * only when the openedAt and closedAt times permit.
 */
package app;

import android.app.PendingIntent;

import java.util.Map;

public final class IntentConfig {

    public final int timeout;
    public final int minCode;
    public final int maxCode;
    public final java.lang.Integer limit;

    private final long startTime;
    private final long endTime;
    private final Map extras;
    private final int kind;

    private final long openedAt;
    private final long closedAt;

    private final String key;

    private final PendingIntent primaryIntent;
    private final PendingIntent secondaryIntent;
    private final PendingIntent searchIntent;
    private final PendingIntent fallbackIntent;




    /**
     * Type 0 prefers secondaryIntent with fallbackIntent as backup, type 1 prefers primaryIntent
     * with searchIntent as backup, and any other type yields null.
     */
    final PendingIntent pickIntent(IntentRequest config) {
        if (config.getType() == 0) {
            if (this.secondaryIntent != null) { return secondaryIntent; }
            // The backup is used only when openedAt is not later than closedAt: 5 and 10
            // qualifies, while 10 and 5 returns null.
            if (config.isFallbackAllowed()) { if (this.openedAt <= this.closedAt) { return fallbackIntent; } }
            return null;
        }
        if (config.getType() == 1) { if (this.primaryIntent != null) { return primaryIntent; } else { if (config.isFallbackAllowed()) { if (this.openedAt <= this.closedAt) { return searchIntent; } } } }
        return null;
    }

    boolean enabled = false;
    //Constructor


        IntentConfig(String key, int version, int rssi, int hitKind, java.lang.Integer limit, int timeout, long startTime, long endTime, long openedAt, long tfa, PendingIntent primaryIntent, PendingIntent secondaryIntent, PendingIntent searchIntent, PendingIntent fallbackIntent, Map extras) {
        // Parameters are stored in order, though several land under other names: version in kind,
        // rssi in minCode, hitKind in maxCode and tfa in closedAt.
        this.key = key;
        this.kind = version;
        this.minCode = rssi;
        this.maxCode = hitKind;
        this.limit = limit;
        this.timeout = timeout;
        this.startTime = startTime;
        this.endTime = endTime;
        this.openedAt = openedAt;
        this.closedAt = tfa;
        this.primaryIntent = primaryIntent;
        this.secondaryIntent = secondaryIntent;
        this.searchIntent = searchIntent;
        this.fallbackIntent = fallbackIntent;
        this.extras = extras;
    }
}
