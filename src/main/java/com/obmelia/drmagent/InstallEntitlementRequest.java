package com.obmelia.drmagent;

import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Holds the data of an entitlement to be installed.
 */
public class InstallEntitlementRequest {

  /**
   * A set of custom data.
   */
  private String                         mCustomData;

  private InstallEntitlementRequestType  mInstallEntitlementRequestType;
  private DRMContentType                 mDRMContentType;
  private InputStream                    mInputStream;
  /**
   * Left out of equals and hashCode, so two requests that differ only in their delegate compare
   * equal.
   */
  private EntitlementDelegate            mEntitlementDelegate;

  /**
   * InputStream based constructor
   */
  public InstallEntitlementRequest(InstallEntitlementRequestType installEntitlementRequestType, InputStream inputStream) {
    Utils.DEFENSE("installEntitlementRequestType", installEntitlementRequestType);
    Utils.DEFENSE("inputStream", inputStream);

    mInstallEntitlementRequestType = installEntitlementRequestType;
    // The caller's stream is kept as given; this class neither reads nor closes it.
    mInputStream = inputStream;
  }

  /**
   * String content based constructor
   */
  public InstallEntitlementRequest(InstallEntitlementRequestType installEntitlementRequestType, String str) {
    Utils.DEFENSE("installEntitlementRequestType", installEntitlementRequestType);
    Utils.DEFENSE("str", str);

    mInstallEntitlementRequestType = installEntitlementRequestType;
    // getBytes() uses the platform default charset, so non-ASCII text is encoded per that default.
    mInputStream = new ByteArrayInputStream(str.getBytes());
  }

  /**
   * Byte content based constructor
   */
  public InstallEntitlementRequest(InstallEntitlementRequestType installEntitlementRequestType, byte[] bytes) {
    Utils.DEFENSE("installEntitlementRequestType", installEntitlementRequestType);
    Utils.DEFENSE("bytes", bytes);

    mInstallEntitlementRequestType = installEntitlementRequestType;
    // ByteArrayInputStream wraps the array without copying, so changes to bytes before the stream
    // is read show up in it.
    mInputStream = new ByteArrayInputStream(bytes);
  }

  /**
   * Implements the equals method for the private members except the entitlement delegate.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof InstallEntitlementRequest)) {
      return false;
    }

    InstallEntitlementRequest installEntitlementRequest = (InstallEntitlementRequest) o;

    // A null custom data value equals only another null.
    if (mCustomData != null ? !mCustomData.equals(installEntitlementRequest.mCustomData) : installEntitlementRequest.mCustomData != null) {
      return false;
    }

    if (mDRMContentType != installEntitlementRequest.mDRMContentType) {
      return false;
    }

    if (mInstallEntitlementRequestType != installEntitlementRequest.mInstallEntitlementRequestType) {
      return false;
    }

    // InputStream does not override equals, so this compares stream identity. Two requests built
    // from the same string or bytes are unequal, because each constructor creates its own stream.
    if (mInputStream != null ? !mInputStream.equals(installEntitlementRequest.mInputStream) : installEntitlementRequest.mInputStream != null) {
      return false;
    }

    return true;
  }

  /**
   * Returns the custom data field value.
   *
   * @return custom data field value
   */
  public String getCustomData() {
    return mCustomData;
  }

  /**
   * Returns the DRM entitlement type.
   *
   * @return the DRM entitlement type
   */
  public InstallEntitlementRequestType getDRMEntitlementType() {
    return mInstallEntitlementRequestType;
  }

  public EntitlementDelegate getEntitlementDelegate() {
    return mEntitlementDelegate;
  }

  /**
   * Returns the entitlement content as InputStream.
   *
   * @return InputStream instance.
   */
  public InputStream getInputStream() {
    return mInputStream;
  }

  /**
   * Hash function.
   *
   * @return a hash code
   */
  public int hashCode() {
    // Uses the same four fields as equals, so equal requests hash the same. Each null field
    // contributes 0 before the next multiply by 31.
    int result = mInstallEntitlementRequestType != null ? mInstallEntitlementRequestType.hashCode() : 0;
    result = 31 * result + (mDRMContentType != null ? mDRMContentType.hashCode() : 0);
    result = 31 * result + (mInputStream != null ? mInputStream.hashCode() : 0);
    result = 31 * result + (mCustomData != null ? mCustomData.hashCode() : 0);
    return result;
  }

  /**
   * Sets the custom data field.
   *
   * @param customData your own custom data
   */
  public void setCustomData(String customData) {
    mCustomData = customData;
  }

  public void setEntitlementDelegate(EntitlementDelegate entitlementDelegate) {
    mEntitlementDelegate = entitlementDelegate;
  }

  public String toString() {
    return "InstallEntitlementRequest{" +
        "mCustomData='" + mCustomData + '\'' +
        ", mDRMEntitlementType=" + mInstallEntitlementRequestType +
        ", mDRMContentType=" + mDRMContentType +
        ", mInputStream=" + mInputStream +
        '}';
  }

  /**
   * The kind of entitlement data to be installed.
   */
  public enum InstallEntitlementRequestType {
    /**
     * Internal ordinals start at 5 and differ from ordinal(): WM_LICENSE_RESPONSE has ordinal() 0
     * but internal ordinal 5. Pass getInternalOrdinal() where a numeric code is needed.
     */
    WM_LICENSE_RESPONSE(5),
    PR_INITIATOR(6),
    PR_LICENSE_RESPONSE(7),
    PR_JOIN_DOMAIN_RESPONSE(8),
    PR_REVOCATION_DATA(9),
    PR_LEAVE_DOMAIN_RESPONSE(10),
    WV_LICENSE_RESPONSE(11);

    private final int mInternalOrdinal;

    InstallEntitlementRequestType(final int internalOrdinal) {
      mInternalOrdinal = internalOrdinal;
    }

    public final int getInternalOrdinal() {
      return mInternalOrdinal;
    }
  }
}
