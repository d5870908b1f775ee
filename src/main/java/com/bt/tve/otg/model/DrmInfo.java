package com.bt.tve.otg.model;

import com.obmelia.drmagent.DRMContent;

/** The DRM content that the download delegate opened for the active download. */
public final class DrmInfo {
    public final DRMContent content;

    public DrmInfo(DRMContent content) {
        this.content = content;
    }
}
