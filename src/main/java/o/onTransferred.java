/*
 * Static array helpers: equality search, single-element extraction, copying non-null elements into
 * a collection, and conversion to lists and sets. Zero-length arrays map to static fields rather
 * than new collections, one-element arrays to immutable singletons, and longer arrays to fresh
 * copies.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class onTransferred extends onSessionStarting {
    public static final <T> int indexOf(T[] array, T t){
        Intrinsics.checkNotNullParameter(array, "");
        int i = 0;
        // A null target is matched by ==, because calling equals on it would fail. The first hit
        // wins: in [a, null, a], a gives 0, null gives 1, and an absent value gives -1.
        if(t == null){
            int length = array.length;
            while(i<length){
                if(array[i]==null){
                    return i;
                }
                i++;
            }
        } else {
            int length = array.length;
            while (i<length){
                if(Intrinsics.areEqual(t, array[i])){
                    return  i;
                }
                i++;
            }
        }
        return -1;
    }

    public static final char single(char[] charArray) {
        Intrinsics.checkNotNullParameter(charArray, "");
        int i;
        i = charArray.length;
        char c = 0;
        // Exactly one element is required: ['x'] gives 'x', an empty array throws
        // NoSuchElementException, and two or more elements throw IllegalArgumentException.
        if (i == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (i == 1) {
            c = charArray[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return c;
    }

    public static final <C extends Collection<? super T>, T> C filterNotNullTo(T[] array, C destination) {
        Intrinsics.checkNotNullParameter(array,"");
        Intrinsics.checkNotNullParameter(destination, "");

        // Nulls are skipped, and the caller's collection is filled in place and returned; for
        // example, [1, null, 2] added to a list [0] leaves [0, 1, 2].
        for(Object element: array){
            if(element != null){
                destination.add((T )element);
            }

        }
        return destination;
    }

    public static final <T> List<T> asList(T[] array){
        Intrinsics.checkNotNullParameter(array,"");
        int i;
        List<T> list;
        i = array.length;
        // Length picks the result: 0 returns draw.read, 1 returns an immutable singleton list, and
        // longer arrays are copied into a new ArrayList via onSessionResuming, so later writes to
        // the array do not show in the list.
        if(i!=0){
            if(i!=1){
                Intrinsics.checkNotNullParameter(array, "");
                Intrinsics.checkNotNullParameter(array, "");
                list = new ArrayList(new onSessionResuming(array, false));
            }
            else {
                list = Collections.singletonList(array[0]);
                Intrinsics.checkNotNullExpressionValue(list, "");
            }
        }
        else {
            list = (List) draw.read;
        }
        return list;
    }

    public static final <T> List<T> asMutableList(T[] array){
        Intrinsics.checkNotNullParameter(array,"");
        Intrinsics.checkNotNullParameter(array, "");
        // Always a fresh ArrayList, even for empty or one-element arrays, unlike asList.
        Collection elements = new onSessionResuming(array, false);
        return new ArrayList(elements);
    }

    public static final <T> Set<T> toSet(T[] array) {
        Set<T> set;
        Intrinsics.checkNotNullParameter(array, "");
        // Length 0 returns setPulseAlpha.write and length 1 an immutable singleton. Longer arrays
        // fill a LinkedHashSet that keeps first-seen order and drops duplicates, so [b, a, b]
        // gives [b, a].
        switch (array.length) {
            case 0:
                return (Set) setPulseAlpha.write;
            case 1:
                set = Collections.singleton(array[0]);
                Intrinsics.checkNotNullExpressionValue(set, "");
                return set;
            default:
                set = new LinkedHashSet<>(OuterHighlightDrawable.IconCompatParcelizer(array.length));
                Intrinsics.checkNotNullParameter(array, "");
                Intrinsics.checkNotNullParameter(set, "");
                for (T item : array) {
                    set.add(item);
                }
                return  set;
        }
    }
}
