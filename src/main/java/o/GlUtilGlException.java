/*
 * Runnable that passes a stored long to the object that getAllowEnterTransitionOverlap.write
 * returns for the source's field. The lookup runs when run executes, not at construction.
 */
package o;

public final class GlUtilGlException implements Runnable {
    public final AudioAttributesImplBase.write read;
    public final long IconCompatParcelizer;

    @Override // java.lang.Runnable
    public final void run() {
        AudioAttributesImplBase.write source = this.read;
        long value = this.IconCompatParcelizer;
        getAllowEnterTransitionOverlap.write(source.IconCompatParcelizer).IconCompatParcelizer(value);
    }

    public GlUtilGlException(AudioAttributesImplBase.write source, long value) {
        this.read = source;
        this.IconCompatParcelizer = value;
    }
}
