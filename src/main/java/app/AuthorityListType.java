package app;

import com.microsoft.identity.common.java.authorities.Authority;

import java.util.List;

/**
 * Fixes the type argument to List<Authority>, which stays readable from the superclass signature.
 */
public final class AuthorityListType
  extends TypeHolder<List<Authority>>
{}
