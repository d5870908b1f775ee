package o;

import com.google.gson.annotations.SerializedName;

public final class ResetPasswordStartApiResponse extends getQueueType {
    /**
     * Error value when given by the API.
     * */
    @SerializedName(value = "error")
    private String error;
    /**
     * Short description of the error when given by the API.
     * */
    @SerializedName(value = "error_description")
    private String errorDescription;
    /**
     * URI of further error information when given by the API.
     * */
    @SerializedName(value = "error_uri")
    private String errorUri;
    /**
     * Continuation token when given by the API.
     * */
    @SerializedName(value = "continuation_token")
    private String continuationToken;
    /**
     * Type of challenge required.
     * */
    @SerializedName(value = "challenge_type")
    @zag
    private String challengeType;

    @zag
    private int statusCode;

    static {
        new Companion((byte) 0);
    }

    @Override
    public final String IconCompatParcelizer() {
        // This form includes the challenge type and the error fields, which toString leaves out.
        return "ResetPasswordStartApiResponse(statusCode=" + statusCode + ", correlationId=" + RemoteActionCompatParcelizer() + ", challengeType=" + challengeType + ", error=" + error + ", errorUri=" + errorUri + ", errorDescription=" + errorDescription + ')';
    }

    @Override
    public final String toString() {
        // Prints only the status code and correlation id, without the challenge type or error
        // details.
        return "ResetPasswordStartApiResponse(statusCode=" + statusCode + ", correlationId=" + RemoteActionCompatParcelizer() + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        // The argument only selects this constructor and is ignored.
        public Companion(byte b) {
            this();
        }
    }
}
