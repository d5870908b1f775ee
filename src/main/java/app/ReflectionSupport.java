/*
 * Static reflection helpers: two run a supplied Kotlin function and return false when the function
 * fails because a class or method cannot be found, and two test a Method's modifiers or its exact
 * return type. Each parameter is null-checked through Kotlin Intrinsics before use.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionSupport {
    public static final ReflectionSupport INSTANCE = new ReflectionSupport();

    private ReflectionSupport() {
    }

    /**
     * True only if invoking source finishes without ClassNotFoundException or
     * NoClassDefFoundError; the Class it returns is discarded, and any other throwable propagates
     * to the caller.
     */
    public static boolean canInvoke(kotlin.jvm.functions.Function0<? extends Class<?>> source) {
        Intrinsics.checkNotNullParameter(source, "");
        boolean bool = false;
        try {
            // Lets the checked exception be caught; invoke() may throw it undeclared.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            source.invoke();
            bool = true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        return bool;
    }

    /**
     * NoClassDefFoundError is not caught here, unlike in canInvoke, so that error propagates.
     */
    public static final boolean invokeBoolean(kotlin.jvm.functions.Function0<Boolean> source) {
        Intrinsics.checkNotNullParameter(source, "");
        boolean bool = false;
        try {
            // Lets the checked exceptions be caught; invoke() may throw them undeclared.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            // A null Boolean from invoke() would throw NullPointerException on unboxing, and that
            // exception is not caught here.
            bool = source.invoke().booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
        }
        return bool;
    }

    public static boolean isPublic(Method method) {
        Intrinsics.checkNotNullParameter(method, "");
        return Modifier.isPublic(method.getModifiers());
    }

    public static boolean returnsType(Method method, Class<?> cls) {
        Intrinsics.checkNotNullParameter(method, "");
        Intrinsics.checkNotNullParameter(cls, "");
        // Exact Class equality, so a method returning a subtype of cls, or int where cls is
        // Integer, gives false.
        return method.getReturnType().equals(cls);
    }
}
