/*
 * Represents a reset-password continue request holding a URL, headers and parameters, with a
 * nested parameter type whose fields map to JSON names through SerializedName. Each type has two
 * string forms: toString shows little or nothing, while toUnsanitizedString includes more of the
 * contents.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import java.net.URL;
import java.util.Map;

public final class ResetPasswordContinueRequest extends AuthApiRequest {
  private Map<String, String> headers;
  private URL requestUrl;
  private AuthApiRequest.RequestParameters parameters;

  static {
    // The Companion instance created when the class loads is discarded.
    new Companion((byte)0);
  }
  
  @Override
  public final String toUnsanitizedString() {
    // Shows URL, headers and the parameters' own toString, which for the nested type below shows
    // only the client id.
    return "ResetPasswordContinueRequest(requestUrl=" + this.requestUrl + ", headers=" + this.headers + ", parameters=" + this.parameters + ')';
  }

  @Override
  public final String toString() {
    // Shows no field values.
    return "ResetPasswordContinueRequest()";
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte param1Byte) {
      this();
    }
  }

  public static final class NativeAuthResetPasswordContinueRequestParameters extends AuthApiRequest.RequestParameters {
    @SerializedName("client_id")
    private String clientId;

    @SerializedName("continuation_token")
    private String continuationToken;

    @SerializedName("grant_type")
    private String grantType;

    @SerializedName("oob")
    private String oob;

    @Override
    public final String toUnsanitizedString() {
      // Adds the grant type to the client id but still leaves out the continuation token and oob.
      return "NativeAuthResetPasswordContinueRequestParameters(clientId=" + this.clientId + ", grant_type=" + this.grantType + ')';
    }

    @Override
    public final String toString() {
      return "NativeAuthResetPasswordContinueRequestParameters(clientId=" + this.clientId + ')';
    }

    @Override
    public final boolean equals(Object param1Object) {
      if (this == param1Object)
        return true; 
      // All four fields must match; Intrinsics.areEqual treats two nulls as equal.
      return (param1Object instanceof NativeAuthResetPasswordContinueRequestParameters) ? (!Intrinsics.areEqual(this.clientId, ((NativeAuthResetPasswordContinueRequestParameters)param1Object).clientId) ? false : ((!Intrinsics.areEqual(this.grantType, ((NativeAuthResetPasswordContinueRequestParameters)param1Object).grantType) ? false : (!Intrinsics.areEqual(this.continuationToken, ((NativeAuthResetPasswordContinueRequestParameters)param1Object).continuationToken) ? false : (!!Intrinsics.areEqual(this.oob, ((NativeAuthResetPasswordContinueRequestParameters)param1Object).oob)))))) : false;
    }

    @Override
    public final int hashCode() {
      // Calls hashCode on each field directly, so all four must be non-null; it folds client id,
      // grant type, token and oob with multiplier 31, consistent with equals.
      return ((this.clientId.hashCode() * 31 + this.grantType.hashCode()) * 31 + this.continuationToken.hashCode()) * 31 + this.oob.hashCode();
    }
  }
}
