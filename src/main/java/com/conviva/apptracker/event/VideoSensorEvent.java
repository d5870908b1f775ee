/*
 * Turns a map of video sensor parameters into a self-describing event under schema "cv/ve/1-0-4".
 * The constructor copies each known key into a public field, converting numbers from their text
 * form and keeping booleans as "true"/"false" text. getDataPayload then rebuilds a map holding
 * only the fields that pass a per-field check, so defaults and empty values are dropped. All
 * conversion runs in one try block, so the order of the key checks decides which fields survive a
 * bad value.
 */
package com.conviva.apptracker.event;

import com.conviva.apptracker.internal.tracker.Logger;
import com.conviva.apptracker.internal.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class VideoSensorEvent extends AbstractSelfDescribing {
    /**
     * Simple class name, used only as the log tag when construction fails.
     */
    private final String TAG = VideoSensorEvent.class.getSimpleName();
    public String eventName;
    public int iid;
    public String clid;
    public long sid;
    public long st;
    public double sst;
    public String pn;
    public String vid;
    public String an;
    public String lv;
    public String url;
    public int cl;
    public HashMap<?,?> tags;
    public String fw;
    public String fwv;
    public String mn;
    public String mv;
    public long br;
    public long avgbr;
    public String err;
    public String ft;
    public HashMap<?,?> newStateChange;
    public HashMap<?,?> oldStateChange;
    public String cen;
    public HashMap<?,?> ced;

    /**
     * A null name or map throws inside the try and is only logged, leaving every field at its
     * default. A key absent from the map leaves its field at 0 or null, which getDataPayload later
     * omits.
     */
    @SuppressWarnings("unchecked")
    public VideoSensorEvent(String eventName, HashMap<String, Object> videoSensorParams) {
        try {
            Preconditions.checkNotNull(eventName);
            Preconditions.checkNotNull(videoSensorParams);

            this.eventName = eventName;

            // Numeric keys go through String.valueOf before parsing, so a boxed Integer and a
            // numeric string both work: Integer 5 and "5" both give iid 5, while "5.0" throws
            // NumberFormatException.
            if (videoSensorParams.containsKey("iid")) {
                this.iid = Integer.parseInt(String.valueOf(videoSensorParams.get("iid")));
            }

            if (videoSensorParams.containsKey("clid")) {
                this.clid = (String) videoSensorParams.get("clid");
            }

            if (videoSensorParams.containsKey("sid")) {
                // Parsed as long to match the field, so values above 2147483647 are read in full.
                this.sid = Long.parseLong(String.valueOf(videoSensorParams.get("sid")));
            }

            if (videoSensorParams.containsKey("st")) {
                this.st = Long.parseLong(String.valueOf(videoSensorParams.get("st")));
            }

            if (videoSensorParams.containsKey("sst")) {
                this.sst = Double.parseDouble(String.valueOf(videoSensorParams.get("sst")));
            }

            if (videoSensorParams.containsKey("pn")) {
                this.pn = (String) videoSensorParams.get("pn");
            }

            if (videoSensorParams.containsKey("vid")) {
                this.vid = (String) videoSensorParams.get("vid");
            }

            if (videoSensorParams.containsKey("an")) {
                this.an = (String) videoSensorParams.get("an");
            }

            if (videoSensorParams.containsKey("lv")) {
                // The cast unboxes a Boolean, and the result is kept as text for isValidBoolean. A
                // non-Boolean value such as the string "true" throws ClassCastException, ending
                // the try block and leaving url and every later field unset.
                this.lv = Boolean.toString((boolean) videoSensorParams.get("lv"));
            }

            if (videoSensorParams.containsKey("url")) {
                this.url = (String) videoSensorParams.get("url");
            }

            if (videoSensorParams.containsKey("cl")) {
                this.cl = Integer.parseInt(String.valueOf(videoSensorParams.get("cl")));
            }

            // Only this key checks its type first, so a tags value that is not a HashMap is
            // skipped and the later keys are still read.
            if (videoSensorParams.containsKey("tags") && videoSensorParams.get("tags") instanceof HashMap) {
                this.tags = (HashMap<String, String>) videoSensorParams.get("tags");
            }

            if (videoSensorParams.containsKey("fw")) {
                this.fw = (String) videoSensorParams.get("fw");
            }

            if (videoSensorParams.containsKey("fwv")) {
                this.fwv = (String) videoSensorParams.get("fwv");
            }

            if (videoSensorParams.containsKey("mn")) {
                this.mn = (String) videoSensorParams.get("mn");
            }

            if (videoSensorParams.containsKey("mv")) {
                this.mv = (String) videoSensorParams.get("mv");
            }

            if (videoSensorParams.containsKey("br")) {
                this.br = Integer.parseInt(String.valueOf(videoSensorParams.get("br")));
            }

            if (videoSensorParams.containsKey("avgbr")) {
                this.avgbr = Integer.parseInt(String.valueOf(videoSensorParams.get("avgbr")));
            }

            if (videoSensorParams.containsKey("err")) {
                this.err = (String) videoSensorParams.get("err");
            }

            if (videoSensorParams.containsKey("ft")) {
                this.ft = Boolean.toString((boolean) videoSensorParams.get("ft"));
            }

            if (videoSensorParams.containsKey("newsc")) {
                // These casts check only that the value is a HashMap, because the generic type is
                // erased at run time; a value of another class throws and stops the copying.
                this.newStateChange = (HashMap<String, String>) videoSensorParams.get("newsc");
            }

            if (videoSensorParams.containsKey("oldsc")) {
                this.oldStateChange = (HashMap<String, String>) videoSensorParams.get("oldsc");
            }

            if (videoSensorParams.containsKey("cen")) {
                this.cen = (String) videoSensorParams.get("cen");
            }

            if (videoSensorParams.containsKey("ced")) {
                this.ced = (HashMap<String, String>)videoSensorParams.get("ced");
            }
        } catch (Exception ex) {
            // The failure is logged and swallowed, so the object is still built with the fields
            // set before the failing key.
            Logger.e(TAG,"Exception caught in VideoSensorEvent :: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Builds a new map on each call using the same short keys as the input. Strings must be
     * non-empty, ids and counts positive, and booleans valid text. Map fields are sent as their
     * toString text, such as "{a=b}", and are left out when empty.
     */
    @Override
    public Map<String,Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        if (isValidString(eventName)) {
            payload.put("name", this.eventName);
        }

        if (iid > 0) {
            payload.put("iid", this.iid);
        }

        if (isValidString(clid)) {
            payload.put("clid", this.clid);
        }

        if (sid > 0) {
            payload.put("sid", this.sid);
        }

        // Unlike the other numbers, st is sent when zero, so a map with no "st" key still yields
        // "st" 0 in the payload; only a negative value drops it.
        if (this.st >= 0) {
            payload.put("st", this.st);
        }

        if (this.sst > 0) {
            payload.put("sst", this.sst);
        }

        if (isValidString(pn)) {
            payload.put("pn", this.pn);
        }

        if (isValidString(vid)) {
            payload.put("vid", this.vid);
        }

        if (isValidString(an)) {
            payload.put("an", this.an);
        }

        if (isValidBoolean(lv)) {
            // The stored text is parsed back, so a false input is sent as false rather than
            // dropped.
            payload.put("lv", Boolean.parseBoolean(this.lv));
        }

        if (isValidString(url)) {
            payload.put("url", this.url);
        }

        if (cl > 0) {
            payload.put("cl", this.cl);
        }

        if (tags != null && !tags.isEmpty()) {
            payload.put("tags", this.tags.toString());
        }

        if (isValidString(fw)) {
            payload.put("fw", this.fw);
        }

        if (isValidString(fwv)) {
            payload.put("fwv", this.fwv);
        }

        if (isValidString(mn)) {
            payload.put("mn", this.mn);
        }

        if (isValidString(mv)) {
            payload.put("mv", this.mv);
        }

        if (this.br > 0) {
            payload.put("br", this.br);
        }

        if (this.avgbr > 0) {
            payload.put("avgbr", this.avgbr);
        }

        if (isValidString(err)) {
            payload.put("err", this.err);
        }

        if (isValidBoolean(ft)) {
            payload.put("ft", Boolean.parseBoolean(this.ft));
        }

        if (newStateChange != null && !newStateChange.isEmpty()) {
            payload.put("newsc", this.newStateChange.toString());
        }

        if (oldStateChange != null && !oldStateChange.isEmpty()) {
            payload.put("oldsc", this.oldStateChange.toString());
        }

        if (isValidString(cen)) {
            payload.put("cen", this.cen);
        }

        if (ced != null && !ced.isEmpty()) {
            payload.put("ced", this.ced.toString());
        }

        return payload;
    }

    @Override
    public String getSchema() {
        return "cv/ve/1-0-4";
    }

    /**
     * True only for non-null, non-empty text; whitespace such as " " counts as valid.
     */
    private static boolean isValidString(String value) {
        return (value != null && !value.isEmpty());
    }

    /**
     * Accepts only "true" or "false" in any letter case, matching what Boolean.toString produced
     * in the constructor.
     */
    private static boolean isValidBoolean(String value) {
        return (value != null && !value.isEmpty() &&
                (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")));
    }
}
