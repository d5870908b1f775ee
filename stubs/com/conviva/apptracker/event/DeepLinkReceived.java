// Stand-in for the Conviva app tracker (not served): the event of the app opened by a deep link.
package com.conviva.apptracker.event;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkReceived extends AbstractSelfDescribing {
    private final String url;
    private String referrer;

    public DeepLinkReceived(String url) {
        this.url = url;
    }

    public DeepLinkReceived referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("url", url);
        if (referrer != null) {
            payload.put("referrer", referrer);
        }
        return payload;
    }

    @Override
    public String getSchema() {
        return "cv/deep_link_received/1-0-0";
    }
}
