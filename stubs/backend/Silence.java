package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the stream that it serves for every channel and episode, made here
 * in its plainest form. It is about six seconds of silence (AAC-LC, 8 kHz, mono), as long as the
 * catalogue's episodes run, as MPEG-DASH: the manifest, one fragmented MP4 initialisation segment and
 * one media segment, about 1.5 KB in all.
 */
final class Silence {
    private static final int RATE = 8000;
    private static final int FRAMES = 48;
    /** One AAC-LC frame (1,024 samples) of silence from a mono decoder's point of view */
    private static final byte[] SILENT_FRAME = {0x00, (byte) 0xc8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
    private static final String MANIFEST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
            + " minBufferTime=\"PT1S\" mediaPresentationDuration=\"PT" + FRAMES * 1024.0 / RATE + "S\">\n"
            + "<Period><AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\">\n"
            + "<Representation id=\"silence\" codecs=\"mp4a.40.2\" bandwidth=\"8000\" audioSamplingRate=\"" + RATE + "\">\n"
            + "<SegmentList timescale=\"" + RATE + "\" duration=\"" + FRAMES * 1024 + "\"><Initialization sourceURL=\"init.mp4\"/>"
            + "<SegmentURL media=\"1.m4s\"/></SegmentList>\n</Representation></AdaptationSet></Period></MPD>\n";

    private Silence() {
    }

    /** The file of the stream by its name in the manifest, or null. */
    static byte[] file(String name) {
        switch (name) {
            case "manifest.mpd":
                return MANIFEST.getBytes(StandardCharsets.UTF_8);
            case "init.mp4":
                return init();
            case "1.m4s":
                return segment();
            default:
                return null;
        }
    }

    private static byte[] init() {
        byte[] esds = full("esds", 0, descriptor(3, bytes(ints(2, 1), new byte[]{0},
                descriptor(4, bytes(new byte[]{0x40, 0x15}, ints(3, 0), ints(4, 8000), ints(4, 8000),
                        // AudioSpecificConfig: AAC-LC, 8 kHz, one channel
                        descriptor(5, new byte[]{0x15, (byte) 0x88}))),
                descriptor(6, new byte[]{2}))));
        byte[] mp4a = box("mp4a", bytes(new byte[6], ints(2, 1), new byte[8], ints(2, 1), ints(2, 16), new byte[4],
                ints(4, RATE << 16), esds));
        byte[] stbl = box("stbl", bytes(full("stsd", 0, bytes(ints(4, 1), mp4a)), full("stts", 0, ints(4, 0)),
                full("stsc", 0, ints(4, 0)), full("stsz", 0, ints(4, 0), ints(4, 0)), full("stco", 0, ints(4, 0))));
        byte[] minf = box("minf", bytes(full("smhd", 0, new byte[4]),
                box("dinf", full("dref", 0, bytes(ints(4, 1), full("url ", 1, new byte[0])))), stbl));
        byte[] mdia = box("mdia", bytes(full("mdhd", 0, bytes(new byte[8], ints(4, RATE), ints(4, 0), ints(2, 0x55c4),
                new byte[2])), full("hdlr", 0, bytes(new byte[4], "soun".getBytes(StandardCharsets.US_ASCII), new byte[13])),
                minf));
        byte[] trak = box("trak", bytes(full("tkhd", 3, bytes(new byte[8], ints(4, 1), new byte[20], ints(2, 0x0100),
                new byte[2], matrix(), new byte[8])), mdia));
        byte[] moov = box("moov", bytes(full("mvhd", 0, bytes(new byte[8], ints(4, 1000), ints(4, 0), ints(4, 0x00010000),
                ints(2, 0x0100), new byte[10], matrix(), new byte[24], ints(4, 2))), trak,
                box("mvex", full("trex", 0, bytes(ints(4, 1), ints(4, 1), ints(4, 1024), ints(4, 0), ints(4, 0))))));
        return bytes(box("ftyp", "iso6\0\0\0\0iso6dash".getBytes(StandardCharsets.US_ASCII)), moov);
    }

    private static byte[] segment() {
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        for (int i = 0; i < FRAMES; i++) {
            samples.writeBytes(bytes(ints(4, 1024), ints(4, SILENT_FRAME.length)));
            mdat.writeBytes(SILENT_FRAME);
        }
        // The data offset counts from the start of moof, whose size it is part of
        int moofSize = 8 + 16 + 8 + 16 + 16 + 20 + samples.size();
        byte[] moof = box("moof", bytes(full("mfhd", 0, ints(4, 1)), box("traf", bytes(
                full("tfhd", 0x020000, ints(4, 1)), full("tfdt", 0, ints(4, 0)),
                full("trun", 0x000301, bytes(ints(4, FRAMES), ints(4, moofSize + 8), samples.toByteArray()))))));
        return bytes(moof, box("mdat", mdat.toByteArray()));
    }

    private static byte[] matrix() {
        return bytes(ints(4, 0x00010000), new byte[12], ints(4, 0x00010000), new byte[12], ints(4, 0x40000000));
    }

    private static byte[] box(String type, byte[] payload) {
        return bytes(ints(4, 8 + payload.length), type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    /** A box with a version (0) and flags before its fields. */
    private static byte[] full(String type, int flags, byte[]... fields) {
        return box(type, bytes(ints(4, flags), bytes(fields)));
    }

    private static byte[] descriptor(int tag, byte[] payload) {
        return bytes(new byte[]{(byte) tag, (byte) payload.length}, payload);
    }

    /** The value as a big-endian number of the given bytes. */
    private static byte[] ints(int size, long value) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (value >> 8 * (size - 1 - i));
        }
        return out;
    }

    private static byte[] bytes(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
