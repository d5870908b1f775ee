/*
 * Reads the fields of a table stored in a ByteBuffer. init records where the table starts and
 * finds its vtable, whose first short holds the vtable's size, and the accessors follow relative
 * int offsets from there. init must run before any accessor, because every accessor reads the
 * fields it sets.
 */
package o;

import java.nio.ByteBuffer;

public class BufferTable {
    protected ByteBuffer buffer;
    protected int position;
    private Utf8Codec sharedDefault;
    private int vtableSize;
    private int vtableStart;

    public BufferTable() {
        if (Utf8Codec.defaultCodec == null) {
            Utf8Codec.defaultCodec = new SafeUtf8Codec();
        }
        this.sharedDefault = Utf8Codec.defaultCodec;
    }

    protected final int getVtableEntry(int vtableOfs) {
        // A slot at or past the vtable size marks an absent field, so 0 is returned; for example,
        // vtableSize 8 with vtableOfs 8 gives 0.
        if (vtableOfs < this.vtableSize) {
            return this.buffer.getShort(this.vtableStart + vtableOfs);
        }
        return 0;
    }

    protected final int getOffsetTo(int offset) {
        return this.buffer.getInt(offset) + offset;
    }

    protected final int getVectorOffset(int offset) {
        int startPos = this.position + offset;
        return this.buffer.getInt(this.buffer.getInt(startPos) + startPos);
    }

    protected final int getVectorEnd(int offset) {
        int startPos = this.position + offset;
        return this.buffer.getInt(startPos) + startPos + 4;
    }

    protected final void init(int set_position, ByteBuffer newBuffer) {
        this.buffer = newBuffer;
        if (newBuffer != null) {
            this.position = set_position;
            // The int stored at the table start is subtracted from its position, so position 100
            // holding 12 puts the vtable at 88.
            this.vtableStart = set_position - newBuffer.getInt(set_position);
            this.vtableSize = this.buffer.getShort(this.vtableStart);
            return;
        }
        this.position = 0;
        this.vtableStart = 0;
        this.vtableSize = 0;
    }
}
