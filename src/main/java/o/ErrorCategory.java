package o;

/** The kind of a problem that the error reports name. */
public enum ErrorCategory {
    TV_CHANNEL_ERROR,
    IMAGE_LOAD_FAILURE,
    APP_BANNER_ERROR,
    DEVICE_SECURITY
}
