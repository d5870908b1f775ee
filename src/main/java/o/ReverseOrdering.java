/*
 * Reverses the order of a wrapped SignInCredential by swapping the arguments passed to its
 * compare. Equality and hash code follow the delegate, with the hash negated, and toString appends
 * ".reverse()". read returns the delegate itself, so reversing a reversed ordering gives back the
 * original.
 */
package o;

import java.io.Serializable;

final class ReverseOrdering<T> extends SignInCredential<T> implements Serializable {
    private SignInCredential<? super T> delegate;

    ReverseOrdering(SignInCredential<? super T> signInCredential) {
        this.delegate = signInCredential;
    }

    @Override
    public final int hashCode() {
        // Negation keeps the hash distinct from the delegate's own, except when that hash is 0.
        return -this.delegate.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            return this.delegate.equals(((ReverseOrdering) obj).delegate);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.delegate);
        sb.append(".reverse()");
        return sb.toString();
    }

    @Override
    public final <S extends T> SignInCredential<S> read() {
        return (SignInCredential<S>) this.delegate;
    }

    @Override
    public final int compare(T t, T t2) {
        // If the delegate returns a negative value for compare(1, 2), this returns
        // delegate.compare(2, 1), which is positive, so 2 now sorts before 1.
        return this.delegate.compare(t2, t);
    }
}
