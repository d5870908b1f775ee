package com.obmelia.drmagent;

/**
 * Represents a problem that occurred in the DRM agent, together with
 * the {@link DRMError} describing it.
 */
@SuppressWarnings("serial")
public class DRMAgentException extends RuntimeException {

	/**
	 * Constructor
	 *
	 * @param message to display
	 * @param e       the DRM error
	 */
	public DRMAgentException(String message, DRMError e) {
		super(message);
		// The error may be null. getDRMError then returns null and hashCode gives 0.
		setDRMError(e);
	}

	public DRMAgentException(String message, DRMError drmError, Throwable e) {
		super(message,e);
		setDRMError(drmError);
	}

	private void setDRMError(DRMError mDRMError) {
		this.mDRMError = mDRMError;
	}

	private DRMError mDRMError;

	public DRMError getDRMError() {
		return mDRMError;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DRMAgentException)) return false;

		DRMAgentException that = (DRMAgentException) o;

		// Equality depends only on the DRM error, compared by reference. Message and cause are
		// ignored, so two exceptions with different messages but the same error are equal.
		if (mDRMError != that.mDRMError) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// This matches equals by hashing only the DRM error.
		return mDRMError != null ? mDRMError.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "DRMAgentException{" +
				"mDRMError=" + mDRMError +
				"} " + super.toString();
	}
}
