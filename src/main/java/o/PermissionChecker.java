/*
 * Reports a granted state and checks two mark permissions.
 */
package o;

public interface PermissionChecker {

    boolean isGranted();

    void check(mark nonIgnorablePermission,
                mark usagePermission);
}
