package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

final class EmojiConsistencyUtil {

    static class Api {
        static Set<int[]> getSet() {
            return Impl.readEmojiSet();
        }
    }

    static final class Impl {
        // Reads the platform emoji set reflectively; yields an empty set if it is missing,
        // unreadable or holds anything other than int[] entries.
        static Set<int[]> readEmojiSet() {
            try {
                // Reflection lets this run where the class is absent; any failure lands in the
                // catch below.
                Object emojiConsistencySet = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
                if (emojiConsistencySet == null) {
                    return Collections.emptySet();
                }
                Set<int[]> set = (Set) emojiConsistencySet;
                // Every entry is checked before returning, so callers never see a non-int[]
                // element.
                for (Object entry : set) {
                    if (!(entry instanceof int[])) {
                        return Collections.emptySet();
                    }
                }
                // This is the object the platform returned, not a copy.
                return set;
            } catch (Throwable unused) {
                return Collections.emptySet();
            }
        }
    }
}
