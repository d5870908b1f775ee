package common;

/**
 * Where the hidden-string code registers status messages. It is reached only through names that
 * the blank tables would give, so it declares none here.
 */
public final class MessageRegistry {
}
