/*
 * Base of the content tree. It holds the name, context key, tags and login flag that Gson fills
 * in, and leaves the children to subclasses. getContext returns the given context, or builds one
 * once from the name and a counter shared by every instance.
 */
package core;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public abstract class ContentNode implements Serializable {

    @SerializedName("context")
    protected String mContext;
    @SerializedName("name")
    protected String mName;
    @SerializedName("tags")
    public String mTags;
    @SerializedName("isLoginRequired")
    protected boolean mIsLoginRequired = false;
    /**
     * Shared by all nodes and starting at -1, so the first derived context ends in "_0".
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
            // Named "Top Picks", this gives "top_picks_0"; a later nameless node would get "_1".
            // The result is cached in mContext, so later calls return the same key.
            mContext = mName.toLowerCase().replace(" ", "_") + "_" + (++sNextId);
        }
        return mContext;
    }

    public final String getName() {
        return mName;
    }

}
