/*
 * Holds the results of a device-integrity check: one failure flag per local policy, a SafetyNet
 * status that starts as UNKNOWN, and a raw report as bytes. All are public, mutable fields that
 * the caller fills in. equals and hashCode cover all eight fields and compare the report by
 * content. isSecureDevice reduces the fields to a single verdict.
 */
package com.obmelia.drmagent;

import java.util.Arrays;

/**
 * Class holds the secure device information.
 * 
 * @see DRMAgent
 */
public class SecureDeviceResult {
  // Policies
  public boolean mPropertyCheckFailed;
  public boolean mFileSystemCheckFailed;
  public boolean mExecutableCheckFailed;
  public boolean mDirectoryPermissionCheckFailed;
  public boolean mPackagesAndApksCheckFailed;
  public boolean mMemoryCheckFailed;
  // Result of the SafetyNet check
  public SafetyNetCheckResult mSafetyNetCheckStatus = SafetyNetCheckResult.UNKNOWN;

  /**
   * The report may be null. Comparison, hashing and printing go through Arrays, so they work on
   * its bytes and accept null.
   */
  public byte[] mRootCheckReport;

  public SecureDeviceResult() {
  }

  /**
   * The possible result of the device integrity check performed via the SafetyNet API.
   */
  public enum SafetyNetCheckResult {
    /**
     * An unknown device integrity check result.
     */
    UNKNOWN,
    /**
     * A device integrity check result that indicates the device has passed the device integrity check.
     */
    SECURE,
    /**
     * A device integrity check result that indicates the device has failed the device integrity check.
     */
    INSECURE
  }

  /**
   * Compares the six flags, then the status, then the report bytes. Two null reports count as
   * equal, and so do two arrays with the same bytes.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SecureDeviceResult)) {
      return false;
    }

    SecureDeviceResult that = (SecureDeviceResult) o;

    if (mPropertyCheckFailed != that.mPropertyCheckFailed) {
      return false;
    }

    if (mFileSystemCheckFailed != that.mFileSystemCheckFailed) {
      return false;
    }

    if (mExecutableCheckFailed != that.mExecutableCheckFailed) {
      return false;
    }

    if (mDirectoryPermissionCheckFailed != that.mDirectoryPermissionCheckFailed) {
      return false;
    }

    if (mPackagesAndApksCheckFailed != that.mPackagesAndApksCheckFailed) {
      return false;
    }

    if (mMemoryCheckFailed != that.mMemoryCheckFailed) {
      return false;
    }

    if (mSafetyNetCheckStatus != that.mSafetyNetCheckStatus) {
      return false;
    }

    if (!Arrays.equals(mRootCheckReport, that.mRootCheckReport)) {
      return false;
    }

    return true;
  }

  /**
   * Hashes the same eight fields that equals compares, in the same order, with a multiplier of 31.
   * Each flag adds 1 or 0, and a null status or report adds 0, so equal objects always hash alike.
   */
  public int hashCode() {
    int result;
    result = (mPropertyCheckFailed ? 1 : 0);
    result = 31 * result + (mFileSystemCheckFailed ? 1 : 0);
    result = 31 * result + (mExecutableCheckFailed ? 1 : 0);
    result = 31 * result + (mDirectoryPermissionCheckFailed ? 1 : 0);
    result = 31 * result + (mPackagesAndApksCheckFailed ? 1 : 0);
    result = 31 * result + (mMemoryCheckFailed ? 1 : 0);
    result = 31 * result + (mSafetyNetCheckStatus != null ? mSafetyNetCheckStatus.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(mRootCheckReport);
    return result;
  }

  /**
   * Returns true only when all six flags are false and the status is not INSECURE, so UNKNOWN
   * passes. For example, if only mMemoryCheckFailed is true, the result is false. The == binds
   * tighter than |, so the status test is a single operand.
   */
  public boolean isSecureDevice() {
    return !(mPropertyCheckFailed |
        mFileSystemCheckFailed |
        mExecutableCheckFailed |
        mDirectoryPermissionCheckFailed |
        mMemoryCheckFailed |
        mPackagesAndApksCheckFailed |
        mSafetyNetCheckStatus == SafetyNetCheckResult.INSECURE);
  }

  /**
   * The report is printed as its list of byte values, such as "[1, 2]", or as "null".
   */
  public String toString() {
    return "SecureDeviceResult{" +
        "mPropertyCheckFailed=" + mPropertyCheckFailed +
        ", mFileSystemCheckFailed=" + mFileSystemCheckFailed +
        ", mExecutableCheckFailed=" + mExecutableCheckFailed +
        ", mDirectoryPermissionCheckFailed=" + mDirectoryPermissionCheckFailed +
        ", mPackagesAndApksCheckFailed=" + mPackagesAndApksCheckFailed +
        ", mMemoryCheckFailed=" + mMemoryCheckFailed +
        ", mSafetyNetCheckStatus=" + mSafetyNetCheckStatus +
        ", mRootCheckReport=" + Arrays.toString(mRootCheckReport) +
        '}';
  }

}
