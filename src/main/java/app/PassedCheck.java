/*
 * A check whose value has passed every condition so far, with each constructor and require
 * argument run through checkNotNull. require evaluates the condition on the stored value and
 * either returns this, so calls can chain, or switches to a FailedCheck that carries the value,
 * name, message and both providers.
 */
package app;

import kotlin.jvm.functions.Function1;

public final class PassedCheck<T> extends CheckedValue<T> {
    private final T value;
    private final String name;
    private final PrimaryProvider primaryProvider;
    private final SecondaryProvider secondaryProvider;

    public PassedCheck(T value, String name, PrimaryProvider primaryProvider,
                                               SecondaryProvider secondaryProvider) {
        ParameterChecks.checkNotNull(value, "");
        ParameterChecks.checkNotNull((Object) name, "");
        ParameterChecks.checkNotNull(primaryProvider, "");
        ParameterChecks.checkNotNull(secondaryProvider, "");
        this.value = value;
        this.name = name;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final CheckedValue<T> require(String message, Function1<? super T, Boolean> condition) {
        ParameterChecks.checkNotNull((Object) message, "");
        ParameterChecks.checkNotNull(condition, "");
        // Example: on value 5, require("positive", v -> v > 0) returns this, while on value -1 it
        // returns a FailedCheck holding -1, this name and "positive".
        return (CheckedValue) (condition.invoke(this.value).booleanValue() ? this : new FailedCheck(this.value, this.name, message, this.secondaryProvider, this.primaryProvider));
    }
}
