/*
 * A Parcelable selection yielding a value of type S, with ids, id ranges as pairs, a name, a view,
 * a completeness flag and a type.
 */
package app;

import android.os.Parcelable;
import android.view.View;

import java.util.Collection;

public interface Selector<S> extends Parcelable {
    Collection<Long> getIds();

    String getName();

    Collection<ValuePair<Long, Long>> getRanges();

    View getView();

    boolean isComplete();

    S getValue();

    int getType();

    String getDescription();
}
