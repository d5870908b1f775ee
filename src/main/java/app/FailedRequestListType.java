/*
 * Subclasses TypeCapture with List<FailedRequest> as its type argument.
 */
package app;

import com.microsoft.identity.common.java.eststelemetry.FailedRequest;

import java.util.List;

public final class FailedRequestListType extends TypeCapture<List<FailedRequest>> {
}
