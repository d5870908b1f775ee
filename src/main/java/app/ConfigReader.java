package app;

/**
 * Reads the serialized secure-settings config chunk by chunk, front to back.
 */
public final class ConfigReader {
    private final String text;
    private int position;

    public ConfigReader(String text) {
        this.text = text;
    }

    /**
     * The next count characters; "" once the text is used up (a field the config does not hold),
     * null when the text ends inside the chunk.
     */
    public String readChunk(int count) {
        if (position == text.length()) {
            return "";
        }
        if (position + count > text.length()) {
            return null;
        }
        String chunk = text.substring(position, position + count);
        position += count;
        return chunk;
    }
}
