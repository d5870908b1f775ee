/*
 * Wraps a map from class to tag object, and equality, hashing and toString all defer to that map.
 * DEFAULT wraps DefaultTagMap.INSTANCE in the static initializer. The public constructor ignores
 * its byte argument.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class RequestTags {
    public static final Companion Companion = new Companion((byte) 0);
    public static final RequestTags DEFAULT;
    public final Map<Class<?>, Object> tags;

    private RequestTags(Map<Class<?>, ? extends Object> map) {
        // The map is stored as passed, so later changes made through another reference to it show
        // up in tags.
        this.tags = (Map<Class<?>, Object>) map;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof RequestTags) && Intrinsics.areEqual(this.tags, ((RequestTags) other).tags));
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ')';
    }

    public RequestTags(Map map, byte b) {
        this(map);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    static {
        DefaultTagMap defaultMap = DefaultTagMap.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(defaultMap, "");
        DEFAULT = new RequestTags((Map) defaultMap);
    }
}
