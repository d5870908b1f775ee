/*
 * Adds external, infix, inline, operator and suspend flag queries to a reflected callable
 * function.
 */
package app;

public interface ReflectedFunction<R> extends ReflectedCallable<R>, FunctionBase<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
