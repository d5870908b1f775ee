/*
 * Converts JSON arrays to and from Java arrays of any component type, primitives included, by
 * handing each element to an adapter for the component type. FACTORY builds an instance only for
 * unannotated array types and wraps it in setOnMetadataUpdatedListener. Reading buffers elements
 * in a list before it makes the array, and writing walks the array by index.
 */
package o;

import com.squareup.moshi.JsonEncodingException;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class RemoteMediaPlayer extends queueInsertAndPlayItem<Object> {

    // Builds an adapter for array types that carry no annotations.
    public static final queueInsertAndPlayItem.IconCompatParcelizer FACTORY = new queueInsertAndPlayItem.IconCompatParcelizer() {
        @Override public queueInsertAndPlayItem<?> IconCompatParcelizer(
            Type type, Set<? extends Annotation> annotations, queueSetRepeatMode moshi) {
          // Generic arrays such as List<String>[] and array classes such as int[] are accepted,
          // and any other type yields null.
          Type componentType;
          if (type instanceof GenericArrayType) {
              componentType = ((GenericArrayType) type).getGenericComponentType();
          } else if ((type instanceof Class<?>) && ((Class<?>) type).isArray()) {
              componentType = ((Class<?>) type).getComponentType();
          } else {
              return null;
          }
          if (!annotations.isEmpty()) {
              return null;
          }

          // The element Class from this call is what Array.newInstance gets later, while the
          // element adapter is looked up by the full component type.
          Class<?> elementClass = setOnPreloadStatusUpdatedListener.IconCompatParcelizer(componentType);
          queueInsertAndPlayItem<Object> elementAdapter =
              moshi.IconCompatParcelizer(componentType, seek.AudioAttributesCompatParcelizer, null);
          RemoteMediaPlayer arrayAdapter = new RemoteMediaPlayer(elementClass, elementAdapter);
          return new setOnMetadataUpdatedListener(arrayAdapter);
        }
    };

    private final Class<?> componentType;
    private final queueInsertAndPlayItem<Object> elementAdapter;

    RemoteMediaPlayer(Class<?> componentType, queueInsertAndPlayItem<Object> elementAdapter) {
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    @Override public Object write(queueAppendItem reader) throws JsonEncodingException, EOFException {
        // The element count is unknown until the loop ends, so elements are buffered before the
        // array is sized.
        final List<Object> list = new ArrayList<>();
        reader.read();
        while (reader.IconCompatParcelizer()) {
            list.add(elementAdapter.write(reader));
        }
        reader.RemoteActionCompatParcelizer();
        // Array.set unboxes into primitive arrays, so three Integers read for int.class fill an
        // int[3].
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override public void write(queueLoad writer, Object value) {
        writer.read();
        for (int i = 0, size = Array.getLength(value); i < size; i++) {
            elementAdapter.write(writer, Array.get(value, i));
        }
        writer.AudioAttributesCompatParcelizer();
    }

    @Override public String toString() {
        // If the element adapter prints as X, this gives X.array().
        return elementAdapter + ".array()";
    }

}
