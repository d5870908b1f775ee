package com.obmelia.drmagent;

/**
 * An interface for event callbacks common to operations on {@link DRMContent} instances.
 *
 */
public interface DRMContentListener {

    /**
     * An error has occurred
     *
     * @param drmContent     DRM Content
     * @param drmErrorReport The DRM Error report
     */
    void error(DRMContent drmContent, DRMErrorReport drmErrorReport);

    /**
     * License acquisition has been initiated
     *
     * @param drmContent           DRM Content
     * @param acquireRightsContext The acquire rights context
     */
    void licenseAcquisitionInitiated(DRMContent drmContent, DRMContent.AcquireRightsContext acquireRightsContext);

    /**
     * License acquisition is completed
     *
     * @param drmContent DRM Content
     * @param result     The acquire rights result
     */
    void licenseAcquisitionCompleted(DRMContent drmContent, DRMContent.AcquireRightsResult result);

    /**
     * Error report that may contain a {@link DRMError} and/or a {@link Throwable}; both fields need to be checked.
     *
     * @see DRMContent.AcquireRightsResult#mDRMErrorReport
     */
    public class DRMErrorReport {

        /**
         * DRM Error, can be null
         */
        public DRMError mDRMError;

        /**
         * A throwable, can be null
         */
        public Throwable mThrowable;

        /**
         * Both fields start null. A fresh AcquireRightsResult already holds one such empty report,
         * so callers must test both fields rather than the report itself.
         */
        public DRMErrorReport() {
        }

        /**
         * mThrowable stays null and must be set separately when a cause is known.
         */
        public DRMErrorReport(DRMError drmError) {
            super();
            mDRMError = drmError;
        }

        @Override
        public String toString() {
            return "DRMErrorReport{" + "mDRMError=" + mDRMError + ", mThrowable=" + mThrowable + "}";
        }
    }
}
