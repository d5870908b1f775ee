/*
 * Abstract base for DRMCallbackListener whose mediaDescriptorReceived ignores both arguments and
 * returns null unless a subclass overrides it.
 */
package com.obmelia.drmagent;

import java.net.URI;

public abstract class AbstractDRMCallbackListener implements DRMCallbackListener {
    @Override
    public String mediaDescriptorReceived(String mediaManifestUri, URI destinationTracesUri) {
        return null;
    }
}
