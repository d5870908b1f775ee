/*
 * Exposes a resume context and accepts the result to resume with.
 */
package o;

public interface Resumable<T> {
    ResumeContext getContext();

    void resumeWith(Object result);
}
