/*
 * Deprecated read-only set of boolean state getters plus one long value, each supplied by
 * implementers.
 */
package app;

@Deprecated
public interface LegacyFlags {
    boolean isEnabled();

    boolean isVisible();

    boolean isActive();

    boolean isAvailable();

    boolean isSupported();

    boolean isReady();

    boolean isAllowed();

    boolean isRequired();

    boolean isPending();

    boolean isLocked();

    boolean isOpen();

    boolean isDirty();

    boolean isShared();

    long getValue();

    boolean isCached();

    boolean isValid();
}
