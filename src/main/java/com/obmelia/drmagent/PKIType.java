package com.obmelia.drmagent;

/*
 * Common terms to describe each PKI model portion.
 */
public enum PKIType {
  /**
   * Codes are 0x02, 0x03 and 0x0F, neither contiguous nor related to ordinal(). Use
   * getInternalOrdinal for the numeric value.
   */
  PLAYREADY_MODEL_PRIVATE_KEY(0x02),
  PLAYREADY_MODEL_CERTIFICATE(0x03),
  WIDEVINE_KEY_BOX(0x0F);

  private final int mInternalOrdinal;

  PKIType(final int internalOrdinal) {
    mInternalOrdinal = internalOrdinal;
  }

  public final int getInternalOrdinal() {
    return mInternalOrdinal;
  }
}
