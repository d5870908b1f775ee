package common;

/**
 * A status message of the hidden-string code. Its flags and time are read only through names
 * that the blank tables would give, so it declares none here.
 */
public final class StatusMessage {
}
