package app;

import java.util.ArrayList;
import java.util.List;

/** A carousel of the player's overlay: its id and its items. */
public class Carousel {
    public String id;
    final List<Item> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    /** A carousel's entry, known by its id. */
    public static class Item {
        public String id;

        public String getId() {
            return id;
        }
    }
}
