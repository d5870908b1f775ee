package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu entry that holds others: a tab of the main menu, or the grid menu with its entries.
 */
public class MenuNode extends MenuEntry {
    @SerializedName("children")
    public List<MenuEntry> mChildList;

    @SerializedName("tags")
    public String mTags;
}
