/*
 * Adds nothing of its own and inherits all behaviour from InstrumentedInputStreamBase.
 */
package o;

public class InstrumentedInputStreamExtras extends InstrumentedInputStreamBase {
}
