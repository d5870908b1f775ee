// Stand-in for the NexPlayer engine (vendor, not served): one closed caption the engine hands out.
package com.lanlaza.nexplayerengine;

/**
 * Keeps the constructor's values; getTextDataforTTML returns the same array as getTextData.
 */
public class NexClosedCaption {
    private final int encodingType;
    private final int textType;
    private final int indent;
    private final int rows;
    private final byte[] textData;

    public NexClosedCaption(int encodingType, int textType, int indent, int rows, byte[] textData) {
        this.encodingType = encodingType;
        this.textType = textType;
        this.indent = indent;
        this.rows = rows;
        this.textData = textData;
    }

    public int getEncodingType() {
        return encodingType;
    }

    public int getTextType() {
        return textType;
    }

    public int getIndent() {
        return indent;
    }

    public int getRows() {
        return rows;
    }

    public byte[] getTextData() {
        return textData;
    }

    public byte[] getTextDataforTTML() {
        return textData;
    }
}
