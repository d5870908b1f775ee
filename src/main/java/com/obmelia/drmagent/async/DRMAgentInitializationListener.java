package com.obmelia.drmagent.async;

import com.obmelia.drmagent.DRMAgent;

/**
 * Callback interface to receive asynchronous notifications when a <code>DRMAgent</code>
 * instance has been resolved or an error occurred during the creation process.
 *
 * @deprecated Use the async methods directly available in the DRMAgent and associated classes.
 */
@Deprecated
public interface DRMAgentInitializationListener {

    /**
     * Called when the <code>DRMAgent</code> instance has been created.
     * Implementations of this callback represent the code that needs to be executed upon its successful
     * creation.
     *
     * @param drmAgentInstance The newly created DRMAgent instance.
     */
    void onDRMAgentInstanceCreated(DRMAgent drmAgentInstance);

    /**
     * Called if an error occurs during the DRMAgent instance resolution process.
     *
     * @param e The original error or exception that occurred during the DRMAgent instance resolution process.
     * @see com.obmelia.drmagent.DRMAgentException#getDRMError()
     */
    void onError(Exception e);
}
