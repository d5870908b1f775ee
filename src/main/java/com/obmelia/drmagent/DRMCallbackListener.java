package com.obmelia.drmagent;

import java.net.URI;

/**
 * Client code that handles events or data from the SDK.
 */
public interface DRMCallbackListener {

    /**
     * Called when the SDK has received a media descriptor.
     *
     * @param mediaDescriptorXML content of the media descriptor.
     * @param uri the URI of the media descriptor.
     * @return a value for the SDK, or null
     */
    String mediaDescriptorReceived(String mediaDescriptorXML, URI uri);
}
