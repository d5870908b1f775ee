/*
 * Immutable integer width and height pair in which -1 means unspecified. It has value equality, a
 * hash that mixes both sides, and a "WxH" string such as 1920x1080.
 */
package o;

public final class IntSize {
    public static final IntSize UNSPECIFIED = new IntSize(-1, -1);
    public final int height;
    public final int width;

    static {
        new IntSize(0, 0);
    }

    public IntSize(int width, int height) {
        boolean widthValid;
        boolean heightValid = true;
        // Each side must be -1 or non-negative; IntSize(-2, 5) throws IllegalArgumentException.
        if (width == -1 || width >= 0) {
            widthValid = true;
        } else {
            widthValid = false;
        }
        if (height != -1) {
            if (height < 0) {
                heightValid = false;
            }
        }
        if (!widthValid || !heightValid) {
            throw new IllegalArgumentException();
        }
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntSize)) {
                return false;
            }
            IntSize intSize = (IntSize) obj;
            if (this.width == intSize.width && this.height == intSize.height) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }

    /**
     * Width 1 and height 2 give 65536 ^ 2 = 65538, while width 2 and height 1 give 131073, because
     * only the width is rotated.
     */
    public final int hashCode() {
        int height = this.height;
        int width = this.width;
        // width rotated by 16 bits, mixed with height
        return height ^ ((width << 16) | (width >>> 16));
    }
}
