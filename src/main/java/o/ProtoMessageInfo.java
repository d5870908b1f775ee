/*
 * Holds a lite message's default instance, an encoded info string and its object table, and
 * decodes flags from the leading chars of the string once at construction. getSyntax and
 * hasSecondaryFlag each test one bit of those flags.
 */
package o;

final class ProtoMessageInfo implements MessageSchemaInfo {
    final LiteMessage defaultInstance;
    final int flags;
    final String info;
    final Object[] objects;

    ProtoMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed into the leading characters, 13 bits per surrogate-range char
        char next = info.charAt(0);
        // A first char below 0xD800 is the whole value; for example, 3 means PROTO2 with the
        // secondary flag set.
        if (next < 55296) {
            this.flags = next;
            return;
        }
        // Each char at or above 0xD800 adds its low 13 bits at the next 13-bit shift, and the
        // first char below ends the run and is shifted in whole; 0xE001 then 0x0002 gives 1 |
        // 2<<13 = 16385.
        int value = next & 8191;
        int i = 13;
        int j = 1;
        while (true) {
            int nextIndex = j + 1;
            char nextChar = info.charAt(j);
            if (nextChar >= 55296) {
                value |= (nextChar & 8191) << i;
                i += 13;
                j = nextIndex;
            } else {
                this.flags = value | (nextChar << i);
                return;
            }
        }
    }

    @Override
    public final LiteMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final SyntaxVersion getSyntax() {
        // Bit 0 set selects PROTO2 and clear selects PROTO3.
        return (this.flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    @Override
    public final boolean hasSecondaryFlag() {
        return (this.flags & 2) == 2;
    }
}
