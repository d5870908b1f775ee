/*
 * Holds one string and one Boolean in static fields, so all callers share them; they start as an
 * empty string and false.
 */
package o;

public final class SharedState {
    private static String sharedText = "";
    private static Boolean sharedFlag = false;

    public static String getSharedText() {
        return sharedText;
    }

    public static void setSharedText(String text) {
        sharedText = text;
    }

    public static Boolean getSharedFlag() {
        return sharedFlag;
    }

    public static void setSharedFlag(Boolean flag) {
        sharedFlag = flag;
    }
}
