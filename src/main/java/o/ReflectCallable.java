/*
 * Declares a reflective callable that can be invoked with positional or mapped arguments and that
 * reports its parameters, return type, visibility and modifiers.
 */
package o;

import java.util.List;
import java.util.Map;

public interface ReflectCallable<R> extends ReflectAnnotated {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> arguments);

    List<Object> getParameters();

    ReflectType getReturnType();

    List<Object> getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
