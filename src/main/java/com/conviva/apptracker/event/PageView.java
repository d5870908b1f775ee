package com.conviva.apptracker.event;

import com.conviva.apptracker.internal.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * PageView event.
 */
public class PageView extends AbstractPrimitive {

    private final String pageUrl;
    private String pageTitle;
    private String referrer;

    /**
     * pageUrl is required: null or empty fails here, so every payload carries "url".
     */
    public PageView(String pageUrl) {
        Preconditions.checkNotNull(pageUrl);
        Preconditions.checkArgument(!pageUrl.isEmpty(), "pageUrl cannot be empty");

        this.pageUrl = pageUrl;
    }

    /**
     * Sets page title.
     *
     * @param pageTitle page title
     * @return same PageView for chaining methods
     */
    public PageView pageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    /**
     * Sets referrer.
     *
     * @param referrer referrer
     * @return same PageView for chaining methods
     */
    public PageView referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("url", pageUrl);
        // Optional fields are left out only when null; an empty title or referrer is still sent.
        if (pageTitle != null) {
            payload.put("page", pageTitle);
        }
        if (referrer != null) {
            payload.put("refr", referrer);
        }
        return payload;
    }

    /**
     * Short event name paired with the "url", "page" and "refr" keys built above.
     */
    @Override
    public String getName() {
        return "pv";
    }
}
