/*
 * Adds nothing to RequestBodyStreamBase and only gives it a separate subtype.
 */
package o;

public class CleanupRequestBodyStream extends RequestBodyStreamBase {
}
