/*
 * Wraps a URLConnection's output stream so every write is forwarded while bytes are counted and
 * small text or JSON request bodies are copied aside. The collected data goes into the shared
 * extras map, which sendEvent broadcasts as a network event. The constructor opens the underlying
 * stream and, if that fails, broadcasts the error before rethrowing. close records the captured
 * body into extras and then releases the buffer. Errors raised while collecting or reporting are
 * swallowed, so only the real stream's failures reach the caller.
 */
package com.conviva.instrumentation.tracker

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.Locale
import kotlin.math.max

class InstrumentedOutputStream(val urlConn: URLConnection, val extras: HashMap<String, Any?>): OutputStream() {
    var bytesWritten: Long = 0
    /**
     * Fixed at true, so the status text, request size and response size blocks below do not run.
     */
    val stopCollectingExtraInformation: Boolean = true
    var stream: OutputStream? = null

    /**
     * Set to null once capture is disallowed or the stream closes; after that no body is ever
     * captured again.
     */
    var requestBody: ByteArrayOutputStream? = ByteArrayOutputStream()

    init {
        try {
            this.stream = urlConn.getOutputStream()
        }catch (e: Exception)  {
            this.sendEvent(e)
            throw e
        }
    }

    private fun sendEvent(e: Exception){
        try {
            val args = this.extras
            // Only HTTP connections get URL, status and headers added; any other connection
            // broadcasts extras unchanged.
            if (urlConn is HttpURLConnection) {
                if (!args.containsKey("targetUrl")) {
                    args["targetUrl"] = urlConn.url.toString()
                }

                try {
                    // Reading responseCode can itself throw after a failed request, so 0 is
                    // recorded instead.
                    args["responseStatusCode"] = urlConn.responseCode
                } catch (_: Exception) {
                    args["responseStatusCode"] = 0
                }

                if (!this.stopCollectingExtraInformation) {
                    try {
                        args["responseStatusText"] = urlConn.responseMessage
                    } catch (_: Exception) {
                        args["responseStatusText"] = e.message
                    }
                    if (!args.containsKey("requestSize")) {
                        args["requestSize"] = max(this.bytesWritten, 0L)
                    }
                    if (!args.containsKey("responseSize")) {
                        args["responseSize"] = 0
                    }
                }
                try {
                    val responseHeaders = HashMap<String, Any>()
                    // Header values are lists; the surrounding brackets of their string form are dropped
                    urlConn.headerFields?.entries?.map {
                        // Keys are lowercased and a null key is skipped; a value list [a, b]
                        // becomes the string "a, b".
                        it.key?.let { key-> responseHeaders[key.lowercase(Locale.getDefault())] = it.value.toString().substring(1, it.value.toString().length - 1) }
                    }
                    if (responseHeaders.isNotEmpty()) {
                        args["rsh"] = responseHeaders
                    }
                }
                catch (_: Exception) {}

            }

            EventBroadcaster.sendBroadCast("com.conviva.network.NETWORK_EVENT", args)
        }catch (_:Exception){

        }
    }

    override fun write(i: Int) {
        this.stream?.write(i)
        // The count advances only after the underlying write returns, so a throwing write is not
        // counted.
        this.bytesWritten += 1
        // The check inside sees the already updated count, so the current write is included in the
        // size limit.
        this.requestBodyWrite(i)
    }

    override fun write(bytes: ByteArray?) {
        this.stream?.write(bytes)
        try {
            this.bytesWritten += bytes?.size ?: 0
        }catch (_: Exception){
        }
        bytes?.let {this.requestBodyWrite(it, 0, it.size)}
    }


    override fun write(bytes : ByteArray, off: Int, len: Int){
        this.stream?.write(bytes, off, len)
        try {
            this.bytesWritten += len
        } catch (_: Exception){
        }
        this.requestBodyWrite(bytes, off, len)
    }

    override fun flush() {
        this.stream?.flush()
        try {
            requestBody?.flush()
        }catch (_:Exception) {}
    }

    override fun close()  {
        UrlConnectionInstrumentationKt.wrapWithTryCatch(this::sendEvent){
            this.stream?.close()
            try {
                if (!this.stopCollectingExtraInformation) {
                    // maxOf never changes a non-negative count; 0 stays 0.
                    this.extras["requestSize"] = maxOf(this.bytesWritten, 0)
                }
                requestBody?.let {
                    if (it.size() > 0) {
                        // Decoded with the platform default charset.
                        this.extras["rqb"] = String(it.toByteArray())
                    }
                }
            }catch(_:Exception) {}
            // Runs after the body is copied into extras, so the buffer is not read after release.
            cleanupRequestBody()
        }
    }

    private fun cleanupRequestBody(){
        try {

            // Makes repeated cleanup calls harmless.
            if (requestBody == null ) {
                return
            }
            requestBody?.close();
            requestBody = null;
        }catch(_:Exception) {}
    }

    private fun isRequestBodyWriteAllowed(): Boolean{
        try {
            // Capture needs the flag on, an HTTP connection, a Content-Type containing json or
            // text/plain, and a running count of 1 to 9999. A write that brings the count to 12000
            // fails the check and discards everything buffered so far.
            if(
                !NetworkRequestConfig.RQBCollectionEnabled ||
                !((urlConn is HttpURLConnection)
                    &&
                ((urlConn.getRequestProperty("Content-Type")?.contains("json") == true) || (urlConn.getRequestProperty("Content-Type")?.contains("text/plain") == true))
                        && this.bytesWritten in 1..9999
                        )
            ){
                return false
            }
            return true
        } catch(_:Exception)
        {
            return false
        }
    }

    private fun requestBodyWrite(b: ByteArray, off: Int, len: Int){
        if (this.isRequestBodyWriteAllowed()){
            try {
                (this.requestBody ?: return).write(b, off, len)
            } catch(_:Exception) {}
        } else {
            // A single disallowed write drops the buffer for good, so capture cannot resume later.
            this.cleanupRequestBody()
        }
    }

    private fun requestBodyWrite(b: Int){
        if (this.isRequestBodyWriteAllowed()){
            try {
                (this.requestBody ?: return).write(b)
            } catch(_:Exception){}
        } else {
            this.cleanupRequestBody()
        }
    }
}
