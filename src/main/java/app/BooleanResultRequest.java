/*
 * Request whose outcome arrives later through a pending Boolean value.
 */
package app;

public class BooleanResultRequest extends RequestBase {
    PendingValue<Boolean> result = new PendingValue<>();
}
