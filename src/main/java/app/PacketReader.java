/*
 * Rebuilds packets from a paged stream whose page header has a segment table, where a packet's
 * length is the sum of consecutive segment values and 255 means the packet continues. readPacket
 * adds bytes to the shared buffer across segments and pages. segmentIndex is the position in the
 * current page, and -1 means the next page header must be read. packetReady marks a finished
 * packet, and the next call clears the buffer first.
 */
package app;

import java.util.Arrays;

final class PacketReader {
    final ByteArrayBuffer buffer = new ByteArrayBuffer(new byte[65025], 0);
    final PageHeader header = new PageHeader();
    boolean packetReady;
    private int segmentCount;
    int segmentIndex = -1;

    public final boolean readPacket(MediaInput input) {
        if (input == null) {
            throw new IllegalStateException();
        }
        if (this.packetReady) {
            this.packetReady = false;
            buffer.reset(0);
        }
        while (!this.packetReady) {
            if (this.segmentIndex < 0) {
                if (!this.header.skipToPage(input, -1L) || !this.header.populate(input, true)) {
                    return false;
                }
                int bodyOffset = this.header.headerSize;
                int firstIndex;
                // On a page with flag bit 1 set and nothing buffered yet, the leading segments
                // finish a packet whose start was never read, so their bytes are skipped together
                // with the header.
                if ((this.header.flags & 1) == 1 && this.buffer.limit == 0) {
                    bodyOffset += readSegmentLength(0);
                    firstIndex = this.segmentCount;
                } else {
                    firstIndex = 0;
                }
                if (!InputUtil.skip(input, bodyOffset)) {
                    return false;
                }
                this.segmentIndex = firstIndex;
            }
            int size = readSegmentLength(this.segmentIndex);
            int nextIndex = this.segmentIndex + this.segmentCount;
            if (size > 0) {
                ByteArrayBuffer packet = this.buffer;
                int required = packet.limit + size;
                if (required > packet.data.length) {
                    packet.data = Arrays.copyOf(packet.data, required);
                }
                if (!InputUtil.readFully(input, this.buffer.data, this.buffer.limit, size)) {
                    return false;
                }
                packet = this.buffer;
                packet.setLimit(packet.limit + size);
                // A segment of 255 means the packet continues in the next segment.
                this.packetReady = this.header.segmentTable[nextIndex - 1] != 255;
            }
            // Once the page's segments are used up, -1 makes the next pass read a new page.
            if (nextIndex == this.header.pageSegmentCount) {
                nextIndex = -1;
            }
            this.segmentIndex = nextIndex;
        }
        return true;
    }

    /**
     * Adds segment values from index i up to and including the first value below 255, or until the
     * page ends, and leaves the number used in segmentCount; for example 255, 255, 10 gives 520
     * with a count of 3.
     */
    private int readSegmentLength(int i) {
        int length = 0;
        this.segmentCount = 0;
        while (this.segmentCount + i < this.header.pageSegmentCount) {
            int value = this.header.segmentTable[this.segmentCount++ + i];
            length += value;
            if (value != 255) {
                break;
            }
        }
        return length;
    }
}
