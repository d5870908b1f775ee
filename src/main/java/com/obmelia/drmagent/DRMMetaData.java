package com.obmelia.drmagent;

/**
 * Names of the meta data fields stored in the DRM database entry of a DRMFile.
 *
 * @deprecated
 */
@Deprecated
public enum DRMMetaData {
  /*
   * DRMFile resolution
   */
  CONTENT_ID("cid"),
  RI_URL("ri-url"),
  CONTENT_TYPE("content-type"),

  /*
   * DRMFile display properties
   */
  TITLE("title"),
  DESCRIPTION("desc"),

  /*
   * Audio DRMFile display properties
   */
  AUTHOR("author"),
  PERFORMER("performer"),
  GENRE("genre"),
  ALBUM("album"),
  YEAR("year"),

  /*
   * Cover image URI if provided
   */
  COVER_URI("cover-uri"),

  /*
   * lyrics or subtitle URI if provided
   */
  LYRICS_URI("lyrics-uri"),

  /*
   * the DRMFile content length
   */
  CONTENT_LENGTH("content-length"),

  /*
   * RI URL for silent acquisition
   */
  RI_URL_SILENT("ri-url-silent"),

  /*
   * Web initiator URL for silent acquisition
   */
  WEB_INITIATOR_URL_SILENT("web-initiator-url-silent"),

  /*
   * Session ID
   */
  SESSION_ID("sid");

  /**
   * This is the key stored in the database entry. It differs from the Java constant name, e.g.
   * CONTENT_ID is stored as "cid".
   */
  private String mName;

  private DRMMetaData(String name) {
    mName = name;
  }

  /**
   * Use this rather than name() when reading or writing the stored entry.
   */
  public final String getName() {
    return mName;
  }
}
