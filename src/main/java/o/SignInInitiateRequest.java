/*
 * Holds a sign-in initiate request's URL, headers and body parameters, each with two string forms:
 * toUnsanitizedString prints the field values while toString prints fewer or none. equals compares
 * all fields through EqualityUtils, but hashCode throws, so instances cannot serve as HashMap keys
 * or HashSet members.
 */
package o;

import java.net.URL;
import java.util.Map;

public final class SignInInitiateRequest extends NativeAuthRequest {
    private Parameters parameters;
    private URL requestUrl;

    private Map<String, String> headers;

    /**
     * Carries no state; the byte constructor only delegates to the private one.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    public SignInInitiateRequest() {
    }

    @Override
    public final String toUnsanitizedString() {
        return "SignInInitiateRequest(requestUrl=" + this.requestUrl + ", headers=" + this.headers + ", parameters=" + this.parameters + ')';
    }

    /**
     * Prints no field values, so output built from toString shows no URL, headers or parameters.
     */
    public final String toString() {
        return "SignInInitiateRequest()";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInInitiateRequest)) {
            return false;
        }
        SignInInitiateRequest signInInitiateRequest = (SignInInitiateRequest) obj;
        // Fields are compared in the order URL, headers, parameters, and the first mismatch stops
        // the comparison.
        if (!EqualityUtils.areEqual(this.requestUrl, signInInitiateRequest.requestUrl)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.headers, signInInitiateRequest.headers)) {
            return false;
        }
        return EqualityUtils.areEqual(this.parameters, signInInitiateRequest.parameters);
    }

    // Always throws a NullPointerException.
    public final int hashCode() {
        throw null;
    }

    static {
        // Creates one marker and discards it; nothing keeps the instance.
        new ConstructorMarker((byte) 0);
    }

    public static final class Parameters extends NativeAuthRequest.RequestParameters {
        // Left out of both string forms.
        private String hiddenValue;

        /**
         * Only clientId and challengeType carry a JSON name annotation; hiddenValue has none.
         */
        @JsonFieldName(name = "client_id")
        private String clientId;

        @JsonFieldName(name = "challenge_type")
        private String challengeType;

        public Parameters() {
        }

        @Override
        public final String toUnsanitizedString() {
            return "NativeAuthRequestSignInInitiateRequestParameters(clientId=" + this.clientId + ", challengeType=" + this.challengeType + ')';
        }

        public final String toString() {
            // Omits challengeType, which only toUnsanitizedString shows.
            return "NativeAuthRequestSignInInitiateRequestParameters(clientId=" + this.clientId + ')';
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Parameters) {
                    Parameters parameters = (Parameters) obj;
                    // hiddenValue takes part in equality though neither string form shows it, so
                    // two Parameters that print the same can still be unequal.
                    return EqualityUtils.areEqual((Object) this.hiddenValue, (Object) parameters.hiddenValue) && EqualityUtils.areEqual((Object) this.clientId, (Object) parameters.clientId) && EqualityUtils.areEqual((Object) this.challengeType, (Object) parameters.challengeType);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        // Always throws a NullPointerException.
        public final int hashCode() {
            throw null;
        }
    }
}
