/*
 * Decoder that passes each buffer straight to a ContentParser, resetting the parser first when
 * asked.
 */
package o;

final class Consumer extends BaseDecoder {
    private final ContentParser output;

    public Consumer(String str, ContentParser parser) {
        super(str);
        this.output = parser;
    }

    @Override
    public final AndroidSystemInterfaceFactory decode(byte[] data, int size, boolean reset) {
        if (reset) {
            this.output.reset();
        }
        ContentParser parser = this.output;
        // Parses the first size bytes of data, starting at offset 0.
        return parser.parse(data, 0, size);
    }
}
