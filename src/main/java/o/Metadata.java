package o;

import model.ContentItem;

/**
 * Mutable counter starting at 0, with no synchronisation.
 */
public final class Metadata {
    public int count;

    /** The images of a catalogue item, as the details header picks its poster from them. */
    public static final class Images {
        /** The packshot, the image that stands for the item. Passing null throws NullPointerException. */
        public static String resolve(ContentItem.Images images) {
            return ContentItem.Images.select(images);
        }
    }
}
