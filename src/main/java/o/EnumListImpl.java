package o;

import java.util.AbstractList;

import app.EnumList;

/** The constants of an enum in declaration order, so an index equals the constant's ordinal; read-only. */
public final class EnumListImpl<E extends Enum<E>> extends AbstractList<E> implements EnumList<E> {
    private final E[] values;

    public EnumListImpl(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
