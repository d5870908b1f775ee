package o;

/** A row of the downloads list: a download that the list's listener is told about. */
public interface DownloadRow {
}
