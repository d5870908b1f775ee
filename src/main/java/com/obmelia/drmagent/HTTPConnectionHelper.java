package com.obmelia.drmagent;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Provides a way to intercept HTTP requests made by DRMAgent and to add additional information to
 * it among other tasks.
 */
public interface HTTPConnectionHelper {

  /**
   * Describes the type of http request to be made by the DRM client
   */
  public enum RequestType {
    /**
     * These codes, not ordinal(), are what getRequestTypeByInteger matches. They run 0x00 to 0x0A
     * and must stay unique.
     */
    PLAYREADY_LICENSE_ACQUISITION(0x00),
    PLAYREADY_LICENSE_ACKNOWLEDGEMENT(0x01),
    PLAYREADY_JOIN_DOMAIN(0x02),
    PLAYREADY_LEAVE_DOMAIN(0x03),
    PLAYREADY_REVOCATION_LIST_RETRIEVAL(0x04),
    WMDRM_LICENSE_ACQUISITION(0x05),
    CLOCK_SYNCH(0x06),
    MEDIA_DESCRIPTOR(0x07),
    MEDIA_SEGMENT(0x08),
    GENERIC_GET(0x09),
    /**
     * UNKNOWN is both the fallback for unmatched codes and a code of its own, 0x0A.
     */
    UNKNOWN(0x0A);

    private int mRequestType;

    private RequestType(final int requestType) {
      mRequestType = requestType;
    }

    /**
     * Never fails: any integer with no matching code maps to UNKNOWN. For example, 0x0B and -1
     * both give UNKNOWN, and 0x05 gives WMDRM_LICENSE_ACQUISITION.
     */
    public static RequestType getRequestTypeByInteger(int requestType) {
      final RequestType[] values = RequestType.values();
      int index = 0;
      // The scan stops at the first match, so if two constants shared a code the one declared
      // earlier would win.
      while (index < values.length && values[index].getRequestType() != requestType) {
        index++;
      }
      return index < values.length ? values[index] : UNKNOWN;
    }

    public final int getRequestType() {
      return mRequestType;
    }
  }

  /**
   * Sets up the HTTP client that is about to be used to make the request.
   *
   * @param param       the HTTP client
   * @param url         the request url
   *
   * @see #addHeaders(RequestType, URL, Map)
   */
  void setupClient(URLConnection param, URL url);


  /**
   * Adds custom headers to the request.
   *
   * @param requestType the request type
   * @param url         the request url
   * @param headers     properties containing added headers that will be set as HTTP headers
   *
   * @see #processHeaders(RequestType, URL, Map)
   */
  void addHeaders(RequestType requestType, URL url, Map<String, List<String>> headers);

  /**
   * Processes custom headers in the response.
   *
   * @param requestType the request type
   * @param url         the request url
   * @param headers     properties containing added headers extracted from HTTP headers
   */
  void processHeaders(RequestType requestType, URL url, Map<String, List<String>> headers);

  /**
   * Gives a chance to rewrite the url of the request.
   *
   * @param requestType the request type
   * @param url         the request url
   *
   * @return url as is or a different url
   */
  URL rewriteURL(RequestType requestType, URL url);
}
