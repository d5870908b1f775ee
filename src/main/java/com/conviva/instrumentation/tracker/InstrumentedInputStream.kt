/*
 * Wraps a URLConnection's input stream so that reading it also records a network event. It counts
 * the bytes consumed, may buffer a small text or JSON response body, and gathers the URL, method,
 * status, duration and lower-cased headers into the shared extras map. The constructor opens the
 * stream and runs updateData once, so the response content type is known before any read decides
 * whether to buffer. Reads, skip, available and reset run through wrapWithTryCatch with sendEvent
 * as its handler, and close sends the event and then drops the buffered body.
 */
package com.conviva.instrumentation.tracker

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.Locale
import kotlin.math.max

/**
 * extras is written to in place, so entries the caller set beforehand, such as targetUrl, are kept
 * and sent with the event.
 */
internal class InstrumentedInputStream constructor(
    val urlConn: URLConnection,
    val headers: Map<String, List<String>>,
    val timer: Timer,
    val extras: HashMap<String, Any?>,
) : InputStream() {

    /**
     * Every method treats a null stream as empty, returning -1, 0 or false.
     */
    var stream: InputStream? = null

    /**
     * Counts bytes consumed by read and skip; it is raised before the body write check, so that
     * check sees a total that includes the current chunk.
     */
    var bytesRead = 0L
    /**
     * Starts as an empty buffer and becomes null for good once a write is refused or the stream is
     * closed; after that, writes return without storing.
     */
    var responseBody: ByteArrayOutputStream? = ByteArrayOutputStream(0)
    var responseContentType: String? = null

    // when false, extra request/response details are collected as well
    val stopCollectingExtraInformation = true

    init {
        try {
            stream = urlConn.getInputStream()
        } catch (e: Exception) {
            // If opening fails, the error stream is kept, the event is sent, and the exception is
            // rethrown, so the constructor does not return a wrapper.
            stream = (urlConn as? HttpURLConnection)?.errorStream
            sendEvent()
            throw e
        }

        // Runs before any read, so responseContentType is already set when the first body write is
        // checked.
        updateData()
    }

    override fun read(): Int {
        return UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            val i = stream?.read() ?: -1
            if (i != -1) {
                try {
                    bytesRead = bytesRead.plus(other = 1L)
                } catch (e: Exception) {
                }
                // -1 marks the end of the stream and is not part of the body
                responseBodyWrite(i)
            }
            i
        }
    }

    override fun read(b: ByteArray?): Int {
        return UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            val i = stream?.read(b) ?: -1
            if (i != -1) {
                try {
                    bytesRead += i.toLong()
                } catch (e: Exception) {
                }
            }
            // Because bytesRead is raised first, JSON chunks of 4096 bytes give totals of 4096 and
            // 8192, which are stored. The third chunk brings the total to 12288, so it is refused
            // and the buffer is dropped.
            b?.let { responseBodyWrite(it, 0, i) }
            i
        }
    }


    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        return UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            val i = stream?.read(b, off, len) ?: -1
            if (i != -1) {
                try {
                    bytesRead += i.toLong()
                } catch (e: Exception) {
                }
            }
            // Copies from off, the same offset the wrapped stream filled.
            b?.let { responseBodyWrite(it, off, i) }
            i
        }
    }

    override fun skip(n: Long): Long {
        return UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            // Skipped bytes count toward bytesRead but are never added to the body buffer.
            val i = stream?.skip(n) ?: 0L
            if (i > 0) {
                try {
                    bytesRead += i
                } catch (e: Exception) {
                }
            }
            i
        }
    }

    override fun available(): Int {
        return UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            stream?.available() ?: 0
        }
    }


    override fun reset() {
        UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            stream?.reset()
            // The buffer is cleared together with the rewind, so bytes read again after reset are
            // not stored twice.
            responseBody?.reset()
        }
    }

    override fun close() {
        UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent) {
            stream?.close()
        }
        // sendEvent runs before cleanup, so the buffered body is still there to be copied into
        // rsb.
        sendEvent()
        cleanupResponseBody()
    }

    override fun mark(readlimit: Int) {
        stream?.mark(readlimit)
    }

    override fun markSupported(): Boolean {
        return stream?.markSupported() ?: false
    }

    /**
     * Runs at construction and again on each sendEvent, so the header maps and method are
     * rewritten each time, while targetUrl is set only when absent. Each part has its own try, so
     * a failure in one still lets the rest be collected.
     */
    fun updateData() {
        try {
            val data = extras

            if (urlConn is HttpURLConnection) {
                if (!data.containsKey("targetUrl")) {
                    data["targetUrl"] = urlConn.url?.toString()
                }
                urlConn.requestMethod?.apply {
                    data["method"] = urlConn.requestMethod
                }

                if (!stopCollectingExtraInformation) {
                    if (!data.containsKey("requestSize")) data["requestSize"] =
                        0

                    urlConn.contentType?.apply {
                        data["contentType"] = urlConn.contentType
                    }
                    data["requestTimestamp"] = timer.startTimeMillis
                }


                // response headers
                try {
                    val responseHeaderMap = HashMap<String, String>()
                    urlConn.headerFields?.map {

                        // An entry with a null key is skipped.
                        it.key?.apply {
                            // The value is the list's toString with the brackets cut off, so
                            // [application/json] becomes application/json, and two values become
                            // a, b.
                            responseHeaderMap[it.key.lowercase(Locale.getDefault())] =
                                it.value.toString().substring(1, it.value.toString().length - 1)

                            // Keys are lower-cased first, so Content-Type in any letter case sets
                            // responseContentType.
                            if (it.key.lowercase(Locale.getDefault()) == "content-type") {
                                responseContentType = responseHeaderMap[it.key.lowercase(Locale.getDefault())]
                            }
                        }
                    }
                    // rsh and rqh are added only when at least one header was collected.
                    if (responseHeaderMap.isNotEmpty()) {
                        data["rsh"] = responseHeaderMap
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // request headers
            try {
                val requestHeaderMap = HashMap<String, String>()
                // Request headers come from the map passed in, not from the connection, and are
                // lower-cased the same way.
                headers.map {
                    requestHeaderMap[it.key.lowercase(Locale.getDefault())] =
                        it.value.toString().substring(1, it.value.toString().length - 1)
                }
                if (requestHeaderMap.isNotEmpty()) {
                    data["rqh"] = requestHeaderMap
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the timer, refreshes extras and broadcasts them filtered through
     * NetworkRequestConfig.collectAttr. The parameter e is not read, and any Exception raised here
     * is swallowed.
     */
    fun sendEvent(e: Exception? = null) {
        try {
            timer.end()
            updateData()
            val data = extras
            if (urlConn is HttpURLConnection) {
                if (!data.containsKey("targetUrl")) data["targetUrl"] =
                    urlConn.url.toString()
                try {
                    // A responseCode that throws is recorded as 0.
                    data["responseStatusCode"] = urlConn.responseCode
                } catch (e1: Exception) {
                    data["responseStatusCode"] = 0
                }


                data["duration"] = timer.getDurationInMillis()

                if (!stopCollectingExtraInformation) {

                    try {
                        data["responseStatusText"] =
                            urlConn.getResponseMessage()
                    } catch (e1: Exception) {
                        data["responseStatusText"] = e1.message
                    }
                    data["responseTimestamp"] = timer.endTimeMillis
                    if (!data.containsKey("requestSize")) {
                        data["requestSize"] = 0
                    }

                    if (!data.containsKey("responseSize"))
                        data["responseSize"] = max(bytesRead, 0L)
                }
                try {
                    // rsb is the buffered body decoded with the platform default charset, and it
                    // is present only if the buffer passed every write check.
                    if (responseBody?.size() ?: 0 > 0) {
                        responseBody?.toByteArray()?.let {
                            data["rsb"] = String(it)
                        }
                    }
                } catch (e1: Exception) {
                }
            }

            EventBroadcaster.sendBroadCast(
                "com.conviva.network.NETWORK_EVENT",
                Utils.collectAttributes(data, NetworkRequestConfig.collectAttr)
            )
        } catch (e1: Exception) {
        }
    }

    private fun cleanupResponseBody() {
        try {
            if (responseBody == null) return

            responseBody?.close()
            responseBody = null
        } catch (e: Exception) {
        }
    }

    /**
     * Buffering is allowed only when RSB collection is on, the content type contains json or
     * text/plain (matched case-sensitively), and 0 < bytesRead < 10000. An exception counts as a
     * refusal.
     */
    private fun isResponseBodyWriteAllowed(): Boolean {
        return try {
            NetworkRequestConfig.RSBCollectionEnabled && urlConn is HttpURLConnection &&
                    (responseContentType?.let { responseContentType ->
                        responseContentType.contains(
                            "json",
                            ignoreCase = false
                        ) || responseContentType.contains(
                            "text/plain",
                            ignoreCase = false
                        )
                    } ?: false)
                    && bytesRead > 0 && bytesRead < 10000L
        } catch (e: Exception) {
            false
        }
    }

    private fun responseBodyWrite(b: ByteArray, off: Int, len: Int) {

        if (isResponseBodyWriteAllowed()) {
            try {
                (responseBody ?: return).write(b, off, len)
            } catch (e: Exception) {
            }
        } else {
            // A single refusal drops the buffer for good, because responseBody becomes null and
            // later writes return early.
            cleanupResponseBody()
        }
    }

    private fun responseBodyWrite(i: Int) {
        if (isResponseBodyWriteAllowed()) {
            try {
                (responseBody ?: return).write(i)
            } catch (e: Exception) {
            }
        } else {
            cleanupResponseBody()
        }
    }
}
