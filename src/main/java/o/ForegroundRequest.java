/*
 * Encoding element whose encode refreshes the held Foreground target and then tells the sink to
 * skip a value rather than write one.
 */
package o;

public final class ForegroundRequest implements Encoding.Element {

	public final Foreground target;
	public final int position;
	
	public ForegroundRequest(int position, Foreground target) {
		this.position = position;
		this.target = target;
	}

	@Override
	public final void encode(Encoder.Sink r, int i) {
		this.target.refresh();
	   	r.skipValue();
	}
}
