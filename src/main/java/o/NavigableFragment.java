package o;

/** A page that the navigation opens in its content frame: every app.BaseFragment. */
public interface NavigableFragment {
    void setArguments(android.os.Bundle args);
}
