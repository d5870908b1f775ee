/*
 * Contract to run a two-argument block with a ResumeCallback and return its Object result.
 */
package o;

import kotlin.jvm.functions.Function2;

public interface Invoker<T> {
    Object invoke(Function2<? super T, ? super ResumeCallback<? super T>, ? extends Object> block, ResumeCallback<? super T> callback) throws Throwable;
}
