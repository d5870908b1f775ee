/*
 * Wraps an OkHttp Callback so that each asynchronous call outcome is first reported through
 * OkHttp3Instrumentation.parseRequestResponseAndBroadcast with the shared Timer, and only then
 * passed unchanged to the wrapped callback.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttp3CallbackInstrumentation implements Callback {
    private final Callback callback;
    private final Timer timer;

    public OkHttp3CallbackInstrumentation(Callback callback, Timer timer) {
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failure is reported with a null response and the exception's message.
        OkHttp3Instrumentation.parseRequestResponseAndBroadcast(call.request(), null, timer, e.getMessage());
        callback.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        OkHttp3Instrumentation.parseRequestResponseAndBroadcast(call.request(), response, timer, null);
        callback.onResponse(call, response);
    }

}
