// Stand-in for the Conviva app tracker (not served): a JSON payload with the schema it follows.
package com.conviva.apptracker.payload;

public class SelfDescribingJson {
    private final String schema;
    private final Object data;

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    public String getSchema() {
        return schema;
    }

    public Object getData() {
        return data;
    }
}
