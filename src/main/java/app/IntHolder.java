package app;

/**
 * Mutable box for a single int that callers can share and update.
 */
public final class IntHolder
{
  public int value;
}
