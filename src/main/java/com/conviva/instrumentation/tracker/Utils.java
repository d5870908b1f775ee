package com.conviva.instrumentation.tracker;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility class for data processing operations.
 * <p>
 * Handles filtering of event attributes based on configured rules.
 * Supports JSON parsing and array operations.
 */
public class Utils {
    /**
     * Collect and filter event attributes based on configured rules.
     * 
     * This method applies attribute filtering rules
     * to determine which attributes should be kept.
     * 
     * Filtering rules include:
     * - Conditions on attribute values
     * - Header and body content filtering
     * - Array value comparisons
     * 
     * @param attributes Original event attributes
     * @param recorderRules Attribute filtering rules
     * @return Filtered attributes HashMap
     */
    public static HashMap<String, Object> collectAttributes(HashMap<String, Object> attributes, JSONArray recorderRules) {
        // These four keys are never copied as-is. They reach the output only when a matching rule
        // lists fields for them, and the default path removes them.
        ArrayList<String> keysToFilter = new ArrayList<>(Arrays.asList("rsb", "rqb", "rsh", "rqh"));
        HashMap<String, Object> filteredMap = new HashMap<>();
        try {
            if (recorderRules != null){
                if (recorderRules.length() > 0){
                    // Rules are tried in order, and the first rule with a matching condition
                    // object decides the result. Later rules are not consulted.
                    for (int i = 0; i < recorderRules.length(); i++){
                        JSONObject rule = recorderRules.getJSONObject(i);
                        // A rule without a conditions array never matches, and a rule with an
                        // empty array matches nothing either.
                        if(!rule.has("conditions")){
                            continue;
                        }
                        JSONArray conditions = rule.getJSONArray("conditions");
                        for (int j = 0; j < conditions.length(); j++) {
                            // Condition objects within one rule are alternatives: any single match
                            // selects the rule.
                            if (matchesConditions(attributes, conditions.getJSONObject(j))) {
                                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                                    String key = entry.getKey();
                                    // This per-key guard means a value of an unexpected type, such
                                    // as a non-String body, drops only that key while the rest are
                                    // still copied.
                                    try {
                                        if (keysToFilter.contains(key) && attributes.containsKey(key)) {
                                            // case: only specified object fields need to be filtered for this key. example: {"rsh": []}
                                            if(rule.has(key) && rule.get(key) instanceof JSONArray){
                                                JSONArray array = (JSONArray) rule.get(key);
                                                if(array.length() > 0){
                                                    // case: app developer wants to filters keys from the object. the object would can be of either JSONArray or JSONObject types
                                                    if(key.equals("rsh") || key.equals("rqh")){
                                                        // extract headers
                                                        Object headers = attributes.get(key);
                                                        // Headers that are not a HashMap are dropped rather
                                                        // than copied.
                                                        if (headers instanceof HashMap<?, ?>) {
                                                            HashMap<?, ?> rawMap = (HashMap<?, ?>) headers;
                                                            HashMap<String, Object> stringMap = new HashMap<>(rawMap.size());
                                                            for (Map.Entry<?, ?> entryHeader : rawMap.entrySet()) {
                                                                // A non-String header name throws here, and the
                                                                // per-key catch then drops the whole header key.
                                                                stringMap.put((String) entryHeader.getKey(), entryHeader.getValue());
                                                            }

                                                            // Matching is case-insensitive: configured names are
                                                            // lowercased before lookup, so "Content-Type"
                                                            // matches only a header stored as "content-type".
                                                            JSONObject filteredObject = filterObjectFields(stringMap, array, false);
                                                            // If no configured field is found, the key is
                                                            // omitted rather than stored as an empty object.
                                                            if (filteredObject.length() > 0){
                                                                filteredMap.put(key, filteredObject);
                                                            }
                                                        }
                                                    }else if(key.equals("rsb") || key.equals("rqb")){
                                                        // extract body
                                                        Object body = attributes.get(key);
                                                        if (body != null) {
                                                            // The body must be a String holding a JSON object or
                                                            // array, and each configured dot path is copied out
                                                            // of it.
                                                            JSONObject filteredObject = filterObjectFields((String) body, array);
                                                            if (filteredObject.length() > 0){
                                                                filteredMap.put(key, filteredObject);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }else{
                                            // Keys outside the four filtered ones are copied
                                            // unchanged on a rule match. A filtered key that the
                                            // rule does not list is dropped.
                                            filteredMap.put(key, attributes.get(key));
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                // This runs on both return paths, so an allowed target URL gets
                                // the request traceparent even when rqh was filtered away.
                                addTraceparentHeaderImplicitly(attributes, filteredMap);
                                return filteredMap;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An error while reading the rules is logged, and execution falls through to the
            // default copy below.
            e.printStackTrace();
        }

        // When no rule matches, the default is a shallow copy of every attribute except the four
        // filtered keys. Null attributes throw a NullPointerException here, outside any catch.
        Object tempClone = attributes.clone();
        if (tempClone instanceof HashMap){
            HashMap<?, ?> rawMap = (HashMap<?, ?>) tempClone;
            // Empty input leaves filteredMap empty.
            if (!rawMap.isEmpty()) {
                filteredMap = new HashMap<>(rawMap.size());
                for (Map.Entry<?, ?> entry : rawMap.entrySet()) {
                    filteredMap.put((String) entry.getKey(), entry.getValue());
                }
                for(String keyToFilter : keysToFilter){
                    filteredMap.remove(keyToFilter);
                }
            }
        }
        addTraceparentHeaderImplicitly(attributes, filteredMap);
        return filteredMap;
    }

    /**
     * Check if attributes match the specified filtering conditions.
     * 
     * @param attributes Event attributes to check
     * @param conditions JSON conditions object
     * @return true if each condition key has a matching value, false otherwise
     */
    private static boolean matchesConditions(HashMap<String, Object> attributes, JSONObject conditions) {
        // a key without a non-empty value list keeps the previous key's result
        boolean conditionMatched = false;
        try {
            // Keys in one conditions object must all match, while filters in a key's array need
            // only one match.
            for (Iterator<String> it = conditions.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = conditions.get(key);
                // A missing attribute is null, and every comparison with null returns false, so
                // that key fails.
                Object attributeValue = attributes.get(key);

                if (value instanceof JSONArray && ((JSONArray) value).length() > 0) {
                    JSONArray filters = (JSONArray) value;
                    try {
                        for (int i = 0; i < filters.length(); i++) {
                            Object filter = filters.get(i);
                            // Filters take three forms. A plain value uses "contains", a [value,
                            // operator] pair uses its operator (e.g. [500, ">="]), and a Boolean
                            // uses "equal".
                            String functionName = "contains";
                            if (filter instanceof JSONArray && ((JSONArray) filter).length() >= 2) {
                                JSONArray filterArray = ((JSONArray) filter);
                                // A non-String operator throws, and the catch below makes this
                                // whole conditions object fail.
                                functionName = (String) filterArray.get(1);
                                filter = filterArray.get(0);
                            }else if(filter instanceof Boolean){
                                functionName = "equal";
                            }
                            conditionMatched = compareValues(attributeValue, functionName, filter);
                            if (conditionMatched) {
                                break;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        return false;
                    }
                }

                // A first key without a non-empty filter list therefore fails the whole check, and
                // an empty conditions object returns false at the end.
                if (!conditionMatched) {
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return conditionMatched;
    }

    /**
     * Filter HashMap to include only specified keys.
     * 
     * @param headerData Original header/body data as HashMap
     * @param fields JSONArray of keys to include
     * @param isKeyCaseSensitive Whether key matching is case sensitive
     * @return Filtered JSONObject with only specified fields
     */
    private static JSONObject filterObjectFields(HashMap<String, Object> headerData, JSONArray fields, boolean isKeyCaseSensitive){
        // Any exception returns an empty object, because the result is built only after all fields
        // have been read.
        JSONObject filteredObject = new JSONObject();
        HashMap<String, Object> map = new HashMap<>();
        try{
            for(int i = 0; i < fields.length(); i++){
                String key = fields.getString(i);
                if(!isKeyCaseSensitive){
                    // convert key to lowercase if headers are case insensitive
                    key = key.toLowerCase();
                }
                // Keys absent from the data are skipped silently.
                if(headerData.containsKey(key)){
                    map.put(key, headerData.get(key));
                }
            }
            if (!map.isEmpty()){
                filteredObject = new JSONObject(map);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return filteredObject;
    }

    /**
     * Filter JSON string body to include only specified field paths.
     * 
     * Supports nested field access using dot notation (e.g., "user.profile.age").
     * Handles both JSONObject and JSONArray root structures.
     * 
     * @param body JSON string to filter
     * @param fields JSONArray of field paths to extract
     * @return Filtered JSONObject containing only specified fields
     */
    private static JSONObject filterObjectFields(String body, JSONArray fields) {
        // The output mirrors the path structure. Example: body {"user":{"age":5,"name":"x"}} with
        // fields "user.age" and "user.name" gives {"user":{"age":5,"name":"x"}}.
        JSONObject filteredObject = new JSONObject();

        try {
            for(int f = 0; f < fields.length(); f++){
                Object json = null;
                try{
                    // The body is parsed again for every field, so each path starts at the root. A
                    // body that is neither an object nor an array throws from the fallback, which
                    // ends filtering with the fields collected so far.
                    json = new JSONObject(body);
                } catch (Exception e) {
                    json = new JSONArray(body);
                }

                String[] parts = fields.getString(f).split("\\.");
                JSONObject current = filteredObject;

                for (int i = 0; i < parts.length; i++) {
                    String part = parts[i];

                    // If we are at the last key in the path
                    if (i == parts.length - 1) {
                        if (current != null) {
                            if (json instanceof JSONArray) {
                                try {
                                    // With an array root, segments are indices: body [{"id":1}]
                                    // with "0.id" gives {"0":{"id":1}}. The output always uses
                                    // objects, so indices become string keys.
                                    int index = Integer.parseInt(part);
                                    Object value = ((JSONArray) json).opt(index);
                                    // An out-of-range index gives null, and org.json's put with a
                                    // null value stores nothing.
                                    current.put(part, value);
                                } catch (Exception e) {
                                    // not an array index, the field is skipped
                                }
                            } else {
                                if (((JSONObject) json).has(part)) {
                                    current.put(part, ((JSONObject) json).opt(part));
                                }
                            }
                        }
                        break;
                    }

                    // Otherwise, we need to keep navigating
                    Object nextPart = new JSONObject();
                    // A node that an earlier field already created is reused, so paths sharing a
                    // prefix merge into one object. An existing array at this segment ends the
                    // path.
                    if (current != null && current.has(part)) {
                        Object value = current.opt(part);
                        if (value instanceof JSONObject) {
                            nextPart = current.optJSONObject(part);
                        } else {
                            if(value instanceof JSONArray){
                                break;
                            }
                            nextPart = current.opt(part);
                        }
                    }

                    // Extract next level from json
                    Object nextJson;
                    if (json instanceof JSONArray) {
                        try {
                            int index = Integer.parseInt(part);
                            nextJson = ((JSONArray) json).opt(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                            nextJson = null;
                        }
                    } else {
                        nextJson = ((JSONObject) json).opt(part);
                    }

                    // Only objects and arrays are descended into. A path through a primitive or
                    // missing segment stores nothing for that segment.
                    if (nextJson instanceof JSONObject || nextJson instanceof JSONArray) {
                        if (current != null) {
                            current.put(part, nextPart);
                            // If the reused node is not a JSONObject, current becomes null and the
                            // remaining segments add nothing.
                            current = current.optJSONObject(part);
                            json = nextJson;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredObject;
    }

    /**
     * Compare two values using the specified operator.
     * 
     * Supports various comparison operators:
     * - equal: Exact equality comparison
     * - contains: Substring or containment check
     * - !=: Not equal comparison
     * - >, <, >=, <=: Numeric comparisons
     * - *: Wildcard match (matches any string value)
     * 
     * @param value1 First value to compare
     * @param operator Comparison operator
     * @param value2 Second value to compare
     * @return true if values match according to the operator
     */
    private static boolean compareValues(Object value1, String operator, Object value2) {
        try {
            // A "*" filter matches any String attribute regardless of operator, but it does not
            // match numbers, Booleans or null.
            if (value1 instanceof String && value2 instanceof String) {
                String value2Str = (String) value2;
                if (!value2Str.trim().isEmpty() && value2Str.trim().equals("*")) {
                    return true;
                }
            }
            switch (operator) {
                case "==":
                case "equal":
                    // This is plain equals, so types must agree: Integer 200 does not equal Long
                    // 200 or "200". A null value1 throws, and the catch turns that into false.
                    return value1.equals(value2);
                case "!=":
                    return !value1.equals(value2);
                case "contains":
                    boolean containsMatch = false;
                    // This is a case-insensitive substring test. An empty String filter never
                    // matches a String attribute.
                    if (value1 instanceof String && value2 instanceof String){
                        if (!((String)value2).isEmpty()) {
                            containsMatch = ((String) value1).toLowerCase().contains(((String) value2).toLowerCase());
                        }
                    }else{
                        // Non-String operands are compared as text, so attribute 404 contains
                        // filter "40".
                        containsMatch = value1.toString().toLowerCase().contains(value2.toString().toLowerCase());
                    }
                    return containsMatch;
                case ">":
                    // Numeric operators accept Integer operands only, so Long, Double or String
                    // values return false.
                    if (value1 instanceof Integer && value2 instanceof Integer) {
                        return (Integer) value1 > (Integer) value2;
                    }
                    return false;
                case "<":
                    if (value1 instanceof Integer && value2 instanceof Integer) {
                        return (Integer) value1 < (Integer) value2;
                    }
                    return false;
                case ">=":
                    if (value1 instanceof Integer && value2 instanceof Integer) {
                        return (Integer) value1 >= (Integer) value2;
                    }
                    return false;
                case "<=":
                    if (value1 instanceof Integer && value2 instanceof Integer) {
                        return (Integer) value1 <= (Integer) value2;
                    }
                    return false;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown operators and any exception yield false.
        return false;
    }

    /**
     * Check if configuration data contains a specific key.
     * 
     * @param key The key to search for
     * @param data JSONArray of configuration objects
     * @return true if key is found in any configuration object
     */
    public static boolean hasKey(String key, JSONArray data){
        try {
            if(data != null) {
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        // A non-object element throws, so the result is false even if a later
                        // element has the key.
                        JSONObject obj = data.getJSONObject(i);
                        if (obj != null) {
                            if (obj.has(key)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Generate W3C Trace Context traceparent header value.
     * 
     * Creates a traceparent header following the W3C Trace Context specification
     * for distributed tracing. Includes trace ID, span ID, and trace flags.
     * 
     * @param versionInt Traceparent version (currently only 0 is supported)
     * @param flagInt Trace flags (0 = not sampled, otherwise sampled)
     * @return W3C-formatted traceparent header string, or null for an unsupported version
     */
    public static String generateTraceparent(int versionInt, int flagInt){
        // This gives 32 hex digits taken from a random UUID.
        String traceId = getUUIDString();
        // This gives 16 hex digits.
        String spanId = generateRandomHexCode(16);
        String flags = "";
        String version = "";
        // Any nonzero flag value means sampled; for example, 5 gives "01".
        if(flagInt == 0){
            flags = "00";
        }else{
            flags = "01";
        }
        if (versionInt == 0){
            version = "00";
        }else{
            Logger.log("generateTraceparent", "other versions are not yet supported");
            return null;
        }
        // Example shape: "00-" + 32 hex digits + "-" + 16 hex digits + "-01", which is 55
        // characters.
        String traceparent = version + "-" + traceId + "-" + spanId + "-" + flags;
        return traceparent;
    }

    /**
     * Generate random hexadecimal code of specified length.
     * 
     * @param length Length of the hex code to generate
     * @return Random hexadecimal string
     */
    private static String generateRandomHexCode(int length) {
        Random random = new SecureRandom();
        StringBuilder hexCode = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
             // Each step draws a value from 0 to length-1 and writes it in radix length; for
             // length 16, each character is one hex digit from 0 to f.
             hexCode.append(Character.forDigit(random.nextInt(length), length));
        }
        return hexCode.toString();
    }

    /**
     * Generate a UUID string without dashes for trace ID.
     * 
     * @return UUID string without dashes (32 hex characters)
     */
    private static String getUUIDString() {
        UUID uuid = UUID.randomUUID();
        // The 36-character UUID text minus its four dashes leaves 32 lowercase hex characters.
        return uuid.toString().replace("-", "");
    }

    /**
     * Copy the request's traceparent header value into the filtered request headers.
     * 
     * This is done only when the filtered attributes carry a valid target URL
     * that is allowed to have a traceparent header.
     * 
     * @param allAttributes Complete set of event attributes
     * @param filteredMap Filtered attributes map to modify with traceparent header
     */
    private static void addTraceparentHeaderImplicitly(HashMap<String, Object> allAttributes, HashMap<String, Object> filteredMap) {
        try {
            String currentUrl = null;
            // The URL is read from the filtered map, so a rule that drops targetUrl also prevents
            // the header from being added.
            if(filteredMap.containsKey("targetUrl")){
                if(filteredMap.get("targetUrl") instanceof String && isValidString(filteredMap.get("targetUrl").toString())){
                    currentUrl = filteredMap.get("targetUrl").toString();
                }
            }
            String tpId = null;
            // The traceparent comes from the unfiltered request headers, so it survives even when
            // the rule did not list it.
            if (allAttributes.containsKey("rqh")){
                Object rqh = allAttributes.get("rqh");
                if (rqh instanceof HashMap<?, ?>) {
                    if(((HashMap<?, ?>) rqh).containsKey("traceparent")){
                        Object tp = ((HashMap<?, ?>) rqh).get("traceparent");
                        if(tp instanceof String && isValidString((String)tp)){
                            tpId = (String) tp;
                        }
                    }
                }
            }
            if(currentUrl != null){
                // The header is added only when this check passes for the URL.
                if(NetworkRequestConfig.isAllowedToAddTraceparentHeader(currentUrl)){
                    JSONObject rqhObject = null;
                    if(filteredMap.containsKey("rqh") && filteredMap.get("rqh") instanceof JSONObject){
                        rqhObject = (JSONObject) (filteredMap.get("rqh"));
                        if(rqhObject.optJSONObject("traceparent")==null){
                            // A String traceparent is not a JSONObject, so an existing value is
                            // always replaced by tpId.
                            rqhObject.put("traceparent", tpId);
                        }
                    }else{
                        rqhObject = new JSONObject();
                        // When no valid traceparent exists, tpId is null and put stores nothing,
                        // so rqh is set to an empty object.
                        rqhObject.put("traceparent", tpId);
                    }
                    filteredMap.put("rqh", rqhObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null, empty and the literal text "null" all count as invalid.
     */
    private static boolean isValidString(String string){
        return (string != null && !string.isEmpty() && !string.equals("null"));
    }
}
