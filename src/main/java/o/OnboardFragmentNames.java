/*
 * Holds one string constant giving a fragment class's fully qualified name.
 */
package o;

public final class OnboardFragmentNames {
    public static final String CLASS_NAME = "com.bt.tve.otg.onboard.OnboardFragment";
}
