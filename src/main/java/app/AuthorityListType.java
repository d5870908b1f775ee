/*
 * Gson type token that keeps the generic type List<Authority> available at runtime.
 */
package app;

import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.common.java.authorities.Authority;

import java.util.List;

public final class AuthorityListType
  extends TypeToken<List<Authority>>
{}
