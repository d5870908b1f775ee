package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

/** A packshot that stands for a series or collection and plays the item that it is anchored on. */
public class AnchoredVodItem extends VodItem {
    @SerializedName("anchoredItem")
    public VodItem mAnchoredItem;
}
