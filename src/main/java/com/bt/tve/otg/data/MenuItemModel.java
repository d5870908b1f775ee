package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A menu entry that opens a page with data of its own, such as the downloads with their tabs. */
public class MenuItemModel extends MenuEntry implements Serializable {
    @SerializedName("data")
    public String mData;

    public String getData() {
        return mData;
    }
}
