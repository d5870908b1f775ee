/*
 * Holds the timing, security flag and headers of a cached response, built either from a live
 * NetworkResponse or by reading back the lines that writeTo emits. The text layout is one value
 * per line: request time, response time, security flag, header count, then one "name: value" line
 * per header. Cache-Control and Content-Type values come from lazy loaders that receive this
 * instance.
 */
package app;

public final class CachedResponse {
    final long requestTimeMillis;
    final long responseTimeMillis;
    final boolean hasSecurityInfo;
    public final HeaderList headers;
    final LazyValue cacheControl = Lazies.create(ThreadSafety.NONE, new CacheControlLoader(this));
    public final LazyValue contentType = Lazies.create(ThreadSafety.NONE, new ContentTypeLoader(this));

    public CachedResponse(NetworkResponse response) {
        this.requestTimeMillis = response.requestTimeMillis;
        this.responseTimeMillis = response.responseTimeMillis;
        this.hasSecurityInfo = response.securityInfo != null;
        this.headers = response.headers;
    }

    /**
     * Reads exactly the layout writeTo produces, in the same order; a malformed number line makes
     * parseLong or parseInt throw NumberFormatException.
     */
    public CachedResponse(LineSource source) {
        this.requestTimeMillis = Long.parseLong(source.readLine());
        this.responseTimeMillis = Long.parseLong(source.readLine());
        // Any positive integer counts as true, though writeTo only ever writes 1 or 0.
        this.hasSecurityInfo = java.lang.Integer.parseInt(source.readLine()) > 0;
        int headerCount = java.lang.Integer.parseInt(source.readLine());
        HeaderList.Builder builder = new HeaderList.Builder();
        for (int i = 0; i < headerCount; i++) {
            // Each header line is parsed and added to the builder by HeaderParsing.addLine.
            HeaderParsing.addLine(builder, source.readLine());
        }
        this.headers = HeaderLists.build(builder);
    }

    // Each value is written on its own line (10 is the newline character).
    public final void writeTo(TextSink sink) {
        sink.writeDecimal(this.requestTimeMillis).write(10);
        sink.writeDecimal(this.responseTimeMillis).write(10);
        sink.writeDecimal(this.hasSecurityInfo ? 1 : 0).write(10);
        // namesAndValues interleaves names and values, so its length halved is the header count;
        // for example, 6 entries give 3 header lines.
        sink.writeDecimal((long) (this.headers.namesAndValues.length / 2)).write(10);
        int length = this.headers.namesAndValues.length / 2;
        for (int i = 0; i < length; i++) {
            sink.writeText(HeaderLists.nameAt(this.headers, i)).writeText(": ").writeText(HeaderLists.valueAt(this.headers, i)).write(10);
        }
    }
}
