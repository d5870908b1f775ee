package com.bt.tve.otg.data;

import com.bt.tve.otg.tvguide.ChannelTabsController;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A menu entry whose page has tabs, such as the downloads: downloaded and queue. */
public class TabModel extends MenuItemModel {
    public enum TabType {
        DOWNLOADS_LIST,
        DOWNLOADS_QUEUE_LIST
    }

    /** A tab: its title and the list it shows. */
    public static class TabSpec implements ChannelTabsController.TabItem, Serializable {
        @SerializedName("name")
        public String mName;
        @SerializedName("type")
        public TabType mType;

        public TabSpec(String name, TabType type) {
            mName = name;
            mType = type;
        }

        @Override
        public String getTitle() {
            return mName;
        }

        @Override
        public Serializable getValue() {
            return mType;
        }
    }

    @SerializedName("tabs")
    public TabSpec[] mItems;
}
