/*
 * Bundles cast options, app ID and session info with a resume flag and its own copy of a byte
 * array.
 */
package o;

import java.util.Arrays;

public final class ResumeSessionConfig {
    public final CastOptions castOptions;
    public final AppIdInfo appIdInfo;
    public final SessionInfo sessionInfo;
    public final byte[] data;
    private final boolean shouldResume;

    public ResumeSessionConfig(CastOptions castOptions, AppIdInfo appIdInfo, SessionInfo sessionInfo, boolean shouldResume, byte[] data) {
        this.castOptions = castOptions;
        this.appIdInfo = appIdInfo;
        this.sessionInfo = sessionInfo;
        this.shouldResume = shouldResume;
        // Later changes to the caller's array never reach this copy; a null data throws
        // NullPointerException.
        this.data = Arrays.copyOf(data, data.length);
    }
}
