package core;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public abstract class ContentNode implements Serializable {

    @JsonKey(name = "context")
    protected String mContext;
    @JsonKey(name = "name")
    protected String mName;
    @JsonKey(name = "tags")
    public String mTags;
    @JsonKey(name = "isLoginRequired")
    protected boolean mIsLoginRequired = false;
    /**
     * Shared by all nodes and unsynchronized. The first derived context ends in _0.
     */
    private static int sNextId = -1;

    public final boolean isLoginRequired() {
        return mIsLoginRequired;
    }

    public abstract List<ContentNode> getChildren();

    public final String getContext() {
        // Without a given context, one is derived from the name and a running counter
        if (TextUtils.isEmpty(mContext)) {
            if (mName == null) {
                mName = "";
            }
            mContext = mName.toLowerCase().replace(" ", "_") + "_" + (++sNextId);
        }
        return mContext;
    }

    public final String getName() {
        return mName;
    }

}
