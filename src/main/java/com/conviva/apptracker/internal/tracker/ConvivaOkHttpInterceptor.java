/*
 * Times each OkHttp call, gathers request and response details, and publishes them as a network
 * request event. intercept runs the rest of the chain and then hands the request plus either the
 * response or the exception message to parseRequestResponseAndNotify. That method builds a flat
 * map, leaving out fields it could not learn. sendNetworkRequestEvent then posts the map on an
 * executor task to NotificationCenter observers of "ConvivaNetworkEvent". Errors while building
 * the event are only logged, so they never change what the app's call returns or throws.
 */
package com.conviva.apptracker.internal.tracker;

import android.net.TrafficStats;

import com.conviva.apptracker.event.SelfDescribing;
import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.utils.NotificationCenter;
import com.conviva.apptracker.payload.SelfDescribingJson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Deprecated()
public class ConvivaOkHttpInterceptor implements Interceptor {

    private final String TAG = "ConvivaOkHttpInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Tags socket traffic from this thread for TrafficStats; the finally block clears the tag
        // so it does not carry over to unrelated work on the same thread.
        TrafficStats.setThreadStatsTag(4096);
        // nanoTime is monotonic and feeds the duration, while currentTimeMillis supplies the
        // wall-clock request and response timestamps.
        long startT = System.nanoTime();
        long startDate = System.currentTimeMillis();
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            parseRequestResponseAndNotify(request,response,startT,startDate,null);
        } catch (Exception e) {
            // A failed call still produces an event, with a null response and the exception
            // message as status text; the exception is then rethrown so the caller sees the
            // original failure.
            parseRequestResponseAndNotify(request,null,startT,startDate,e.getMessage());
            throw e;
        }  finally {
            TrafficStats.clearThreadStatsTag();
        }
        return response;
    }

    private void parseRequestResponseAndNotify(Request request, Response response, Long startT, Long startDate, String responseStatusText) {
        try {
            long endT = System.nanoTime();
            long endDate = System.currentTimeMillis();

            String responseTargetUrl = null;
            String responseMethod = null;
            int responseCode = 0;
            long responseBytes = 0;
            long responseTimestamp = -1;

            String requestContentType = null;
            long requestTimestamp = startDate;
            long bodyBytes = 0;

            if (response != null) {
                try {
                    responseCode = response.code();
                    if (response.body() != null) {
                        // OkHttp reports -1 when the length is unknown, and the check before
                        // "responseSize" is added then leaves that field out.
                        responseBytes = response.body().contentLength();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Exception caught in parseRequestResponseAndNotify :: " + e.getLocalizedMessage());
                }
            }

            // Get duration of request
            double diffNano = endT - startT;
            // Wall-clock milliseconds are the fallback duration, used only if formatting the
            // nanosecond difference fails below.
            double durationFinal = endDate-startDate;
            responseTimestamp = endT;
            try {
                DecimalFormat df = new DecimalFormat("#.###");
                // Rounds to at most three decimals, for example a difference of 12345678 ns gives
                // 12.345678, formatted as "12.346" and parsed back to 12.346.
                String stringDiff = df.format(diffNano / 1e6); //convert from nano to milliseconds
                durationFinal = Double.parseDouble(stringDiff);
            } catch (Exception ignore) {}

            if (request != null) {
                try {
                    responseTargetUrl = request.url().toString();
                    responseMethod = request.method();
                    if (request.body() != null) {
                        // As with the response, an unknown request length is -1 and "requestSize"
                        // is then omitted.
                        bodyBytes = request.body().contentLength();
                        if (request.body().contentType() != null) {
                            requestContentType = request.body().contentType().toString();
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Exception caught in Request block :: " + e.getLocalizedMessage());
                }
            }

            // Keys added here become the event payload; absent optional values are skipped rather
            // than stored as null.
            Map<String, Object> data = new HashMap<>();
            data.put("requestTimestamp", requestTimestamp);
            if (responseTimestamp != -1) {
                data.put("responseTimestamp", endDate);
            }
            if (responseTargetUrl != null) {
                data.put("targetUrl", responseTargetUrl);
            }
            if (responseMethod != null) {
                data.put("method", responseMethod);
            }
            if (bodyBytes >= 0) {
                data.put("requestSize", bodyBytes);
            }
            if (requestContentType != null) {
                data.put("contentType", requestContentType);
            }
            if (durationFinal != -1) {
                data.put("duration", durationFinal);
            }
            if (responseCode >= 0) {
                data.put("responseStatusCode", responseCode);
            }
            if (responseBytes >= 0) {
                data.put("responseSize", responseBytes);
            }
            if (responseStatusText != null) {
                data.put("responseStatusText", responseStatusText);
            }

            sendNetworkRequestEvent(data);
        } catch (Exception e) {
            Logger.e(TAG, "Exception caught in data block :: " + e.getLocalizedMessage());
        }
    }

    private static void sendNetworkRequestEvent(final Object data) {
        // Building and posting the event runs as an executor task, so observers do their work
        // outside the thread making the network call.
        Executor.executeSingleThreadExecutor("sendNetworkRequestEvent", () -> {
            SelfDescribingJson json = new SelfDescribingJson("cv/nr/1-0-4", data);
            SelfDescribing selfDescribing = new SelfDescribing(json);
            Map<String, Object> map = new HashMap<>();
            map.put("event", selfDescribing);
            NotificationCenter.postNotification("ConvivaNetworkEvent", map);
        });
    }
}
