/*
 * Describes a transport event as fixed metadata plus a map of string extras. The typed getters
 * parse the stored strings back into numbers, and the builder's put methods store numbers as
 * decimal strings, so the two match. toBuilder copies every field and a copy of the extras into a
 * DefaultTransportEvent.Builder, so changing the builder does not change this event.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class TransportEvent {
    public abstract long getTimestamp();

    public abstract String getSessionId();

    public abstract long getDuration();

    public abstract String getTransportName();

    public abstract java.lang.Integer getIndex();

    public abstract EventStatus getStatus();

    public abstract java.lang.Integer getVersionCode();

    protected abstract Map<String, String> getValues();

    public abstract byte[] getPayload();

    public abstract byte[] getHeader();

    public final Map<String, String> asMap() {
        // Returns a read-only view of the extras, not a copy; callers cannot modify the map
        // through it.
        return Collections.unmodifiableMap(getValues());
    }

    public final int getInt(String key) {
        String value = getValues().get(key);
        // A missing key yields 0; a value that is present but not numeric throws
        // NumberFormatException. For example, "42" gives 42.
        if (value == null) {
            return 0;
        }
        return java.lang.Integer.valueOf(value).intValue();
    }

    public final long getLong(String key) {
        String value = getValues().get(key);
        if (value == null) {
            return 0;
        }
        // Values outside the int range must be read here, because getInt would throw for them.
        return Long.valueOf(value).longValue();
    }

    public final String getString(String key) {
        String value = getValues().get(key);
        // A missing key and an empty value both come back as "", so callers cannot tell them
        // apart.
        return value == null ? "" : value;
    }

    public final Builder toBuilder() {
        DefaultTransportEvent.Builder builder = new DefaultTransportEvent.Builder();
        String transportName = getTransportName();
        // A null transport name is rejected before anything is copied. The name is then set
        // directly on the builder field.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transportName = transportName;
        return builder.setVersionCode(getVersionCode()).setIndex(getIndex())
                .setSessionId(getSessionId())
                .setHeader(getHeader())
                .setPayload(getPayload())
                .setStatus(getStatus()).setTimestamp(getTimestamp())
                .setDuration(getDuration())
                .setExtras(new HashMap(getValues()));
    }

    public static abstract class Builder {
        public abstract TransportEvent build();

        protected abstract Map<String, String> getMap();

        public abstract Builder setDuration(long duration);

        public abstract Builder setHeader(byte[] header);

        public abstract Builder setIndex(java.lang.Integer index);

        public abstract Builder setPayload(byte[] payload);

        public abstract Builder setSessionId(String sessionId);

        public abstract Builder setStatus(EventStatus status);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setTransportName(String transportName);

        public abstract Builder setVersionCode(java.lang.Integer versionCode);

        protected abstract Builder setExtras(Map<String, String> extras);

        public Builder() {
        }

        /**
         * Entries are written into the map supplied by getMap, and a repeated key keeps only the
         * last value.
         */
        public final Builder putString(String key, String value) {
            getMap().put(key, value);
            return this;
        }

        public final Builder putLong(String key, long value) {
            // Longs are stored as decimal text; for example, 1500 becomes "1500", which getLong
            // parses back to 1500.
            getMap().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putInt(String key, int value) {
            getMap().put(key, String.valueOf(value));
            return this;
        }
    }
}
