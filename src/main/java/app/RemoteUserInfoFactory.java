/*
 * A static helper that builds a MediaSessionManager.RemoteUserInfo from a package name, process id
 * and user id.
 */
package app;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void noOp() {
    }
}
