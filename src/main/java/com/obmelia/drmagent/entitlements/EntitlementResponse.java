package com.obmelia.drmagent.entitlements;

import java.util.Arrays;

/**
 * Class that stores information contained in an entitlement response.
 */
public class EntitlementResponse {

    /** The entitlement response data */
    private byte[] _entitlementResponseData;

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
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
     * An equivalence relation partitions objects into equivalence classes.
     * An {@link EntitlementResponse} is equal to another {@link EntitlementResponse} if the <code>entitlementResponseData</code> are equal.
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

        // instanceof also accepts subclasses and rejects null. This differs from the exact class
        // check in EntitlementRequest.
        if (!(other instanceof EntitlementResponse)) {
            return false;
        }

        final EntitlementResponse that = (EntitlementResponse) other;

        // The data is compared by content. Two responses whose data was never set (both null) are
        // equal.
        if (!Arrays.equals(_entitlementResponseData, that._entitlementResponseData)) {
            return false;
        }

        return true;
    }

    /**
     * The entitlement response data to be used while processing the entitlement response.
     *
     * @return The entitlement response data to be used while processing the entitlement response.
     */
    public byte[] getEntitlementResponseData() {
        // Returns null until setEntitlementResponseData has been called. Otherwise it returns the
        // stored array itself.
        return _entitlementResponseData;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a null array is 0, so a response with no data set hashes to 0. This
        // is consistent with equals.
        return Arrays.hashCode(_entitlementResponseData);
    }

    /**
     * Sets the response data after using a third party library to receive the data or to handle the communication.
     *
     * @param entitlementResponseData The entitlement response that shall be processed by the DRM Agent SDK.
     *
     * @throws NullPointerException if <code>entitlementResponseData</code> is <code>null</code>.
     */
    public void setEntitlementResponseData(final byte[] entitlementResponseData) {
        // Once data has been set, null can never be stored again. Only a response that was never
        // set holds null.
        if (entitlementResponseData == null) {
            throw new NullPointerException("entitlementResponseData");
        } else {
            // The array is kept by reference, so the caller must not modify it afterwards without
            // changing equals and hashCode.
            _entitlementResponseData = entitlementResponseData;
        }
    }
}
