/*
 * Holds a download's title, optional subtitle and packshot path as a value object that compares,
 * hashes and prints by those three fields.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadExtraData {

    public static final ConstructorMarker CONSTRUCTOR_MARKER = new ConstructorMarker((byte) 0);
    String title;
    String subtitle;
    String packshotPath;

    public DownloadExtraData() {
    }

    public DownloadExtraData(final String title, final String subtitle, final String packshotPath) {
        // Title must be non-null and is rejected here otherwise, while subtitle and packshot path
        // may be null.
        Intrinsics.checkNotNullParameter((Object) title, "");
        this.title = title;
        this.subtitle = subtitle;
        this.packshotPath = packshotPath;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadExtraData(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", packshotPath=");
        sb.append(this.packshotPath);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode();
        String subtitle = this.subtitle;
        int packshotHash = 0;
        // A null subtitle or packshot path hashes as 0, so only the title is dereferenced.
        int subtitleHash = subtitle == null ? 0 : subtitle.hashCode();
        String packshotPath = this.packshotPath;
        if (packshotPath != null) {
            packshotHash = packshotPath.hashCode();
        }
        // With both optional fields null the result is the title's hash times 961; a subtitle hash
        // s adds 31 times s.
        return (((hashCode * 31) + subtitleHash) * 31) + packshotHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadExtraData)) {
            return false;
        }
        DownloadExtraData downloadExtraData = (DownloadExtraData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so absent optional fields compare equal.
        if (!Intrinsics.areEqual((Object) this.title, (Object) downloadExtraData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subtitle, (Object) downloadExtraData.subtitle)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.packshotPath, (Object) downloadExtraData.packshotPath);
    }

    public static final class ConstructorMarker {
        /**
         * The byte argument is ignored; the public constructor only delegates to the private one.
         */
        public ConstructorMarker(byte b) {
            this();
        }

        private ConstructorMarker() {
        }
    }
}
