/*
 * Turns JSON arrays into Java collections and back for Moshi, handing each element to an adapter
 * resolved for the collection's element type. The factory checks the requested raw type, builds a
 * list-backed or set-backed adapter and wraps it in CollectionAdapter. Subclasses only decide
 * which concrete collection fromJson fills, and toJson writes elements in the collection's
 * iteration order.
 */
package o;

import com.squareup.moshi.JsonEncodingException;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

abstract class MediaTrackBuilder<C extends Collection<T>, T> extends JsonAdapter<C> {
  /**
   * Returns null for any annotated type and for raw types other than List, Collection and Set,
   * which by Moshi's factory convention leaves the request to other factories.
   */
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Class<?> rawType = Types.getRawType(type);
      if (!annotations.isEmpty()) return null;
      // List and Collection share one ArrayList-backed adapter, so a field typed Collection also
      // receives an ArrayList.
      if (rawType == List.class || rawType == Collection.class) {
        JsonAdapter<?> item = newListAdapter(type, moshi);
        return new CollectionAdapter<>(item);
      } else if (rawType == Set.class) {
        JsonAdapter<?> item = newSetAdapter(type, moshi);
        return new CollectionAdapter<>(item);
      }
      return null;
    }
  };

  private final JsonAdapter<T> elementAdapter;

  MediaTrackBuilder(JsonAdapter<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  /**
   * Returns a new List adapter for the element type specified by {@code type}.
   */
  static <T> JsonAdapter<java.util.Collection<T>> newListAdapter(Type type, Moshi moshi) {
    // The element type is resolved against Collection, so for List<String> this asks Moshi for a
    // String adapter with no qualifiers.
    JsonAdapter<T> elementAdapter =
        moshi.adapter(Types.collectionElementType(type, Collection.class), Util.NO_ANNOTATIONS, null);
    return new MediaTrackBuilder<java.util.Collection<T>, T>(elementAdapter) {
      @Override java.util.Collection<T> newCollection() {
        return new ArrayList<>();
      }
    };
  }

  /**
   * Returns a new Set adapter for the element type specified by {@code type}.
   */
  static <T> JsonAdapter<Set<T>> newSetAdapter(Type type, Moshi moshi) {
    JsonAdapter<T> elementAdapter =
        moshi.adapter(Types.collectionElementType(type, Collection.class), Util.NO_ANNOTATIONS, null);
    return new MediaTrackBuilder<java.util.Set<T>, T>(elementAdapter) {
      @Override java.util.Set<T> newCollection() {
        // LinkedHashSet keeps the JSON order and drops repeats, so reading [1,1,2] yields the
        // two-element set {1,2}.
        return new LinkedHashSet<>();
      }
    };
  }

  /**
   * Called once per fromJson call, so every decode gets a fresh collection that no other call
   * shares.
   */
  abstract C newCollection();

  @Override public final C fromJson(JsonReader reader) throws JsonEncodingException, EOFException {
    C result = newCollection();
    reader.beginArray();
    while (reader.hasNext()) {
      result.add(elementAdapter.fromJson(reader));
    }
    // Consumes the closing bracket so the reader is left just past the array for whatever is read
    // next.
    reader.endArray();
    return result;
  }

  @Override public final void toJson(JsonWriter writer, C value) {
    writer.beginArray();
    for (T element : value) {
      elementAdapter.toJson(writer, element);
    }
    writer.endArray();
  }

  @Override public String toString() {
    // With an element adapter that prints as X, this prints X.collection().
    return elementAdapter + ".collection()";
  }
}
