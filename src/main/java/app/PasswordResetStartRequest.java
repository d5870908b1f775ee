/*
 * Models the request that starts a password reset, holding the target URL, the headers and the
 * body parameters. Two string forms are kept apart: toString returns fixed text with no field
 * values, while toDetailedString includes them. Equality compares fields with null-safe checks,
 * both for the request and for its nested parameters.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import java.net.URL;
import java.util.Map;

public final class PasswordResetStartRequest extends LoggableRequest {
    private Map<String, String> headers;
    private URL requestUrl;
    private Parameters parameters;

    static {
        // The static initializer creates a Marker and discards it.
        new Marker((byte) 0);
    }

    @Override
    public final String toString() {
        // No field values appear in this form, so headers and parameters stay out of plain string
        // conversion.
        return "ResetPasswordStartRequest()";
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toDetailedString() {
        return "ResetPasswordStartRequest(requestUrl=" + this.requestUrl + ", headers=" + this.headers + ", parameters=" + this.parameters + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Two requests are equal when the other object is also a PasswordResetStartRequest and the
        // URL, headers and parameters each match; areEqual treats two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordResetStartRequest)) {
            return false;
        }
        PasswordResetStartRequest other = (PasswordResetStartRequest) obj;
        if (!Intrinsics.areEqual((Object) this.requestUrl, (Object) other.requestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.headers, (Object) other.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.parameters, (Object) other.parameters)) {
            return false;
        }
        return true;
    }

    /**
     * Request body fields. @SerializedName gives the serialized names client_id and challenge_type.
     */
    public static final class Parameters extends LoggableRequest.RequestParameters {
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("challenge_type")
        private String challengeType;
        private String state;

        @Override
        public final String toString() {
            // Only clientId appears here; challengeType and state are left out.
            return "ResetPasswordStartRequest(clientId=" + this.clientId + ')';
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toDetailedString() {
            // The detailed form adds challengeType but still leaves out state.
            return "ResetPasswordStartRequest(clientId=" + this.clientId + ", challengeType=" + this.challengeType + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Parameters)) {
                return false;
            }
            Parameters parameters = (Parameters) obj;
            // Equality also compares state, even though neither string form shows it.
            if (!Intrinsics.areEqual((Object) this.state, (Object) parameters.state)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.clientId, (Object) parameters.clientId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.challengeType, (Object) parameters.challengeType)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Can be created only through the public byte constructor, which ignores its argument and
     * delegates to the private no-argument constructor.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
