/*
 * Wraps one boolean and writes it to the sink on encode, ignoring the int argument.
 */
package o;

public final class BooleanParcelable implements Encoding.Element {

	public final boolean value;
	
	public BooleanParcelable(boolean value) {
		this.value = value;
	}
	
	@Override
	public final void encode(Encoder.Sink r, int i) {
		r.writeBoolean(this.value);
	}
}
