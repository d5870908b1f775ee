/*
 * Pairs an API version string with a build date string, both set only by the constructor and read
 * back through the getters. equals and hashCode use both fields, so instances built from equal
 * strings are interchangeable as map keys.
 */
package com.obmelia.drmagent;

/**
 * Holds version info for the SDK.
 */
public class DRMAgentVersionInfo {

    private String mAPIVersion;
    private String mAPIBuildDate;

    public DRMAgentVersionInfo(String mAPIVersion, String mAPIBuildDate) {

        this.mAPIVersion = mAPIVersion;
        this.mAPIBuildDate = mAPIBuildDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DRMAgentVersionInfo)) return false;

        DRMAgentVersionInfo that = (DRMAgentVersionInfo) o;

        // Null-safe comparison: two null values count as equal, while null against a non-null
        // value does not.
        if (mAPIBuildDate != null ? !mAPIBuildDate.equals(that.mAPIBuildDate) : that.mAPIBuildDate != null)
            return false;
        if (mAPIVersion != null ? !mAPIVersion.equals(that.mAPIVersion) : that.mAPIVersion != null)
            return false;

        return true;
    }

    public String getAPIBuildDate() {
        return mAPIBuildDate;
    }

    public String getAPIVersion() {
        return mAPIVersion;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, so an instance with both fields null hashes to 31 * 0 + 0
        // = 0.
        int result = mAPIVersion != null ? mAPIVersion.hashCode() : 0;
        result = 31 * result + (mAPIBuildDate != null ? mAPIBuildDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DRMAgentVersionInfo{" +
                "mAPIBuildDate='" + mAPIBuildDate + '\'' +
                ", mAPIVersion='" + mAPIVersion + '\'' +
                '}';
    }
}
