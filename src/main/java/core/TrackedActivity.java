package core;

/** A screen of the app that the application tracks as its current activity: every BaseActivity. */
public interface TrackedActivity {
}
