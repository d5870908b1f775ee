/*
 * Keeps an access token and its expiry in whole seconds, taken from an authentication result; the
 * JSON names let it be saved and read back.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.microsoft.identity.client.IAuthenticationResult;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName(value = "expiry")
    public final long expirySecs;

    @SerializedName(value = "token")
    public final String token;

    public AuthToken(IAuthenticationResult iAuthenticationResult) {
        Intrinsics.checkNotNullParameter((Object) iAuthenticationResult, "");
        String accessToken = iAuthenticationResult.getAccessToken();
        Intrinsics.checkNotNullExpressionValue((Object) accessToken, "");
        this.token = accessToken;
        // Milliseconds are cut down to whole seconds, e.g. 1500 ms becomes 1.
        this.expirySecs = iAuthenticationResult.getExpiresOn().getTime() / 1000;
    }
}
