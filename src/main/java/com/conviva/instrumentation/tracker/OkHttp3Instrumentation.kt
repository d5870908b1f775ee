/*
 * Instruments OkHttp clients with an application interceptor that adds a W3C traceparent header
 * when none is present, times each call, and broadcasts a network event describing it.
 * instrumentOkHttpClient installs one shared interceptor. For each call, the interceptor passes
 * the request through interceptTPHeaders and proceeds down the chain. It then hands the request,
 * response and Timer to parseRequestResponseAndBroadcast, and on failure it does this before
 * rethrowing. That method gathers URL, method, status, duration, lowercased header maps and small
 * JSON or plain-text bodies into an attribute map, passes it through Utils.collectAttributes, and
 * sends the result through EventBroadcaster.
 */
package com.conviva.instrumentation.tracker

import java.util.HashMap
import java.util.Locale
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class OkHttp3Instrumentation {
    companion object {
        const val stopCollectingExtraInformation = true
        /**
         * The class simple name is used as the log tag for every message logged here.
         */
        val TAG = OkHttp3Instrumentation::class.java.simpleName

        /**
         * A single instance is shared by every instrumented client, which lets
         * instrumentOkHttpClient find and remove it by identity. A failed call is reported and
         * then rethrown unchanged, so callers still see the original exception.
         */
        private val convivaNetworkInterceptor = Interceptor { chain ->
            var request: Request? = null
            var timer: Timer? = null
            try {
                // interceptTPHeaders catches its own exceptions and then returns its input, so
                // this block mainly guards Timer construction. The timer is created after the
                // header step, just before the call proceeds.
                request = interceptTPHeaders(chain.request())
                timer = Timer()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                val response = request?.let {
                    chain.proceed(it).also { response ->
                        parseRequestResponseAndBroadcast(
                            it,
                            response,
                            timer ?: Timer(),
                            null
                        )
                    }
                }
                response!!
            } catch (ex: Exception) {
                ex.printStackTrace()
                // On a failed call the request is reported with a null response, so the event
                // carries status 0 and no response headers or body.
                request?.let {
                    parseRequestResponseAndBroadcast(it, null, timer ?: Timer(), ex.message)
                }
                // Rethrowing keeps the caller's view of the failure identical to an uninstrumented
                // client.
                throw ex
            }
        }

        @Suppress("ComplexMethod")
        private fun interceptTPHeaders(request: Request): Request {
            // Request is immutable, so this local is reassigned to a rebuilt copy only when a
            // header is actually added.
            var request = request
            try {
                // Get existing tp headers
                val tpHeader = request.headers["traceparent"]

                // If no tp headers , generate one.
                if (tpHeader.isNullOrEmpty()) {
                    // An empty traceparent value counts as missing and gets replaced. A non-empty
                    // one is left untouched, and the URL checks are then skipped entirely.
                    val targetUrl = request.url.toString()
                    //  Modify tp headers if needed
                    if (!NetworkRequestConfig.isBlocked(targetUrl) &&
                        NetworkRequestConfig.isAllowedToAddTraceparentHeader(
                            targetUrl
                        )
                    ) {
                        val generatedTPheader = Utils.generateTraceparent(0, 0)
                        Logger.log(
                            TAG,
                            "okhttp: tpheader : $generatedTPheader for url=$targetUrl"
                        )
                        // A null result leaves the request unchanged. header() replaces any
                        // existing traceparent entry, including an empty one.
                        generatedTPheader?.let {
                            request = request
                                .newBuilder()
                                .header("traceparent", it)
                                .build()
                        }
                    } else {
                        Logger.log(
                            TAG,
                            "okhttp: not allowed to add traceparent header : $targetUrl"
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Returns the input request when a traceparent already exists, when the URL is blocked
            // or not allowed, when generation yields null, or when any step throws.
            return request
        }

        @JvmStatic
        fun instrumentOkHttpClient(client: OkHttpClient): OkHttpClient {
            try {
                val builder = client.newBuilder()
                // Removing before adding keeps a single copy of the shared interceptor when an
                // already instrumented client is passed again. The interceptor then sits last
                // among the application interceptors.
                builder.interceptors().remove(convivaNetworkInterceptor)
                builder.interceptors().add(convivaNetworkInterceptor)
                return builder.build()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // On any failure the caller gets the original client back, without the interceptor.
            return client
        }

        @JvmStatic
        @Suppress("NestedBlockDepth", "ComplexMethod", "LongMethod")
        fun parseRequestResponseAndBroadcast(
            request: Request,
            response: Response?,
            timer: Timer,
            errorMessage: String?
        ) {
            try {
                // Blocked URLs produce no event. The return leaves the whole method, so the timer
                // is not ended either.
                synchronized(NetworkRequestConfig.networkRequestLock) {
                    if (NetworkRequestConfig.isBlocked(request.url.toString())) {
                        Logger.log(
                            TAG,
                            "Blocked : ${request.url}"
                        )
                        return
                    }
                }
                // The timer must be ended here, before getDurationInMillis is read further down.
                timer.end()

                val rqh = HashMap<String, String>()
                val rsh = HashMap<String, String>()
                var targetUrl: String? = null
                var method: String? = null
                var code = 0
                var sourceUrl: String? = null
                var rsb: String? = null
                var rqb: String? = null
                // Stays 0 without a response. OkHttp reports -1 for an unknown length, which the
                // 1..10000 check below rejects, so a chunked JSON response, for example, is not
                // captured.
                var rsLength: Long = 0

                try {
                    response?.let {
                        code = it.code
                        if (response.body != null) {
                            rsLength = response.body!!.contentLength()
                            val mediaType: MediaType? = response.body!!.contentType()
                            // sourceUrl receives the response media type string, for example
                            // application/json; charset=utf-8, and that string decides below
                            // whether the body is read.
                            sourceUrl = mediaType?.toString()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                try {
                    targetUrl = request.url.toUrl().toString()
                    method = request.method
                    val requestBody: RequestBody? = request.body
                    // A null body gives 0 and an unknown length gives -1. Both fall outside
                    // 1..10000, so no request body is captured in either case.
                    val rqLength = requestBody?.contentLength() ?: 0L
                    val rqType = requestBody?.contentType()?.toString()

                    if (rqType != null) {
                        if (NetworkRequestConfig.RQBCollectionEnabled &&
                            (rqType.contains("json") || rqType.contains("text/plain"))
                        ) {
                            // extract request body of 1 to 10000 bytes,
                            // for json or text/plain only
                            if (rqLength in 1..10000) {
                                val copiedBody = request.newBuilder().build().body
                                if (copiedBody != null) {
                                    val rqbBuffer = Buffer()
                                    // The body is written into an okio Buffer and then decoded as
                                    // UTF-8, whatever charset the content type declares.
                                    copiedBody.writeTo(rqbBuffer)
                                    rqb = rqbBuffer.readString(rqbBuffer.size, Charsets.UTF_8)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // collect response headers and, if enabled, a json or text/plain response body
                if (response != null) {
                    try {
                        val windex = response.headers.size
                        for (i in 0 until windex) {
                            // Names are lowercased with the default locale. For repeated headers,
                            // such as several Set-Cookie lines, only the last value survives in
                            // the map.
                            rsh[response.headers.name(i).lowercase(Locale.getDefault())] =
                                response.headers.value(i)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        sourceUrl?.let {
                            if (NetworkRequestConfig.RSBCollectionEnabled &&
                                (it.contains("json") || it.contains("text/plain"))
                            ) {
                                if (rsLength in 1..10000) {
                                    val responseBody = response.body
                                    // read a copy so the caller can still consume the body
                                    val source = responseBody!!.source().peek()
                                    val rsbBuffer = Buffer()
                                    // Requesting Long.MAX_VALUE pulls the whole remaining body
                                    // into the peek buffer, stopping at the end of the stream. The
                                    // declared-length check above keeps this to bodies of at most
                                    // 10000 bytes.
                                    source.request(Long.MAX_VALUE)
                                    rsbBuffer.write(source, minOf(Long.MAX_VALUE, source.buffer.size))
                                    // string() decodes using the charset from the content type, or
                                    // UTF-8 when none is given.
                                    rsb = rsbBuffer.asResponseBody(
                                        responseBody.contentType(),
                                        rsbBuffer.size
                                    ).string()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                try {
                    // request headers
                    val windex: Int = request.headers.size
                    for (i in 0 until windex) {
                        rqh[request.headers.name(i).lowercase(Locale.getDefault())] =
                            request.headers.value(i)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                if (response != null) {
                    try {
                        // headers of the request as it was sent for this response
                        val responseHeaders: Headers = response.request.headers
                        for (responseHeader in responseHeaders) {
                            // Matching lowercased names overwrite values taken from the original
                            // request, so the headers of the request as sent take precedence.
                            rqh[responseHeader.first.lowercase(Locale.getDefault())] = responseHeader.second
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                val attributeMap: HashMap<String, Any> = HashMap()
                targetUrl?.let {
                    attributeMap["targetUrl"] = it
                }
                method?.let {
                    attributeMap["method"] = it
                }

                // A zero duration is left out of the event.
                if (timer.getDurationInMillis() > 0) {
                    attributeMap["duration"] = timer.getDurationInMillis()
                }

                // Without a response, code stays 0, so a failed call still reports
                // responseStatusCode 0.
                if (code >= 0) {
                    attributeMap["responseStatusCode"] = code
                }

                rqb?.let {
                    attributeMap["rqb"] = it
                }

                // Empty header maps are left out rather than sent as empty entries.
                if (rqh.isNotEmpty()) {
                    attributeMap["rqh"] = rqh
                }

                rsb?.let {
                    attributeMap["rsb"] = it
                }

                if (rsh.isNotEmpty()) {
                    attributeMap["rsh"] = rsh
                }

                // The map is passed with NetworkRequestConfig.collectAttr to
                // Utils.collectAttributes while the lock is held. Only the returned value is
                // broadcast.
                val collectedAttributes = synchronized(NetworkRequestConfig.networkRequestLock) {
                    Utils.collectAttributes(
                        attributeMap,
                        NetworkRequestConfig.collectAttr
                    )
                }
                EventBroadcaster.sendBroadCast(
                    "com.conviva.network.NETWORK_EVENT",
                    collectedAttributes
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }
}
