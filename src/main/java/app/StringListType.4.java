package app;

import java.util.List;

/**
 * Fixes the type argument to List<String>, which stays readable from the superclass signature.
 */
public final class StringListType
  extends TypeHolder<List<String>>
{}
