/*
 * Gson type token that keeps the generic type List<RequestedClaim> available at runtime.
 */
package app;

import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.claims.RequestedClaim;

import java.util.List;

public final class RequestedClaimListType
  extends TypeToken<List<RequestedClaim>>
{}
