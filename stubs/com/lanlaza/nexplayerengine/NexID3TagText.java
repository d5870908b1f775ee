// Stand-in for the NexPlayer engine (vendor, not served): an encoded text of an ID3 tag or stream name.
package com.lanlaza.nexplayerengine;

public class NexID3TagText {
    private final int encodingType;
    private final byte[] textData;

    public NexID3TagText(int encodingType, byte[] textData) {
        this.encodingType = encodingType;
        this.textData = textData;
    }

    public int getEncodingType() {
        return encodingType;
    }

    public byte[] getTextData() {
        return textData;
    }
}
