package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A menu entry that opens a page with data of its own, such as the guide's channel list or the
 * downloads with their tabs; a carousel, and My TV's content list, are such entries too.
 */
public class MenuItemModel extends MenuNode implements Serializable {
    @SerializedName("data")
    public String mData;

    public String getData() {
        return mData;
    }
}
