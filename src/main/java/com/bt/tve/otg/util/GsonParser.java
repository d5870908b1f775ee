/*
 * Holds a single Gson instance, configured once in the static block, behind fromJson and toJson
 * helpers that accept null. The configuration reads Date fields from epoch seconds, keeps
 * TimeValue fields as raw JSON text, and chooses the Component subclass from a "type" property. It
 * also wraps every adapter so that any object implementing PostProcessable gets onDeserialized
 * after it is read. BTBackupAgent uses these helpers for its jsonPrefs entity.
 */
package com.bt.tve.otg.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.Objects;

import o.AppBannerComponent;
import o.CarouselComponent;
import o.ChannelsComponent;
import o.Component;
import o.DownloadsComponent;
import o.EpgComponent;
import o.GridMenuCarouselComponent;
import o.GridMenuComponent;
import o.JonSnowCarouselComponent;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import o.LiveComponent;
import o.MenuComponent;
import com.google.gson.internal.Primitives;
import o.RecordingsMenuComponent;
import o.TimeValue;
import o.TileMenuComponent;
import o.TvChannelCarouselComponent;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import o.ViewAllTileComponent;
import o.WatchLiveComponent;

public final class GsonParser {

    private static final Gson GSON;

    static {
        GsonBuilder gBuilder = new GsonBuilder();

        // Dates are sent as seconds since the epoch
        gBuilder.registerTypeAdapter(Date.class, (JsonDeserializer) (json, typeOfT, context) -> {
            // Accepts a JSON number or numeric text; 1500000000 becomes new Date(1500000000000L).
            // Zero or a negative value gives null, and non-numeric text makes parseLong throw
            // NumberFormatException.
            JsonPrimitive jp = json.getAsJsonPrimitive();
            long longValue = jp.isNumber()
                ? jp.getAsNumber().longValue()
                : Long.parseLong(jp.getAsString());

            if (longValue > 0) {
                return new Date(longValue * 1000);
            }

            return null;
        });
        gBuilder.registerTypeAdapter(TimeValue.class, (JsonDeserializer) (json, typeOfT, context) -> {
            // The JSON subtree is written back to a string by a plain Gson, and TimeValue receives
            // that text rather than parsed fields.
            return new TimeValue(new GsonBuilder().create().toJson(json));
        });
        // On reading, the "type" property selects the registered subclass, so "LIVE" gives
        // LiveComponent; on writing, the label is added. A label that is not registered makes the
        // factory throw JsonParseException.
        RuntimeTypeAdapterFactory<Component> typeFactory = RuntimeTypeAdapterFactory.of(Component.class, "type");
        typeFactory.registerSubtype(MenuComponent.class, "MENU");
        typeFactory.registerSubtype(LiveComponent.class, "LIVE");
        typeFactory.registerSubtype(TileMenuComponent.class, "TILEMENU");
        typeFactory.registerSubtype(ViewAllTileComponent.class, "VIEW_ALL_TILE");
        typeFactory.registerSubtype(ChannelsComponent.class, "CHANNELS");
        typeFactory.registerSubtype(WatchLiveComponent.class, "WATCH_LIVE");
        typeFactory.registerSubtype(TvChannelCarouselComponent.class, "TVCHANNEL_CAROUSEL");
        typeFactory.registerSubtype(EpgComponent.class, "EPG");
        typeFactory.registerSubtype(CarouselComponent.class, "CAROUSEL");
        typeFactory.registerSubtype(JonSnowCarouselComponent.class, "JON_SNOW_CAROUSEL");
        typeFactory.registerSubtype(GridMenuComponent.class, "GRIDMENU");
        typeFactory.registerSubtype(GridMenuCarouselComponent.class, "GRIDMENUCAROUSEL");
        typeFactory.registerSubtype(RecordingsMenuComponent.class, "RECORDINGS_MENU");
        typeFactory.registerSubtype(DownloadsComponent.class, "DOWNLOADS");
        typeFactory.registerSubtype(AppBannerComponent.class, "APP_BANNER");
        Objects.requireNonNull(typeFactory);
        gBuilder.registerTypeAdapterFactory(typeFactory);

        // Registered last, so Gson consults it before the earlier registrations; its delegate is
        // the adapter that would otherwise be used, including the Component and Date ones.
        gBuilder.registerTypeAdapterFactory(new PostProcessingEnabler());
        GSON = gBuilder.create();
    }

    /**
     * @param serialized may be null, empty String, JSON. Also supports primitive values e.g. "5"
     * @param fromClass the class to parse into
     * @return an object parsed from the JSON, or null if serialized is null
     */
    public static <T> T fromJson(final String serialized, final Class<T> fromClass) {
        // Null input returns null without calling Gson. Primitives.wrap lets a primitive class
        // pass the final cast, so fromJson("5", int.class) yields an Integer 5.
        final TypeToken<T> typeToken = TypeToken.get(fromClass);
        T parsedObj;
        if (serialized == null) {
            parsedObj = null;
        } else {
            parsedObj = GSON.fromJson(new StringReader(serialized), typeToken);
        }

        return Primitives.wrap(fromClass).cast(parsedObj);
    }

    public static String toJson(final Object toObject) {
        // Returns null rather than the text "null". The runtime class is passed because the
        // parameter type is Object, so the actual class's fields are written.
        if (toObject == null) {
            return null;
        }
        return GSON.toJson(toObject, toObject.getClass());
    }

    /**
     * Implemented by classes that need to do some work once Gson has deserialized them.
     */
    public interface PostProcessable {
        void onDeserialized();
    }

    /**
     * Writes pass straight through. Reads call onDeserialized on the result when it implements
     * PostProcessable. Gson also gets field adapters through this factory, so nested objects are
     * handled too, each after its own fields are read and before its parent finishes.
     */
    public static class PostProcessingEnabler implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(final JsonWriter out, final T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(final JsonReader in) throws IOException {
                    T deserialized = delegate.read(in);
                    // A JSON null reads as null, which fails instanceof, so onDeserialized is not
                    // called.
                    if (deserialized instanceof PostProcessable) {
                        ((PostProcessable) deserialized).onDeserialized();
                    }
                    return deserialized;
                }
            };

        }

    }

}
