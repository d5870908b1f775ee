/*
 * An abstract class and its nested abstract class both implement getAdBreakStatus, and each
 * answers AudioAttributesCompatParcelizer() by comparing toString() with IconCompatParcelizer().
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class setStartIndex implements getAdBreakStatus {

    public static final class AudioAttributesCompatParcelizer {
        private AudioAttributesCompatParcelizer() {
        }

        public AudioAttributesCompatParcelizer(byte b) {
            this();
        }
    }

    static {
        new AudioAttributesCompatParcelizer((byte) 0);
    }

    @Override
    public final boolean AudioAttributesCompatParcelizer() {
        // Intrinsics.areEqual treats two nulls as equal. So if both sides are "x", or both are
        // null, this returns false; if they are "x" and "y", it returns true.
        return !Intrinsics.areEqual((Object) toString(), (Object) IconCompatParcelizer());
    }

    public abstract static class RemoteActionCompatParcelizer implements getAdBreakStatus {
        @Override
        public final boolean AudioAttributesCompatParcelizer() {
            return !Intrinsics.areEqual((Object) toString(), (Object) IconCompatParcelizer());
        }
    }
}
