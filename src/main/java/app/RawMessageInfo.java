/*
 * Describes a message layout from an encoded string, a default message and an object table,
 * decoding a flags word up front for the syntax and message-set queries.
 */
package app;

final class RawMessageInfo implements MessageLayout {
    final ProtoMessage defaultMessage;
    final int flags;
    final Object[] objects;
    final String text;

    RawMessageInfo(ProtoMessage defaultMessage, String text, Object[] objects) {
        this.defaultMessage = defaultMessage;
        this.text = text;
        this.objects = objects;
        // Flags are packed 13 bits per char; the first char below '\ud800' ends the value.
        int index = 1;
        // Text must be non-empty, since its first char is read unconditionally.
        char charAt = text.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // For chars 0xE003 then 0x0001, value starts at 3 and the second char adds 1 << 13, giving
        // 8195.
        int value = charAt & 8191;
        int shift = 13;
        while (true) {
            int next = index + 1;
            charAt = text.charAt(index);
            if (charAt >= '\ud800') {
                value |= (charAt & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = value | (charAt << shift);
                return;
            }
        }
    }

    @Override
    public final ProtoMessage defaultMessage() {
        return this.defaultMessage;
    }

    @Override
    public final SyntaxVersion syntax() {
        // Flag bit 0 selects proto2 when set, otherwise proto3; bit 1 marks a message set.
        return (this.flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }
}
