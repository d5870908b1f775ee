/*
 * Models a sign-in challenge request as a URL, headers and a nested parameters object whose fields
 * Gson names challenge_type, client_id and continuation_token. Top-level equality compares all
 * three top-level fields, and the nested class compares all three of its own. There are two string
 * forms. IconCompatParcelizer includes field values. toString prints only a fixed label at the top
 * level and only the client id in the nested class.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class SignInChallengeRequest extends setStartIndex {
    private Map<String, String> headers;
    private NativeAuthRequestSignInChallengeRequestParameters parameters;
    private URL requestUrl;

    static {
        // Builds a Companion once during class initialisation; the instance is not stored
        // anywhere.
        new Companion((byte) 0);
    }

    @Override
    public final String IconCompatParcelizer() {
        return "SignInChallengeRequest(requestUrl=" + this.requestUrl + ", headers=" + this.headers + ", parameters=" + this.parameters + ')';
    }

    @Override
    public final String toString() {
        return "SignInChallengeRequest()";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInChallengeRequest)) {
            return false;
        }
        SignInChallengeRequest signInChallengeRequest = (SignInChallengeRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        if (!Intrinsics.areEqual(this.requestUrl, signInChallengeRequest.requestUrl) || !Intrinsics.areEqual(this.headers, signInChallengeRequest.headers) || !Intrinsics.areEqual(this.parameters, signInChallengeRequest.parameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is unused; it only gives this public constructor a signature distinct
         * from the private one it delegates to.
         */
        public Companion(byte marker) {
            this();
        }
    }

    public static final class NativeAuthRequestSignInChallengeRequestParameters extends setStartIndex.RemoteActionCompatParcelizer {
        @SerializedName(value = "challenge_type")
        private String challengeType;
        @SerializedName(value = "client_id")
        private String clientId;
        @SerializedName(value = "continuation_token")
        private String continuationToken;

        @Override
        public final String IconCompatParcelizer() {
            // continuationToken is left out of this form even though equality and hashing use it.
            return "NativeAuthRequestSignInChallengeRequestParameters(clientId=" + this.clientId + ", challengeType=" + this.challengeType + ')';
        }

        @Override
        public final String toString() {
            return "NativeAuthRequestSignInChallengeRequestParameters(clientId=" + this.clientId + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NativeAuthRequestSignInChallengeRequestParameters)) {
                return false;
            }
            NativeAuthRequestSignInChallengeRequestParameters other = (NativeAuthRequestSignInChallengeRequestParameters) obj;
            if (!Intrinsics.areEqual((Object) this.clientId, (Object) other.clientId) || !Intrinsics.areEqual((Object) this.continuationToken, (Object) other.continuationToken) || !Intrinsics.areEqual((Object) this.challengeType, (Object) other.challengeType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // clientId and continuationToken are dereferenced directly, so a null in either throws
            // NullPointerException; only challengeType is null-checked and counts as 0.
            int hashCode = this.clientId.hashCode();
            int hashCode2 = this.continuationToken.hashCode();
            String challengeType = this.challengeType;
            // Uses a 31-multiplier chain. For example, hashes 1 and 2 with a null challengeType
            // give (1*31+2)*31+0 = 1023.
            return (((hashCode * 31) + hashCode2) * 31) + (challengeType == null ? 0 : challengeType.hashCode());
        }
    }
}
