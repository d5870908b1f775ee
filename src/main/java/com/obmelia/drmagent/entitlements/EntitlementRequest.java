package com.obmelia.drmagent.entitlements;

import com.obmelia.drmagent.DRMContent;

import java.util.Arrays;

/**
 * Class that stores information contained in an entitlement request.
 */
public class EntitlementRequest {

    /** The acquire rights context to be used while generating the entitlement request */
    private DRMContent.AcquireRightsContext mAcquireRightsContext;

    /** The entitlement request data */
    private byte[] mEntitlementRequestData;

    /** The server URL where the request should be transmitted */
    private String mServerURL;

    /**
     * Constructs the EntitlementRequest using the entitlement request data and the server url where the request should
     * be transmitted.
     *
     * @param serverURL The server URL where the request should be transmitted.
     * @param entitlementRequestData The entitlement request data.
     */
    public EntitlementRequest(final String serverURL, final byte[] entitlementRequestData) {
        // The array reference is stored as given, not copied. Later changes to it by the caller
        // change equals and hashCode of this request.
        mEntitlementRequestData = entitlementRequestData;
        mServerURL = serverURL;
    }

    /**
     * Constructs the EntitlementRequest using the entitlement request data.
     *
     * @param entitlementRequestData    The entitlement request data.
     */
    public EntitlementRequest(final byte[] entitlementRequestData) {
        // With this constructor mServerURL stays null, and a null URL equals only another null
        // URL.
        mEntitlementRequestData = entitlementRequestData;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     *
     * The <code>equals</code> method implements an equivalence relation on non-null object references:
     * <ul>
     * <li>It is reflexive: for any non-null reference value <code>x</code>,
     * <code>x.equals(x)</code> should return true.</li>
     * <li>It is symmetric: for any non-null reference values <code>x</code> and
     * <code>y<code>, <code>x.equals(y)</code> should return true if and only if
     * <code>y.equals(x)</code> returns true.</li>
     * <li>It is transitive: for any non-null reference values <code>x</code>,
     * <code>y</code>, and <code>z</code>, if <code>x.equals(y)</code> returns
     * true and <code>y.equals(z)</code> returns true, then <code>x.equals(z)</code>
     * should return true.</li>
     * <li>It is consistent: for any non-null reference values <code>x</code> and
     * <code>y</code>, multiple invocations of
     * <code>x.equals(y)</code> consistently return true or consistently return
     * false, provided no information used in <code>equals</code> comparisons on
     * the objects is modified.</li>
     * <li>For any non-null reference value x, <code>x.equals(null)</code> should
     * return false.</li>
     * </ul>
     * <p>
     *
     * An equivalence relation partitions objects into equivalence classes.
     * An {@link EntitlementRequest} is equal to another {@link EntitlementRequest} if the <code>acquireRightsContext</code>,
     * the <code>entitlementRequestData</code> and the <code>serverURL</code> are equal.
     *
     * @param other The reference object with which to compare.
     * @return true if the other object is "equal to" this object, false otherwise
     *
     * @see Object#hashCode()
     * @see java.util.HashMap
     */
    @Override
    public boolean equals(final Object other) {
        // Object identity reference
        if (this == other) {
            return true;
        }

        // Comparing getClass means a subclass instance never equals a plain EntitlementRequest,
        // which keeps equals symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final EntitlementRequest that = (EntitlementRequest) other;

        // Two null URLs count as equal; a null URL and a non-null URL do not.
        if (mServerURL != null ? !mServerURL.equals(that.mServerURL) : that.mServerURL != null) {
            return false;
        }

        // The arrays are compared by content. Two null arrays are equal, but a null array and an
        // empty array are not.
        if (!Arrays.equals(mEntitlementRequestData, that.mEntitlementRequestData)) {
            return false;
        }

        // Both objects are processed to be equal when these contexts are equal
        return mAcquireRightsContext != null
                ? mAcquireRightsContext.equals(that.mAcquireRightsContext)
                : that.mAcquireRightsContext == null;
    }

    /**
     * The acquire rights context to be used while generating the entitlement request.
     *
     * @return The acquire rights context to be used while generating the entitlement request.
     */
    public DRMContent.AcquireRightsContext getAcquireRightsContext() {
        return mAcquireRightsContext;
    }

    /**
     * The entitlement request data to be used while generating the entitlement request.
     *
     * @return The entitlement request data to be used while generating the entitlement request.
     */
    public byte[] getEntitlementRequestData() {
        // Returns the stored array itself, so changes made through it affect equality and hashing.
        return mEntitlementRequestData;
    }

    /**
     * The server URL where the request should be transmitted.
     *
     * @return The server URL where the request should be transmitted.
     */
    public String getServerURL() {
        return mServerURL;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal requests get equal hashes, and null
        // fields add 0. For example, data {1} with a null URL and a null context gives
        // Arrays.hashCode 32 and a result of 31 * 32 = 992.
        int result = mServerURL != null ? mServerURL.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(mEntitlementRequestData);
        result = 31 * result + (mAcquireRightsContext != null ? mAcquireRightsContext.hashCode() : 0);
        return result;
    }

    /**
     * Sets the acquire rights context for which the Entitlement request will be generated.
     *
     * @param acquireRightsContext The acquire rights context for which the Entitlement request will be generated.
     */
    public void setAcquireRightsContext(final DRMContent.AcquireRightsContext acquireRightsContext) {
        // The context takes part in equals and hashCode. Changing it while the request is a key in
        // a HashMap makes that entry unreachable.
        mAcquireRightsContext = acquireRightsContext;
    }
}
