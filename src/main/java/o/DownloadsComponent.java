package o;

/** The page component of type "DOWNLOADS". */
public class DownloadsComponent extends GridMenuItem {
}
