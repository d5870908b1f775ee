package model;

import android.util.SparseArray;

// Keeps content items under generated keys so they can be handed over by key and taken back once.
public final class ContentItemRegistry {
   private static final transient SparseArray<ContentItem> items = new SparseArray<>();
   private static int nextKey;

   /**
    * The entry is removed on read, so a second take with the same key returns null.
    */
   public static ContentItem take(int key) {
      SparseArray<ContentItem> array = items;
      ContentItem item = array.get(key);
      array.remove(key);
      return item;
   }

   public static int add(ContentItem item) {
      // Keys start at 0 and only increase, so a key is never handed out twice while the counter
      // stays below Integer.MAX_VALUE.
      int key = nextKey;
      ++nextKey;
      items.put(key, item);
      return key;
   }
}
