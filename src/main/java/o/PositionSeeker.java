/*
 * Extends SeekPositionMap with an end position, a bitrate and a position-to-time mapping.
 * NonSeekableSeeker is the implementation for content without seek support and answers with fixed
 * values.
 */
package o;

interface PositionSeeker extends SeekPositionMap {

    final class NonSeekableSeeker extends SeekPositionMap.NonSeekable implements PositionSeeker {
        @Override
        public final long endPosition() {
            return -1;
        }

        @Override
        public final int bitrate() {
            return -2147483647;
        }

        public NonSeekableSeeker() {
            super(-9223372036854775807L);
        }

        @Override
        public final long timeAt(long position) {
            // Every position maps to time 0, whatever value is passed.
            return 0;
        }
    }

    long endPosition();

    int bitrate();

    long timeAt(long position);
}
