package com.obmelia.drmagent;

/*
 * Permission checking and selection for DRM files
 */
public enum DRMPermission {
  PLAY("permission-play"),
  DISPLAY("permission-display"),
  EXECUTE("permission-execute"),
  PRINT("permission-print"),
  EXPORT("permission-export"),
  COPY("permission-copy"),

  /*
   * Option to use any of the permissions for consumption.
   */
  AUTO_DETECT("permission-auto");

  /**
   * getName returns the "permission-..." string, not the constant name from name().
   */
  private String mName;

  private DRMPermission(final String name) {
    mName = name;
  }

  public final String getName() {
    return mName;
  }
}
