/*
 * Container parser for BMP images that hands sniffing, setup and reading to a signature-based
 * sample parser, but handles seeks itself by resetting the delegate's state and offset.
 */
package app;

import java.util.List;

public final class RecordingHistoryFailure implements ContainerParser {
    // 16973 == 0x424D, the "BM" file signature of BMP images
    private final SignatureSampleParser delegate = new SignatureSampleParser(16973, 2, "image/bmp");

    @Override // app.ContainerParser
    public final ContainerParser getUnderlyingParser() {
        // Returns itself rather than the delegate.
        return this;
    }

    @Override // app.ContainerParser
    public final boolean sniff(ParserInput input) {
        return this.delegate.sniff(input);
    }

    @Override // app.ContainerParser
    public final void init(ParserOutput output) {
        this.delegate.init(output);
    }

    @Override // app.ContainerParser
    public final int read(ParserInput input, SeekPositionHolder holder) {
        return this.delegate.read(input, holder);
    }

    @Override // app.ContainerParser
    public final void seek(long position, long timeUs) {
        SignatureSampleParser parser = this.delegate;
        // The delegate is reset to state 1 with offset 0 when seeking to position 0 or when it is
        // already in state 1. Any other seek leaves its state and offset untouched.
        if (position == 0 || parser.state == 1) {
            parser.state = 1;
            parser.offset = 0;
        }
    }

    @Override // app.ContainerParser
    public final List getFailureDetails() {
        // Always reports an empty list of failure details.
        return ListFactory.newList();
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override // app.ContainerParser
    public final void release() {
    }
}
