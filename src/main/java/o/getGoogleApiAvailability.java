/*
 * Marker interface that adds no members to HiddenActivityExternalSyntheticLambda7.
 */
package o;

public interface getGoogleApiAvailability extends HiddenActivityExternalSyntheticLambda7 {
}
