/*
 * Carries the DRM Agent's log output to a listener, which receives entries in batches through
 * processDRMLogEntries. Each DRMLogEntry holds a level, tag, message and timestamp. Both filling
 * constructors go through initialize, so a copy is checked by the same rules as a new entry.
 */
package com.obmelia.drmagent;

import com.obmelia.drmagent.utils.Utils;

import java.util.List;

/**
 * the interface to be implemented to receive log message of the DRM Agent
 */
public interface DRMLogCallback {
  void processDRMLogEntries(List<DRMLogEntry> drmLogEntries);

  class DRMLogEntry {
    private String       mTag;
    private DRMLogLevel  mLogLevel;
    private String       mMessage;
    private long         mTimeStamp;

    /**
     * Leaves the tag, level and message null and the timestamp 0 until initialize is called.
     */
    public DRMLogEntry() {
    }

    public DRMLogEntry(DRMLogEntry entry) {
      initialize(entry.getDRMLogLevel(), entry.getTag(), entry.getMessage(), entry.getTimeStamp());
    }

    public DRMLogEntry(DRMLogLevel logLevel, String tag, String message, long timeStamp) {
      initialize(logLevel, tag, message, timeStamp);
    }

    public DRMLogLevel getDRMLogLevel() {
      return mLogLevel;
    }

    public String getMessage() {
      return mMessage;
    }

    public String getTag() {
      return mTag;
    }

    public long getTimeStamp() {
      return mTimeStamp;
    }

    public void initialize(DRMLogLevel logLevel, String tag, String message, long timeStamp) {
      Utils.DEFENSE("DRMLogLevel", logLevel);
      Utils.DEFENSE("Tag", tag);
      Utils.DEFENSE("Message", message);
      Utils.DEFENSE("TimeStamp", timeStamp);

      // An empty tag or message is rejected before any field is set, so a failed call leaves the
      // entry's earlier values in place.
      if (message.length() == 0 || tag.length() == 0) {
        throw new IllegalArgumentException("Argument in log event is incorrect.");
      }

      mLogLevel = logLevel;
      mTag = tag;
      mMessage = message;
      mTimeStamp = timeStamp;
    }

    /**
     * For timestamp 1000, tag "Net" and message "hi", the result is "1000  " then the level's
     * string form, then "/Net: hi".
     */
    public String toString() {
      return mTimeStamp + "  " + mLogLevel + "/" + mTag + ": " + mMessage;
    }
  }

}
