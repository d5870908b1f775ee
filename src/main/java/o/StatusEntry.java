/*
 * Pairs a status with an int index. The callback writes only the status to the target and ignores
 * both its own int argument and the stored index.
 */
package o;

public final class StatusEntry implements targetUrl.RemoteActionCompatParcelizer {
    public final generateErrorStringUnknowncredentials_play_services_auth_release status;

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer target, int i) {
        target.write(this.status);
    }

    public StatusEntry(generateErrorStringUnknowncredentials_play_services_auth_release status, int i) {
        this.status = status;
        this.index = i;
    }

    public final int index;
}
