// Stand-in for the Google Cast framework (not served): an error the receiver reports for a media request.
package com.google.android.gms.cast;

public class MediaError {
    private final Integer detailedErrorCode;
    private final String reason;

    public MediaError(Integer detailedErrorCode, String reason) {
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }

    public String getReason() {
        return reason;
    }
}
