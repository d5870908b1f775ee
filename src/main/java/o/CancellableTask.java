/*
 * A TaskBase that also exposes a CancellationException through getCancellationException.
 */
package o;

import java.util.concurrent.CancellationException;

public interface CancellableTask extends TaskBase {
    CancellationException getCancellationException();
}
