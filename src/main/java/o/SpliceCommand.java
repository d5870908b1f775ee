/*
 * Base for SCTE-35 splice commands stored as metadata entries. It wraps no other format or bytes
 * (both are null), adds nothing to media metadata and names itself by its concrete class.
 */
package o;

import androidx.media3.common.Format;

public abstract class SpliceCommand implements MetadataBundle.Entry {
    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadataInfo.Builder builder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
