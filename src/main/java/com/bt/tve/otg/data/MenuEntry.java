package com.bt.tve.otg.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import app.CarouselData;
import app.LockableItem;
import app.RecordingsMenu;
import o.ContentListMenu;

/**
 * One entry of the menu that the app config sends: its id, type, title and the context that
 * names the page it opens. In a list of entries, one with a feed reads as a CarouselData (with data
 * too, as My TV's ContentListMenu), one with recordings items as a RecordingsMenu, one with items
 * as a MenuNode and one with data as a MenuItemModel. A locked entry asks for a login first.
 */
@JsonAdapter(MenuEntry.KindAdapter.class)
public class MenuEntry implements LockableItem {
    @SerializedName("id")
    public int mId;

    @SerializedName("type")
    public String mType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("context")
    public String mContext;

    @SerializedName("locked")
    public boolean mLocked;

    @Override
    public boolean isLocked() {
        return mLocked;
    }

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getName() {
        return mTitle;
    }

    /** The entry's title (the View all screen's back-stack name) */
    public String getTitle() {
        return mTitle;
    }

    public String getContextId() {
        return mContext;
    }

    /** Picks the class of an entry of a menu list by the keys it has. */
    static final class KindAdapter implements JsonDeserializer<MenuEntry> {
        @Override
        public MenuEntry deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("feedId")) {
                return context.deserialize(json, object.has("data") ? ContentListMenu.class : CarouselData.class);
            }
            if (object.has("recordingsItems")) {
                return context.deserialize(json, RecordingsMenu.class);
            }
            if (object.has("items")) {
                return context.deserialize(json, MenuNode.class);
            }
            if (object.has("data")) {
                return context.deserialize(json, MenuItemModel.class);
            }
            MenuEntry entry = new MenuEntry();
            entry.mId = object.has("id") ? object.get("id").getAsInt() : 0;
            entry.mType = object.has("type") ? object.get("type").getAsString() : null;
            entry.mTitle = object.has("title") ? object.get("title").getAsString() : null;
            entry.mContext = object.has("context") ? object.get("context").getAsString() : null;
            entry.mLocked = object.has("locked") && object.get("locked").getAsBoolean();
            return entry;
        }
    }
}
