package app;

/** Hears the answer to a permission that PermissionHelper asked for. */
public interface PermissionListener {
    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);
}
