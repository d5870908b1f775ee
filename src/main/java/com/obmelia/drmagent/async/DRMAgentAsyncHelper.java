package com.obmelia.drmagent.async;

import android.os.Looper;

import com.obmelia.drmagent.DRMAgent;
import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContentFormat;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMScheme;
import com.obmelia.drmagent.utils.Utils;

import java.net.URI;

/**
 * @deprecated Use the async methods directly available in the DRMAgent and associated classes.
 */
@Deprecated
public class DRMAgentAsyncHelper extends BaseAsyncHelper {

    /**
     * Asynchronous version of {@link DRMAgent#getDRMContent(URI, DRMContentFormat, com.obmelia.drmagent.DRMScheme)}.
     * This processes the given URI, if needed fetch from the DRM header data, retrieve header data or rights
     * information, verify that the DRM agent has sufficient rights data, decrypt decryption keys from the rights data
     * (depending on the scheme) and perform some other agent level processing to prepare the agent for opening the
     * content using {@link DRMContent#open()}.
     *
     * @param drmAgent The DRM Agent that will be used to get and handle the DRM content.
     * @param drmHeaderUri This is a URI of a resource that points to the header data.
     *            This header data can be encoded in various ways, examples are XML, XHMTL, a usable URL or other binary
     *            formats.
     *            In all cases the implementing DRM engine should know how to retrieve the header data (could be
     *            embedded
     *            content or just a reference to the actual header data.), see the drmContentFormat.
     * @param drmContentFormat This defines the format of the header data that will be resolved from the
     *            drmHeaderUri.
     * @param drmScheme This must provide a valid scheme that the implementing DRM engine knows how to use.
     * @param drmContentInitializationListener This is the callback that will be executed after processing is done or
     *            when an error occurs.
     *            The callback can be executed within the currently executing thread (e.g. this method)
     *            or the callback could be executed in another thread.
     */
    @Deprecated
    public static void getDRMContent(
        final DRMAgent drmAgent,
        final URI drmHeaderUri,
        final DRMContentFormat drmContentFormat,
        final DRMScheme drmScheme,
        final DRMContentInitializationListener drmContentInitializationListener) {
        Utils.DEFENSE("drmAgent", drmAgent);
        Utils.DEFENSE("uri", drmHeaderUri);
        Utils.DEFENSE("drmContentFormat", drmContentFormat);
        Utils.DEFENSE("drmScheme", drmScheme);
        Utils.DEFENSE("drmContentInitializationListener", drmContentInitializationListener);

        // The agent has no asynchronous overload that takes a scheme, so the scheme's synchronous
        // one runs on the shared worker and the listener is called on the main looper. Every
        // argument goes through Utils.DEFENSE before any work is started.
        WorkItemExecutor.getInstance().start(Looper.getMainLooper(), new CreationWorkItem<DRMContent>() {
            @Override
            public final void performWork() {
                setCreatedObject(drmAgent.getDRMContent(drmHeaderUri, drmContentFormat, drmScheme));
            }
        }, new WorkItemExecutor.WorkItemCallback() {
            @Override
            public final void onWorkComplete(final WorkItemExecutor.WorkItem completedWorkItem) {
                drmContentInitializationListener.onDRMContentInstanceCreated(
                        ((CreationWorkItem<DRMContent>) completedWorkItem).getCreatedObject());
            }

            @Override
            public final void onWorkError(final Exception e) {
                drmContentInitializationListener.onError(e);
            }
        });
    }

    /**
     * Asynchronous version of {@link DRMAgent#getDRMContent(URI, DRMContentFormat)}.
     * This processes the given URI, if needed fetch from the DRM header data, retrieve header data or rights
     * information,
     * verify that the DRM agent has sufficient rights data, decrypt decryption keys from the rights data
     * (depending on the scheme) and perform some other agent level processing to prepare the agent for opening the
     * content using
     * {@link DRMContent#open()}.
     *
     * @param drmAgent The DRM Agent that will be used to get and handle the DRM content.
     * @param drmHeaderUri This is a URI of a resource that points to the header data.
     *            This header data can be encoded in various ways, examples are XML, XHMTL, a usable URL or other binary
     *            formats.
     *            In all cases the implementing DRM engine should know how to retrieve the header data (could be
     *            embedded
     *            content or just a reference to the actual header data.), see the drmContentFormat.
     * @param drmContentFormat This defines the format of the header data that will be resolved from the
     *            drmHeaderUri.
     * @param drmContentInitializationListener This is the callback that will be executed after processing is done or
     *            when an error occurs.
     *            The callback can be executed within the currently executing thread (e.g. this method)
     *            or the callback could be executed in another thread.
     */
    @Deprecated
    public static void getDRMContent(
        final DRMAgent drmAgent,
        final URI drmHeaderUri,
        final DRMContentFormat drmContentFormat,
        final DRMContentInitializationListener drmContentInitializationListener) {
        Utils.DEFENSE("drmAgent", drmAgent);
        Utils.DEFENSE("uri", drmHeaderUri);
        Utils.DEFENSE("drmContentFormat", drmContentFormat);
        Utils.DEFENSE("drmContentInitializationListener", drmContentInitializationListener);

        // Obtains the DRM content
        drmAgent.getDRMContentAsync(drmHeaderUri, drmContentFormat, drmContentInitializationListener);
    }

    /**
     * Asynchronous version of {@link DRMAgent#getDRMContent(byte[], DRMContentFormat, com.obmelia.drmagent.DRMScheme)}.
     * This is the core of the agent after which playback can start. This method will perform processing on the given
     * header data. When all processing and optional retrieval of data is done, the decryption keys will be processed
     * and stored. The resulting object contains an instance of the DRM content object where the actual content can be
     * retrieved.
     *
     * @param drmAgent The DRM Agent that will be used to get and handle the DRM content.
     * @param drmHeaderData This can be a XML or binary blob containing (encrypted) decryption key data from a
     *            provisioning service.
     * @param drmContentFormat Defines the type of header data, e.g. RAW header to be passed in the ANDHeader instance.
     * @param drmScheme This must provide a valid scheme that the implementing DRM engine knows how to use.
     * @param drmContentInitializationListener This is the callback that will be executed after processing is done or
     *            when an error occurs.
     *            The callback can be executed within the currently executing thread (e.g. this method)
     *            or the callback could be executed in another thread.
     */
    @Deprecated
    public static void getDRMContent(
        final DRMAgent drmAgent,
        final byte[] drmHeaderData,
        final DRMContentFormat drmContentFormat,
        final DRMScheme drmScheme,
        final DRMContentInitializationListener drmContentInitializationListener) {
        // drmAgent is not among the checked arguments, yet it is dereferenced below, so callers
        // must pass a non-null agent.
        Utils.DEFENSE("drmHeader", drmHeaderData);
        Utils.DEFENSE("drmContentFormat", drmContentFormat);
        Utils.DEFENSE("drmScheme", drmScheme);
        Utils.DEFENSE("drmContentInitializationListener", drmContentInitializationListener);

        // Obtains the DRM content
        drmAgent.getDRMContentAsync(drmHeaderData, drmContentFormat, drmScheme, drmContentInitializationListener);
    }

    /**
     * Asynchronously creates a new DRMAgent instance with the specified <code>DRMAgentInstanceCreationRequest</code>
     * instance.
     *
     * @param drmAgentInstanceCreationRequest   The <code>DRMAgentInstanceCreationRequest</code> describing how to
     *                                          create the <code>DRMAgent</code> instance.
     * @param drmAgentInitializationListener    The listener interface to receive the notification when the instance
     *                                          has been resolved or an error occurred during the process.
     * @see {@link DRMAgent.DRMAgentFactory#getInstanceAsync(DRMAgent.DRMAgentFactory.DRMAgentInstanceCreationRequest, com.obmelia.drmagent.DRMAgent.DRMAgentFactory.DRMAgentInstanceCreatedCallback)}
     */
    @Deprecated
    public static void getInstance(
        final DRMAgent.DRMAgentFactory.DRMAgentInstanceCreationRequest drmAgentInstanceCreationRequest,
        final DRMAgentInitializationListener drmAgentInitializationListener) {
        // The listener is checked before the request, and both are checked before the factory is
        // asked to create anything.
        Utils.DEFENSE("DRMAgentInitializationListener", drmAgentInitializationListener);
        Utils.DEFENSE("DRMAgentInstanceCreationRequest", drmAgentInstanceCreationRequest);

        // Set up a task to retrieve the DRMAgent instance
        DRMAgent.DRMAgentFactory.getInstanceAsync(
                drmAgentInstanceCreationRequest,
                new DRMAgent.DRMAgentFactory.DRMAgentInstanceCreatedCallback() {
                    @Override
                    public final void drmAgentInstanceCreated(final DRMAgent drmAgent) {
                        // Each callback method looks at the listener again before using it. The
                        // listener captured by both callbacks is the one checked above.
                        if (drmAgentInitializationListener != null) {
                            drmAgentInitializationListener.onDRMAgentInstanceCreated(drmAgent);
                        }
                    }

                    @Override
                    public final void drmAgentInstanceCreationFailed(
                        final DRMError drmError,
                        final Throwable cause) {
                        if (drmAgentInitializationListener != null) {
                            // Failures reach the listener only as a DRMAgentException that keeps
                            // both the DRMError and the original cause. The message is "Error
                            // initializing agent: " followed by the cause's message, so cause must
                            // be non-null here.
                            drmAgentInitializationListener.onError(
                                new DRMAgentException("Error initializing agent: " + cause.getMessage(),
                                    drmError,
                                    cause));
                        }
                    }
                }
        );
    }

    /**
     * Release static resources used by the DRM Agent SDK. This should always be called at the end of the process that
     * uses the DRM Agent SDK.
     */
    @Deprecated
    public static void release() {
        // Shuts down the shared executor used by DRMContentAsyncHelper. Work already queued still
        // runs, and the next async call through WorkItemExecutor.getInstance creates a new
        // executor.
        WorkItemExecutor.releaseInstance();
    }

    /**
     * Asynchronous version of {@link DRMAgent#updateRevocationData(com.obmelia.drmagent.DRMScheme, com.obmelia.drmagent.async.UpdateRevocationDataListener)}.
     * This method is in charge of retrieving and storing the latest DRM revocation information.
     * The DRM revocation information will be used to verify if any installed rights information
     * has become invalid or unusable.
     * This method is used for renewing (updating) the (local) DRM revocation information info when
     * a valid online connection is made available.
     *
     * @param drmAgent The DRM Agent that will be used to get and handle the DRM content.
     * @param drmScheme The DRM scheme for which the revocation update is done.
     * @param updateRevocationDataListener The listener interface to receive notification when the revocation update
     *            has been done or an error occurred during the process.
     */
    @Deprecated
    public static void updateRevocationData(
        final DRMAgent drmAgent,
        final DRMScheme drmScheme,
        final UpdateRevocationDataListener updateRevocationDataListener) {
        Utils.DEFENSE("drmAgent", drmAgent);
        Utils.DEFENSE("drmScheme", drmScheme);
        Utils.DEFENSE("updateRevocationDataListener", updateRevocationDataListener);

        // Updates revocation data
        drmAgent.updateRevocationDataAsync(drmScheme, updateRevocationDataListener);
    }
}
