/*
 * Pulls fault details out of a PlayReady SOAP error body in the constructor and stores them for
 * the getters. Tracked fields are faultcode, faultstring, faultactor, StatusCode, ServiceId,
 * CustomData and RedirectUrl. A field stays null when its element never carries text. The XML
 * parser and its factory are static and reused across instances, so parsing is done under the
 * class lock.
 */
package com.obmelia.drmagent;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * PlayReady SOAP error parser
 */
public class PlayReadySoapError {
  public static final String TAG = "PlayReadySoapError";
  private static XmlPullParserFactory mParserFactory;
  private static XmlPullParser mParser;

  private String mFaultCode;
  private String mFaultString;
  private String mFaultActor;
  private String mStatusCode;
  private String mServiceId;
  private String mCustomData;
  private String mRedirectUrl;

  public PlayReadySoapError(String soap) {
    // The lock guards the shared static parser, which setInput points at this instance's string,
    // so two threads cannot feed it at once.
    synchronized (PlayReadySoapError.class) {
    try {
      System.currentTimeMillis();

      if (mParserFactory == null) {
        mParserFactory = XmlPullParserFactory.newInstance();
      }

      if (mParser == null) {
        mParser = mParserFactory.newPullParser();
      }
      mParser.setInput(new StringReader(soap));

      System.currentTimeMillis();
      System.currentTimeMillis();

      // Remembers the name of the most recent start tag, so each text event is filed under the
      // element opened last.
      String tag = null;

      int eventType = mParser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
          case XmlPullParser.START_TAG:
            tag = mParser.getName();
          break;

          case XmlPullParser.END_TAG:
          break;

          // Text made only of whitespace is skipped, so indentation between elements does not
          // overwrite a value. When an element appears more than once, its last non-blank text
          // wins.
          case XmlPullParser.TEXT:
            String val = mParser.getText();

            // skip whitespace-only text
            if (val.trim().length() == 0 || val.trim().length() == 0) {
              break;
            }

            // Names are matched exactly and case-sensitively. Text under any other element is
            // ignored.
            if (tag.compareTo("faultcode") == 0) {
              mFaultCode = val;
            } else if (tag.compareTo("faultstring") == 0) {
              mFaultString = val;
            } else if (tag.compareTo("faultactor") == 0) {
              mFaultActor = val;
            } else if (tag.compareTo("StatusCode") == 0) {
              mStatusCode = val;
            } else if (tag.compareTo("ServiceId") == 0) {
              mServiceId = val;
            } else if (tag.compareTo("CustomData") == 0) {
              mCustomData = val;
            } else if (tag.compareTo("RedirectUrl") == 0) {
              mRedirectUrl = val;
            }
          break;

          default:
          break;
        }

        eventType = mParser.next();
      }

      System.currentTimeMillis();
    } catch (Exception ex) {
      // Any exception ends parsing but keeps the values read so far. Only a fault code or fault
      // string that is still null gets the "500" or "Internal Server Error" default.
      if (mFaultCode == null) {
        mFaultCode = "500";
      }

      if (mFaultString == null) {
        mFaultString = "Internal Server Error";
      }
    }
    }
  }

  public String getCustomData() {
    return mCustomData;
  }

  public String getFaultActor() {
    return mFaultActor;
  }

  public String getFaultCode() {
    return mFaultCode;
  }

  public String getFaultString() {
    return mFaultString;
  }

  public String getRedirectUrl() {
    return mRedirectUrl;
  }

  public String getServiceId() {
    return mServiceId;
  }

  public String getStatusCode() {
    return mStatusCode;
  }
}
