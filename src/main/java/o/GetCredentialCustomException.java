/*
 * An empty interface that types the elements in GetCredentialCancellationException's list.
 */
package o;

public interface GetCredentialCustomException {
}
