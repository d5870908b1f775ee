/*
 * Binds a setCustomPostPath to a starting index and, when read, resolves values from that path for
 * the given receiver and foreground. A list of exactly one element takes one resolved value plus
 * that element. Any other size, including empty, takes two adjacent resolved values plus the whole
 * list.
 */
package o;

import java.util.List;

public final class getGlobalContexts implements setCustomPostPath.RemoteActionCompatParcelizer {
    public final setCustomPostPath AudioAttributesCompatParcelizer;
    public final int IconCompatParcelizer;

    @Override
    public final void read(Foreground foreground, anrTracking.MediaBrowserCompatCustomActionResultReceiver mediaBrowserCompatCustomActionResultReceiver, List list) {
        setCustomPostPath path = this.AudioAttributesCompatParcelizer;
        int index = this.IconCompatParcelizer;
        if (list.size() == 1) {
            foreground.RemoteActionCompatParcelizer(path.read(mediaBrowserCompatCustomActionResultReceiver, foreground, index), (generateErrorStringUnknowncredentials_play_services_auth_release) list.get(0));
            return;
        }
        // With an index of 3, slots 3 and 4 are resolved here. An empty list also takes this
        // branch.
        foreground.AudioAttributesCompatParcelizer(path.read(mediaBrowserCompatCustomActionResultReceiver, foreground, index), path.read(mediaBrowserCompatCustomActionResultReceiver, foreground, index + 1), list);
    }

    public getGlobalContexts(setCustomPostPath setcustompostpath, int i) {
        this.AudioAttributesCompatParcelizer = setcustompostpath;
        this.IconCompatParcelizer = i;
    }
}
