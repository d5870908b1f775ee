package o;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of on-demand items as bt_vod_group returns it.
 */
public class AssetGroupDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("items")
    private List<Item> items;

    public final String getId() {
        return this.id;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    /**
     * One item of a group. The request that loads the group fills in where it came from.
     */
    public static class Item {
        public ProductType parentType;
        public String locale;
        public String groupId;
        public String region;
        private String context;

        public final void setContext(String context) {
            this.context = context;
        }
    }
}
