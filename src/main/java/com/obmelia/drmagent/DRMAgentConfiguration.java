package com.obmelia.drmagent;

import java.util.HashMap;
import java.util.Map;

/**
 * This class allows configuring the DRMAgent.
 *
 * Values that are not set keep their defaults. After the constructor call you can modify the state
 * using the methods inside this class.
 */
public class DRMAgentConfiguration {

	/**
	 * HTTPConnectionHelper used for the DRMAgent's internal HTTP connections.
	 */
	private HTTPConnectionHelper _httpConnectionHelper;

    private String _userAgent;

	/**
	 * Default HTTP connection timeout
	 */
    public static final int DEFAULT_HTTP_CONNECTION_TIMEOUT = 15;

	/**
	 * Default HTTP connection data timeout
	 */
	public static final int DEFAULT_HTTP_CONNECTION_DATA_TIMEOUT = 15;

	/**
	 * HTTP connection timeout.
	 *
	 * Defaults to {@link #DEFAULT_HTTP_CONNECTION_TIMEOUT}
	 */
	private int _httpConnectionTimeout = DEFAULT_HTTP_CONNECTION_TIMEOUT;

	/**
	 * HTTP connection data timeout.
	 *
	 * Defaults to {@link #DEFAULT_HTTP_CONNECTION_DATA_TIMEOUT}
	 */
	private int _httpConnectionDataTimeout = DEFAULT_HTTP_CONNECTION_DATA_TIMEOUT;

	/**
	 * Whether HTTPS connections should trust all SSL certificates.
	 *
	 * By default this is set to false.
	 */
	private boolean _httpsTrustAllSSLCertificates = false;

	/**
	 * Number of seconds during which the same error is not reported again.
	 *
	 * The default for this is 3 seconds.
	 */
	private int _numSecondsToIgnoreSameError=3;

	/**
	 * Whether mime-type validation errors are ignored.
	 *
	 * By default mime-type validation errors are ignored.
	 */
    private boolean _ignoreMimetypeValidationErrors = true;

	/**
	 * The location on the file system where content will be cached.
	 */
    private String _contentCachePath = null;

    private String _joinDomainFriendlyName;

    /**
     * Optional device properties.
     */
    private Map<String, Object> _deviceProperties;

    /**
     * Offline mode flag.
     */
    private boolean _offlineMode = false;

    /**
     * Nothing is set here, so a new instance carries the field defaults: both timeouts 15, error
     * window 3, mime-type errors ignored, trust-all and offline mode off, and every reference
     * field null.
     */
    public DRMAgentConfiguration() {
    }

    /**
     * Every field takes part, and the helper is compared through its own equals. Any field added
     * here must also be added to hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DRMAgentConfiguration)) return false;

        DRMAgentConfiguration that = (DRMAgentConfiguration) o;

        if (_httpConnectionDataTimeout != that._httpConnectionDataTimeout) return false;
        if (_httpConnectionTimeout != that._httpConnectionTimeout) return false;
        if (_httpsTrustAllSSLCertificates != that._httpsTrustAllSSLCertificates) return false;
        if (_ignoreMimetypeValidationErrors != that._ignoreMimetypeValidationErrors) return false;
        if (_numSecondsToIgnoreSameError != that._numSecondsToIgnoreSameError) return false;
        if (_offlineMode != that._offlineMode) return false;
        // This null-safe pattern treats two nulls as equal and null against a value as unequal.
        if (_contentCachePath != null ? !_contentCachePath.equals(that._contentCachePath) : that._contentCachePath != null)
            return false;
        // A null map and an empty map are unequal. Calling getDeviceProperties on an unset
        // instance swaps null for an empty map, so it then no longer equals an instance whose map
        // was never read.
        if (_deviceProperties != null ? !_deviceProperties.equals(that._deviceProperties) : that._deviceProperties != null)
            return false;
        if (_httpConnectionHelper != null ? !_httpConnectionHelper.equals(that._httpConnectionHelper) : that._httpConnectionHelper != null)
            return false;
        if (_joinDomainFriendlyName != null ? !_joinDomainFriendlyName.equals(that._joinDomainFriendlyName) : that._joinDomainFriendlyName != null)
            return false;
        if (_userAgent != null ? !_userAgent.equals(that._userAgent) : that._userAgent != null)
            return false;

        return true;
    }

    /**
	 * Get the root path to use for caching content.
	 *
	 * @return the content caching path
	 */
	public String getContentCachePath() {
		return _contentCachePath;
	}

    /**
     * Key value map of device properties, created empty on first access if not set.
     *
     * @return Key value map of properties
     */
    public Map<String, Object> getDeviceProperties() {
        // The map is created lazily so callers can add entries without a setter call.
        if (_deviceProperties == null) {
            _deviceProperties = new HashMap<String, Object>();
        }
        // This returns the stored map itself, so caller edits change this configuration's equals
        // and hashCode.
        return _deviceProperties;
    }

	public int getHttpConnectionDataTimeout() {
		return _httpConnectionDataTimeout;
	}

	/**
	 * Get the HTTP connection helper instance that has been set by the user of this SDK.
	 *
	 * @return the HTTPConnectionHelper being used
	 */
	public HTTPConnectionHelper getHttpConnectionHelper() {
		return _httpConnectionHelper;
	}

    public int getHttpConnectionTimeout() {
		return _httpConnectionTimeout;
	}

    /** Friendly domain name for activation */
    public String getJoinDomainFriendlyName() {
        return _joinDomainFriendlyName;
    }

	/**
	 * Get the number of seconds during which the same error is not reported again.
	 *
	 * @return seconds time to ignore the same errors
	 */
	public int getNumSecondsToIgnoreSameError() {
		return _numSecondsToIgnoreSameError;
	}

    public String getUserAgent() {
        return _userAgent;
    }

    /**
     * This must cover the same fields as equals. Booleans add 1 or 0, and nulls add 0, so all-null
     * fields still hash consistently.
     */
    @Override
    public int hashCode() {
        int result = _httpConnectionHelper != null ? _httpConnectionHelper.hashCode() : 0;
        result = 31 * result + (_userAgent != null ? _userAgent.hashCode() : 0);
        result = 31 * result + _httpConnectionTimeout;
        result = 31 * result + _httpConnectionDataTimeout;
        result = 31 * result + (_httpsTrustAllSSLCertificates ? 1 : 0);
        result = 31 * result + _numSecondsToIgnoreSameError;
        result = 31 * result + (_ignoreMimetypeValidationErrors ? 1 : 0);
        result = 31 * result + (_contentCachePath != null ? _contentCachePath.hashCode() : 0);
        result = 31 * result + (_joinDomainFriendlyName != null ? _joinDomainFriendlyName.hashCode() : 0);
        result = 31 * result + (_deviceProperties != null ? _deviceProperties.hashCode() : 0);
        result = 31 * result + (_offlineMode ? 1 : 0);
        return result;
    }

	/**
	 * Indicates if the HTTPS calls should trust all SSL certificates.
	 *
	 * @return <code>true</code> if all certificates are trusted, <code>false</code> if not.
	 */
	public boolean isHttpsTrustAllSSLCertificates() {
		return _httpsTrustAllSSLCertificates;
	}

    /**
     * Indicates if offline mode is set.
     *
     * @return true if offline
     */
    public boolean isOfflineMode() {
        return _offlineMode;
    }

    /**
     * The path is stored as given, and null is accepted.
     */
    public void setContentCachePath(String _contentCachePath) {
		this._contentCachePath = _contentCachePath;
	}

    /**
     * Set optional device properties. A copy of the given map is stored.
     *
     * @param deviceProperties Key value map of properties
     */
    public void setDeviceProperties(Map<String, Object> deviceProperties) {
        // The map is copied, so later changes to the caller's map are not seen. A null argument
        // makes the HashMap copy constructor throw NullPointerException, so use a non-null map
        // even to clear the properties.
        this._deviceProperties = new HashMap<String, Object>(deviceProperties);
    }

    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    public void setHttpConnectionDataTimeout(int _httpConnectionDataTimeout) {
		this._httpConnectionDataTimeout = _httpConnectionDataTimeout;
	}

	public void setHttpConnectionHelper(HTTPConnectionHelper httpConnectionHelper) {
		this._httpConnectionHelper = httpConnectionHelper;
	}

	/**
	 * No range check is made, so zero or negative values are stored as given.
	 */
	public void setHttpConnectionTimeout(int _httpConnectionTimeout) {
		this._httpConnectionTimeout = _httpConnectionTimeout;
	}

    /**
     * Indicates if HTTPS calls should trust all SSL certificates.
     *
     * @param _httpsTrustAllSSLCertificates if true then all SSL certificates are trusted
     */
	public void setHttpsTrustAllSSLCertificates(boolean _httpsTrustAllSSLCertificates) {
		this._httpsTrustAllSSLCertificates = _httpsTrustAllSSLCertificates;
	}


    /**
     * Set the domain friendly name against which this device will be activated
     *
     * @param _joinDomainFriendlyName The friendly name of the domain
     */
    public void setJoinDomainFriendlyName(String _joinDomainFriendlyName) {
        this._joinDomainFriendlyName = _joinDomainFriendlyName;
    }

	/**
	 * Set the number of seconds during which the same error is not reported again.
	 *
	 * @param numSeconds seconds to ignore the same errors
	 */
	public void setNumSecondsToIgnoreSameError(int numSeconds) {
		// The value is stored unchecked, and zero or negative values are kept as given.
		this._numSecondsToIgnoreSameError = numSeconds;
	}

    /**
     * Toggle the offline mode.
     *
     * @param offlineMode true to operate in offline mode
     */
    public void setOfflineMode(boolean offlineMode) {
        this._offlineMode = offlineMode;
    }

    public void setUserAgent(String _userAgent) {
        this._userAgent = _userAgent;
    }

    @Override
    public String toString() {
        // Every field is listed, and the helper and map are printed through their own toString.
        return "DRMAgentConfiguration{" +
                ", _httpConnectionHelper=" + _httpConnectionHelper +
                ", _userAgent='" + _userAgent + '\'' +
                ", _httpConnectionTimeout=" + _httpConnectionTimeout +
                ", _httpConnectionDataTimeout=" + _httpConnectionDataTimeout +
                ", _httpsTrustAllSSLCertificates=" + _httpsTrustAllSSLCertificates +
                ", _numSecondsToIgnoreSameError=" + _numSecondsToIgnoreSameError +
                ", _ignoreMimetypeValidationErrors=" + _ignoreMimetypeValidationErrors +
                ", _contentCachePath='" + _contentCachePath + '\'' +
                ", _joinDomainFriendlyName='" + _joinDomainFriendlyName + '\'' +
                ", _deviceProperties=" + _deviceProperties +
                ", _offlineMode=" + _offlineMode +
                '}';
    }

    /**
     * Headless HLS output indications are no longer produced.
     *
     * @return always false
     */
    @Deprecated
    public boolean useHeadlessHLS() {
        // This always returns false whatever else is configured. It is kept only for existing
        // callers.
        return false;
    }
}
