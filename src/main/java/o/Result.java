/*
 * Immutable success-or-failure holder. success() stores a value with no error, and failure()
 * stores a ConnectivityProvider error with a null value. The success flag picks which of the two
 * fields toString reports.
 */
package o;

import java.util.List;

public final class Result<T> {
    public static final Marker marker = new Marker((byte) 0);
    public final boolean success;
    public final T value;
    public final ConnectivityProvider error;

    private Result(boolean success, T value, ConnectivityProvider connectivityProvider) {
        this.success = success;
        this.value = value;
        this.error = connectivityProvider;
    }

    @Override
    public final String toString() {
        // A List value prints only its size, so a three-element list gives "Success with list size
        // 3"; any other value is printed whole.
        return this.success ? this.value instanceof List ? new StringBuilder("Success with list size ").append(((List) this.value).size()).toString() : new StringBuilder("Success with ").append(this.value).toString() : new StringBuilder("Failure with ").append(this.error).toString();
    }

    /**
     * The byte parameter only selects this overload, and the unchecked cast relies on the caller
     * passing a value of type T.
     */
    public Result(boolean success, Object value, ConnectivityProvider connectivityProvider, byte b) {
        this(success, (T) value, connectivityProvider);
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(true, value, null);
    }

    public static <T> Result<T> failure(ConnectivityProvider error) {
        return new Result<>(false, null, error);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
