package o;

public final class StringChunkReader {

    private String data;


    public StringChunkReader(String data) {
        this.data = data;
    }

    /**
     * return given number of characters from start and trim it
     */
    public final String readChunk(int len) {
        // A length past the end returns the rest; zero or negative returns an empty chunk and
        // consumes nothing.
        if(len > data.length()) {
            len = data.length();
        }
        String chunk = "";
        if(len > 0) {
            chunk = data.substring(0, len);
            data = data.substring(len);
        }
        return chunk;
    }
}
