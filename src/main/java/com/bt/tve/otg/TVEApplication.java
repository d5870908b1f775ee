package com.bt.tve.otg;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.data.MenuNode;
import com.bt.tve.otg.data.Panel;
import com.bt.tve.otg.data.TabBarTheme;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.download.DownloadReceiver;
import com.bt.tve.otg.download.DownloadsBaseFragment;
import com.bt.tve.otg.download.DownloadsFragment;
import com.bt.tve.otg.navigation.ContentNavigator;
import com.bt.tve.otg.playback.PlaybackFragment;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.reporting.ErrorMap;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;
import o.AppUpdateController;
import o.PlatformInfo;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.search.SearchFragment;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ConnectivityUtils;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.CrashReporter;
import com.bt.tve.otg.util.UtilInitializer;
import com.bt.tve.otg.widgets.BackgroundFrameLayout;
import app.HeaderBar;
import com.facebook.soloader.SoLoader;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;
import java.util.TimeZone;

import app.TimezoneListener;


/**
 * Global singleton - stores app-wide state
 */
public class TVEApplication extends Application {
    public static final String TAG = TVEApplication.class.getSimpleName();

    private static TVEApplication instance = null;
    public static String appVersionName, appVersionCode;
    /** "debug" or "release" */
    public static String appVariant;
    public static final String osVersion = "Android " + Build.VERSION.RELEASE;
    public final long startTime;
    public PlayerActivity playerActivity;
    public List<MenuNode> tabs;
    List<Panel> panels;
    public TabBarTheme colourScheme;
    private WeakReference<BaseActivity> currentActivityRef;
    private WeakReference<BackgroundFrameLayout> backgroundLayoutRef;
    public int screenWidth, screenHeight;
    /** Whether fragments register their data and network event listeners */
    public boolean eventListenersEnabled = true;
    /** The screen's width when held in landscape and in portrait */
    public int landscapeWidth, portraitWidth;
    /** The widest a dialog is drawn on a small screen */
    public int maxDialogWidth;
    boolean ready = false;

    private long timeOffsetMinutes = 0;
    private boolean timeErrorReported = false;

    // Reasons for restarting the whole app
    public enum RestartReason {
        RESTART_CONFIGCHANGED,
        RESTART_CRASH,
        RESTART_DEBUGONLY,
        RESTART_ERROR,
        RESTART_UNLOADED,
        RESTART_TIMEZONE_CHANGED,
        RESTART_FROMOFFLINE,
        RESTART_DEVICE_OVERRIDE,
        RESTART_ABIFAIL,
        RESTART_CONFIG_INVALID,
        RESTART_VERSION_UPGRADE
    }
    private static boolean restarting = false;
    /** Set once the application is created; the notification handlers read it. */
    public static boolean isRunning = false;
    private boolean finishing = false;

    /**
     * Default constructor just populates the singleton
     */
    public TVEApplication() {
        super();
        // Set in the constructor, so getInstance is non-null before onCreate runs.
        instance = this;
        startTime = System.currentTimeMillis();

        // Create our own cookiemanager in case Android's one gets closed during the session
        CookieHandler.setDefault( new CookieManager() );
    }


    /**
     * @return the instance of TVEApplication
     */
    public static TVEApplication getInstance() {
        return instance;
    }

    /** The device platform's info, once loaded (o.PlatformInfo.load) */
    public final PlatformInfo getPlatform() {
        return PlatformInfo.get();
    }


    /**
     * Entry point that callers reach with a key pair and their arguments: the current activity of
     * the application in args[0], the visible rect of the view in args[1], or the pixel size of
     * the dimen id in args[0] (key -1689409841).
     */
    public static Object dispatch( Object[] args, int key, int check, int salt ) {
        switch( key ) {
            case -1991544025:
                return ((TVEApplication) args[0]).getCurrentActivity();
            case 1552156108:
                return ((TVEApplication) args[0]).getViewRect( (View) args[1] );
            default:
                return getPixelDimension( (Integer) args[0] );
        }
    }


    /**
     * Post a runnable to the UI thread
     * @param runnable The work to carry out on the main thread
     */
    public static void postToMainThread(@NonNull final Runnable runnable) {
        // The runnable is always posted, even on the main thread, so it runs later and never
        // inline.
        boolean onMain = Looper.getMainLooper().equals( Looper.myLooper() );
        final Handler mainThreadHandler = onMain ? new Handler() : new Handler( Looper.getMainLooper() );
        mainThreadHandler.post( runnable );
    }


    /**
     * @param id dimen id
     * @return pixel dimension associated with id
     */
    public static int getPixelDimension( int id ) {
        return getInstance().getResources().getDimensionPixelSize( id );
    }


    /**
     * Calculate seconds since we started up
     */
    public static long getUptimeSeconds() {
        // Integer division truncates: 1999 ms since start gives 1 second.
        return (System.currentTimeMillis() - getInstance().startTime) / 1000;
    }


    /**
     * @return true if we are in an emulator
     */
    public static boolean isEmulator() {
        // Both prefixes are checked because "google_sdk" does not start with "sdk".
        return Build.PRODUCT.startsWith( "sdk" ) || Build.PRODUCT.startsWith( "google_sdk" );
    }


    @Nullable
    public static Fragment getMainFragment() {
        Fragment topFragment = getInstance().getSupportFragmentManager().findFragmentByTag( "MainFragment" );
        if( topFragment instanceof ContentNavigator ) {
            return topFragment;
        }
        return null;
    }

    public static boolean isDownloadsVisible() {
        Fragment topFragment = getInstance().getSupportFragmentManager().findFragmentByTag( "MainFragment" );
        if( topFragment instanceof PlaybackFragment) {
            // must check isDisplayed() to check that PlaybackFragment is on top of backstack
            return ((PlaybackFragment) topFragment).isDisplayed();
        }
        return topFragment instanceof DownloadsFragment;
    }

    public static boolean isFeatureEnabled() {
        FeatureFlags featureFlags = new FeatureFlags();
        return FeatureFlags.isEnabled();
    }

    /**
     * @return true if the downloads fragment was resumed
     */
    public static boolean pauseDownloadsFragment() {
        FragmentManager fm = getInstance().getSupportFragmentManager();
        if(fm.getBackStackEntryCount() == 0) {
            return false;
        } else {
            // Walks the backstack from top to bottom, and stops at the first entry named after
            // PlaybackFragment that has a downloads fragment.
            for( int i = fm.getBackStackEntryCount() - 1; i >= 0; i-- ) {
                String backStackEntryName = fm.getBackStackEntryAt( i ).getName();
                if ( PlaybackFragment.class.getName().equals( backStackEntryName ) ) {
                    Fragment downloadsFragment = getInstance().getMainFragmentManager().findFragmentByTag( "DownloadsFragment" );
                    if( downloadsFragment instanceof DownloadsBaseFragment ) {
                        DownloadsBaseFragment fragment = (DownloadsBaseFragment) downloadsFragment;
                        // True is returned only when downloads are active and the fragment has
                        // been unpaused and resumed.
                        if( DownloadsBaseFragment.isDownloadsActive() ) {
                            fragment.setPaused( false );
                            fragment.resume();
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the size of the screen in screenWidth, screenHeight
     */
    private void updateScreenSize() {
        Point size = new Point();
        currentActivityRef.get().getWindowManager().getDefaultDisplay().getSize( size );
        screenWidth = size.x;
        screenHeight = size.y;
        landscapeWidth = Math.max( size.x, size.y );
        portraitWidth = Math.min( size.x, size.y );
        maxDialogWidth = getResources().getDimensionPixelSize( R.dimen.dialog_max_width );
    }


    /**
     * Returns id of the tab at this index position
     *
     * @param index tab index
     * @return found tab id or -1
     */
    public final int getTabId( int index ) {
        // Null tabs or an out-of-range index both give -1.
        if( tabs != null && index >= 0 && index < tabs.size() ) {
            return tabs.get( index ).getId();
        }
        return -1;
    }


    /**
     * @param view View to find rect for
     * @return visible rect of this view
     */
    public final Rect getViewRect( View view ) {
        ViewGroup parent = getContentRoot();
        Rect rect = new Rect();
        // The rect ends up in content root coordinates, not screen coordinates. The view must be a
        // descendant of the content root.
        view.getDrawingRect( rect );
        parent.offsetDescendantRectToMyCoords( view, rect );
        return rect;
    }


    /**
     * Parses a colour scheme and applies it if one was found
     *
     * @param json            JSON string containing the colour scheme
     * @param defaultColour   Default theme name to fall back to
     * @return the ColourScheme that is now set
     */
    public final TabBarTheme applyColourScheme( @Nullable String json, String defaultColour ) {
        TabBarTheme scheme = TabBarTheme.parse( json, defaultColour );
        // On a parse failure the current scheme is returned unchanged, and it can be null if none
        // was ever set.
        if( scheme == null ) {
            Log.d( TAG, "No scheme specified - using current" );
        } else {
            setColourScheme( scheme );
        }
        return colourScheme;
    }


    /**
     * Sets the detected offset of the device time in minutes, reporting it once if it is too large
     *
     * @param pin offset in minutes
     */
    public final void setTimeOffset( long pin ) {
        // Repeating the same value returns before logging, so only changes are logged.
        if( pin == timeOffsetMinutes ) {
            return;
        }
        Log.e( TAG, "Device time has been detected as being out by " + pin + " minutes" );

        timeOffsetMinutes = pin;
        // The offset is always stored, but a report is sent at most once per process and only when
        // it exceeds 50 minutes either way: 50 or -50 stays silent, 51 or -51 reports.
        if( timeErrorReported || Math.abs( timeOffsetMinutes ) <= 50 ) {
            return;
        }
        timeErrorReported = true;
        postToMainThread( new Runnable() {
            @Override
            public void run() {
                final TimeZone current = TimeZone.getDefault();
                final TimeZone LONDON = TimeZone.getTimeZone( "Europe/London" );
                // hasSameRules compares rules rather than IDs, so any zone that behaves like
                // London counts as correct. The clock is then blamed (N017) instead of the zone
                // (N018).
                if( current.hasSameRules( LONDON ) ) {
                    // send time detected error and ignore timezone error
                    ErrorReporter.report( ErrorMap.createError( "N017", "Incorrect time", "offset:" + timeOffsetMinutes ) );
                } else {
                    // send timezone error
                    String current_timezone_string = getTimezoneStr( current );
                    String london_timezone_string = getTimezoneStr( LONDON );
                    ConnectivityProvider error = ErrorMap.createError( "N018", "Incorrect timezone", "timezone:" + current_timezone_string );
                    error.formatArgs = new String[]{ current_timezone_string, london_timezone_string };
                    ErrorReporter.report( error );
                }
            }
        } );

    }


    /**
     * Formats the zone's offset at the current instant, so daylight saving is included: London in
     * summer gives "GMT+01:00". Sign and magnitude are handled separately; -18000000 ms becomes
     * 300 minutes, giving "GMT-05:00", and 19800000 ms gives "GMT+05:30". Seconds below a whole
     * minute are dropped.
     */
    private static String getTimezoneStr( TimeZone tz ) {
        int tzOffset = tz.getOffset( System.currentTimeMillis());
        int tzOffsetAbs = Math.abs(tzOffset);
        int tzOffsetSeconds = tzOffsetAbs / 1000;
        int tzOffsetMinutes = tzOffsetSeconds / 60;

        int h = tzOffsetMinutes / 60;
        String hour = h < 10 ? "0" + h : String.valueOf( h );
        int m = tzOffsetMinutes % 60;
        String minute = m < 10 ? "0" + m : String.valueOf( m );

        String sign = tzOffset < 0 ? "-" : "+";
        return "GMT" + sign + hour + ":" + minute;
    }


    /**
     * Shows a Fragment in the root view
     *
     * @param fragment Fragment to show
     * @param tag      Identifying tag for this fragment
     */
    public final void showFragment( @NonNull Fragment fragment, @NonNull String tag ) {
        if( isActivityGone() ) {
            return;
        }
        FragmentManager fragmentManager = getMainFragmentManager();
        if( fragmentManager == null ) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add( R.id.content_fragment_main, fragment, tag );
        fragmentTransaction.commit();
    }


    /**
     * Replaces a Fragment in the chosen view
     *
     * @param fragment  Fragment to show
     * @param tag       Identifying tag for this fragment
     * @param contentId ID of content to replace
     */
    public final void replaceFragment( @NonNull Fragment fragment, @NonNull String tag, int contentId ) {
        if( isActivityGone() ) {
            return;
        }
        FragmentManager fragmentManager = getMainFragmentManager();
        if( fragmentManager == null ) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace( contentId, fragment, tag );
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Shows a MainFragment in the root view
     */
    public final void showMainFragment( @NonNull Fragment fragment, boolean addToBackStack, String tag ) {
        if( isActivityGone() ) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The main fragment is always tagged "MainFragment", which is what getMainFragment,
        // getMainFragmentManager and the backstack helpers look up. The tag argument only names
        // the backstack entry.
        fragmentTransaction.add( R.id.content_activity_main, fragment, "MainFragment" );
        if( addToBackStack ) {
            fragmentTransaction.addToBackStack( tag );
        }
        fragmentTransaction.commit();
    }


    /**
     * Restart the application completely
     * @param reason Reason for restarting
     */
    public final void restartApp( final RestartReason reason ) {
        restart( reason, null );
    }

    /** Restart the application completely (restartApp) */
    public final void restart( final RestartReason reason ) {
        restartApp( reason );
    }

    /** @return the application's context */
    public final Context getContext() {
        return this;
    }


    /**
     * Restart the application completely, as restartApp does, handing the start-up the intent of
     * the screen that was current: its action, link and extras, which the start-up passes on to
     * the screen it opens (StartupActivity.launchActivity)
     * @param reason Reason for restarting
     * @param screenIntent The current screen's intent, or null for a plain restart
     */
    public final void restart( final RestartReason reason, final Intent screenIntent ) {
        Log.d( TAG, "Restarting application for " + reason );

        finishing = true;

        // A player in picture-in-picture is finished here; otherwise playerActivity is left alone.
        if( playerActivity != null && !playerActivity.isFinishing() && playerActivity.isInPictureInPictureMode() ) {
            playerActivity.finish();
        }

        final BaseActivity currentActivity = getCurrentActivity();
        if( currentActivity != null ) {
            currentActivity.finish();
        }

        // Post to handler so that the activity is finished before the restart is started
        final Handler handler = new Handler();
        // The restarting check runs inside the posted runnable, not at call time. Several
        // restartApp calls before it runs each finish activities, but only the first starts
        // StartupActivity. The flag is cleared again in setCurrentActivity.
        handler.post( new Runnable() {
            @Override
            public void run() {
                final BaseActivity activity = getCurrentActivity();

                // If we've already scheduled an app restart then return
                // Prevents multiple app restarts due to multiple errors
                if( restarting ) {
                    Log.d( TAG, "App already exiting - ignoring duplicate request" );
                    return;
                }
                restarting = true;

                Intent intent;
                Context context;

                // With no activity the start comes from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK. With an activity, CLEAR_TOP is used on its task instead.
                if( activity == null ) {
                    intent = new Intent( TVEApplication.this, StartupActivity.class );
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    context = TVEApplication.this;
                } else {
                    intent = new Intent( activity, StartupActivity.class );
                    intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    context = activity;
                }

                // If we have a specific reason set that on the intent
                if( reason != null ) {
                    intent.putExtra( "RestartApp", true );
                    Log.e( TAG, "Adding reason:" + reason.name() );
                    intent.putExtra( "RestartAppReason", reason.name() );
                }

                if( screenIntent != null ) {
                    intent.setAction( screenIntent.getAction() );
                    intent.setData( screenIntent.getData() );
                    if( screenIntent.getExtras() != null ) {
                        intent.putExtras( screenIntent.getExtras() );
                    }
                }

                // Start our restart
                context.startActivity( intent );

                if( activity != null ) {
                    activity.finish();
                }

            }
        } );
    }


    /** @return true from a restart's start (restartApp) until the next activity is set */
    public static boolean isRestarting() {
        return restarting;
    }

    /**
     * Specifies the currently active activity, which is the destination for any background colour scheme change
     *
     * @param activity Activity to set
     */
    public final void setCurrentActivity( BaseActivity activity ) {
        Log.v( TAG, "Current activity set to " + activity );
        // A newly resumed activity means any earlier restart has completed, so further restarts
        // are allowed again.
        restarting = false;
        // Activities and the background view are held weakly so this long-lived singleton never
        // keeps them alive.
        currentActivityRef = new WeakReference<>( activity );

        // Find the background
        BackgroundFrameLayout background = (BackgroundFrameLayout)activity.findViewById( R.id.background_gradient );
        if( background != null ) {
            background.setTabBar( R.id.main_tab_layout );
            backgroundLayoutRef = new WeakReference<>( background );
        }

        // Must run after currentActivityRef is set, because it reads the display through that
        // activity.
        updateScreenSize();
    }


    /**
     * Sets the ColourScheme on the application window
     *
     * @param colourScheme Object containing the colours to set
     */
    public final void setColourScheme( @NonNull TabBarTheme colourScheme ) {
        Log.d( TAG, "Setting ColourScheme to " + colourScheme );
        // The scheme is stored even when no background view exists, so later reads still see it.
        this.colourScheme = colourScheme;

        // Sort the background
        if( backgroundLayoutRef == null || backgroundLayoutRef.get() == null ) {
            Log.w( TAG, "Missing background view - cannot set ColourScheme" );
        } else {
            // Identical colours give a flat background instead of a gradient.
            if( colourScheme.primaryColour == colourScheme.secondaryColour ) {
                backgroundLayoutRef.get().setBackgroundColor( colourScheme.primaryColour );
            } else {
                backgroundLayoutRef.get().setBackground( colourScheme.createBackground() );
            }
        }

        // Now redraw the notification bar for this context (have to add right flags to window)
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            Window window = currentActivityRef.get().getWindow();
            // The status bar colour only takes effect with translucent status cleared and system
            // bar backgrounds enabled.
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( colourScheme.primaryColour );
        }
    }


    /**
     * Opens the link specified by url
     * This simply launches an app to open it (e.g. Android browser)
     *
     * @param url URL of link to open
     */
    public final void openLink( String url ) {
        Intent navIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
        navIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        if( navIntent.resolveActivity( currentActivityRef.get().getPackageManager() ) != null ) {
            startActivity( navIntent );
        } else {
            Log.d( TAG, "No app found to launch link" );
            ErrorReporter.report( ConnectivityProvider.create( "G001", "No app found to launch link", url, null ) );
        }
    }


    /** Opens an address outside the app as an error's Help asks (app.OfflineErrorActionButtonHelper): openLink's */
    public final void openUrl(String url) {
        openLink(url);
    }

    /** Closes the app as an error's Close asks (app.OfflineErrorActionButtonHelper): exitApp's */
    public final void close() {
        exitApp();
    }


    /**
     * Sets the visibility of the ActionBar
     * Has no effect if the ActionBar is already at the specified visibility
     *
     * @param show True if the ActionBar should be shown
     */
    public final void setActionBarVisible( final boolean show ) {
        final ActionBar actionBar = getCurrentActivity().getSupportActionBar();
        if( actionBar == null ) {
            Log.e( TAG, "Null action bar" );
            return;
        }
        if( show ) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }


    /**
     * @param base the base context to attach
     */
    @Override
    protected void attachBaseContext( Context base ) {
        super.attachBaseContext( base );
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
        }
    }


    /**
     * Remove a root view from the application
     *
     * @param view View to remove
     */
    public final void removeRootView( View view ) {
        ViewGroup parent = getContentRoot();
        if( parent != null ) {
            parent.removeView( view );
        } else {
            Log.e( TAG, "No root view when trying to remove " + view );
        }
    }


    /**
     * Convenience method to pop a Fragment from the backstack
     *
     * @param fragment Fragment to pop
     */
    public final void popFragment( final String fragment ) {
        Fragment f = getMainFragmentManager().findFragmentByTag( fragment );
        if( f != null ) {
            getMainFragmentManager().beginTransaction().remove( f ).commitAllowingStateLoss();
        }
    }


    /**
     * Set the background colour based on this view
     *
     * @param fromView View to use the background colour from
     */
    public final void setBackgroundFromView( View fromView ) {
        if( backgroundLayoutRef == null || backgroundLayoutRef.get() == null ) {
            Log.w( TAG, "No background view to set background from" );
        } else {
            backgroundLayoutRef.get().setTranslucentBackground( fromView );
        }
    }


    /**
     * Pops back the backstack to the Fragment at the specified tag
     *
     * @param name Tag of fragment to pop back to
     */
    public final void popBackTo( String name ) {
        if( isActivityGone() ) {
            return;
        }
        // 1 pops the named entry inclusively
        getSupportFragmentManager().popBackStack( name, 1 );
    }


    /**
     * Current context is calculated from the last Activity to Resume
     *
     * @return the Context itself
     */
    public final Context getCurrentContext() {
        // Falls back to the application context, so callers always get a context.
        if( currentActivityRef == null || currentActivityRef.get() == null ) {
            Log.w( TAG, "No current activity so using application context" );
            return getApplicationContext();
        }
        return currentActivityRef.get();
    }


    /** Closes the screen that shows an error: the last resumed Activity. */
    public final void closeErrorScreen() {
        final BaseActivity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Specifies a current screen that is no BaseActivity (the cast expanded controller): a restart
     * has completed, as for an activity; it has no background, and dialogs stay with the last
     * BaseActivity.
     */
    public final void setCurrentActivity( AppScreen screen ) {
        Log.v( TAG, "Current activity set to " + screen );
        restarting = false;
    }

    /**
     * A screen that is torn down is no longer the current activity (ActivityTracker); the next
     * one to resume takes its place
     */
    public final void onActivityDestroyed( Activity activity ) {
        if( currentActivityRef != null && currentActivityRef.get() == activity ) {
            currentActivityRef.clear();
        }
    }


    /**
     * @return the last Resumed Activity
     */
    public final BaseActivity getCurrentActivity() {
        if( this.currentActivityRef == null ) {
            return null;
        }

        return currentActivityRef.get();
    }


    /**
     * Gracefully exits the app.
     */
    public final void exitApp() {
        Log.d( TAG, "Exiting application (0)" );
        // Analytics are flushed before shutdown so queued events are not lost by System.exit.
        Analytics.flush();
        final BaseActivity currentActivity = this.getCurrentActivity();

        if( currentActivity != null ) {
            currentActivity.finish();
        }

        // Delay the exit so that the activity can finish first
        final Handler handle = new Handler();
        // The 200 ms delay lets the activity finish first. The log is closed just before exit so
        // its last entries are written.
        handle.postDelayed( new Runnable() {
            @Override
            public void run() {
                Log.d( TAG, "Calling exit intentionally" );
                Log.stopLoggingToFile();
                System.exit( 0 );
            }
        }, 200 );
    }


    /**
     * @return the fragment manager of the current BaseActivity
     */
    public final FragmentManager getSupportFragmentManager() {

        return this.getCurrentActivity().getSupportFragmentManager();
    }


    /* (non-Javadoc)
     * @see android.content.ContextWrapper#getResources()
     */
    @Override
    public Resources getResources() {
        // Resources are taken from the current activity when there is one, so isPhone, isPortrait
        // and getPixelDimension follow that activity's configuration.
        if( currentActivityRef == null || currentActivityRef.get() == null ) {
            return super.getResources();
        }
        return currentActivityRef.get().getResources();
    }


    /**
     * Returns the main content fragment manager
     *
     * @return the child fragment manager of the main fragment, or null if there is no main fragment
     */
    public final FragmentManager getMainFragmentManager() {
        // Null when no main fragment exists; showFragment and replaceFragment stop in that case.
        Fragment f = getSupportFragmentManager().findFragmentByTag( "MainFragment" );
        if( f == null ) {
            return null;
        }
        return f.getChildFragmentManager();
    }


    /**
     * @return true if App is being run on a small screen (e.g. Phone)
     */
    public final boolean isPhone() {
        return getResources().getBoolean( R.bool.isPhone );
    }



    /**
     * @return true if the screen is large or extra large (e.g. a tablet)
     */
    public final boolean isLargeScreen() {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * @return true if the app is running in portrait mode
     */
    public final boolean isPortrait() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }


    /**
     * Returns the highest y point reached by the main container (normally after the tabbar)
     * @return top of content container
     */
    public final int getContentFrameTop() {
        // Non-BaseActivity screens have no content offset, so 0 is returned.
        if( !(getCurrentActivity() instanceof BaseActivity) ) {
            Log.e( TAG, "Attempt to getContentFrameTop from a non BaseActivity" );
            return 0;
        }
        // Try to find the tab layout in this view hierarchy
        TabLayout tabLayout = getTabLayout();
        // The tab layout is used only if it is shown and at least partly on screen; otherwise
        // header bar height is added to the activity's offset.
        if( tabLayout != null && tabLayout.isShown() && tabLayout.getGlobalVisibleRect( new Rect() ) ) {
            return getViewRect( tabLayout ).bottom;
        }

        // Otherwise use the activity's content offset plus any header bar
        final int offset = getCurrentActivity().getContentOffset();
        if( getContentRoot() != null ) {
            View headerBar = getContentRoot().findViewWithTag( HeaderBar.CLASS_NAME );
            return (headerBar != null) ? offset + headerBar.getHeight() : offset;
        } else {
            Log.e( TAG, "Error, Window Not ready" );
        }
        return offset;

    }


    /**
     * @return the first tab layout found in this activity
     */
    public final TabLayout getTabLayout() {
        // The first match wins, in this order: main tabs, secondary nav, then the my TV tabs.
        TabLayout layout = (TabLayout) getCurrentActivity().findViewById( R.id.main_tab_layout );
        if( layout == null ) {
            layout = (TabLayout) getCurrentActivity().findViewById( R.id.secondary_nav );
        }
        if( layout == null ) {
            layout = (TabLayout) getCurrentActivity().findViewById( R.id.mytv_tab_layout );
        }
        return layout;
    }


    /**
     * @return the ContentRoot view
     */
    public final ViewGroup getContentRoot() {
        return getCurrentActivity().findViewById( R.id.content_root );
    }


    /**
     * @return the corrected time to use based on  the time offset
     */
    public final long getAdjustedTime() {
        // A positive offset means the device clock is ahead, so it is subtracted: 5 minutes
        // removes 300000 ms and -5 adds it. timeOffsetMinutes is long, so the multiplication
        // cannot overflow int.
        return System.currentTimeMillis() - (timeOffsetMinutes * 60 * 1000);
    }


    /**
     * Returns the main Fragment if it is a SearchFragment and a search entry is on the backstack,
     * or null otherwise
     *
     * @return SearchFragment or null
     */
    public final Fragment getTopMainFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        if( fm.getBackStackEntryCount() == 0 ) {
            return null;
        } else {
            // Scans from the top for a search entry, but returns the main fragment only if it is a
            // SearchFragment.
            for( int i = fm.getBackStackEntryCount() - 1; i >= 0; i-- ) {
                String backStackEntryName = fm.getBackStackEntryAt( i ).getName();
                if( MainActivity.SEARCH_FRAGMENT_TAG.equals( backStackEntryName ) ) {
                    Fragment topFragment = this.getSupportFragmentManager().findFragmentByTag( "MainFragment" );
                    if( topFragment instanceof SearchFragment) {
                        return topFragment;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Called first in app life-cycle
     */
    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;

        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo( getPackageName(), 0 );
            appVersionName = pinfo.versionName;
            // getLongVersionCode exists only from API 28; older devices use the int versionCode.
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf( pinfo.getLongVersionCode() ) : String.valueOf( pinfo.versionCode );
        } catch( PackageManager.NameNotFoundException e ) {
            Log.e( TAG, "Failed to get app info", e );
            // Fallback values keep appVersionName and appVersionCode non-null for later readers.
            appVersionName = "Unknown";
            appVersionCode = "-1";
        }
        AppUpdateController.appVersion = appVersionName;
        app.TvApp.appVersion = appVersionName;
        app.TvApp.appBuild = appVersionCode;
        appVariant = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";

        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );

        try {
            SoLoader.init( instance, false );
            SoLoader.loadLibrary( "bttv_shim" );

            // The native library loaded, so clear any recorded ABI failures
            AppState appState = AppState.getInstance();
            // Native loading succeeded, so any stored ABI failure count is stale. It is removed
            // only if present, and listeners are told through onPreferenceChanged.
            if( !appState.preferences.contains( "ABI_FAIL_COUNT" ) ) {
                Log.v( AppState.TAG, "No need to remove " + "ABI_FAIL_COUNT" + " as it wasn't there" );
            } else {
                SharedPreferences.Editor editor = appState.preferences.edit();
                editor.remove( "ABI_FAIL_COUNT" );
                editor.apply();
                appState.onPreferenceChanged( "ABI_FAIL_COUNT", (Object) null );
            }
        } catch( final Throwable e ) {
            // Collecting the extra info can itself fail, so it has its own guard to make sure the
            // crash report is still sent.
            String info;
            try {
                info = SoLoader.makeLdLibraryPath();
            } catch( Throwable ee ) {
                info = "Failed to load:" + ee;
            }
            CrashReporter.report( e, info );
            // A native load failure returns here, so none of the services below are initialised in
            // this process.
            return;
        }

        AppInitializer.init( instance );

        // Add services
        UtilInitializer.init();
        final DownloadNotificationManager mNotifyManager = DownloadNotificationManager.getInstance();

        //NotificationChannel without which notifications will not appear (Oreo and above).
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationChannel notificationChannel = mNotifyManager.getNotificationManager().getNotificationChannel( "com.bt.tve.otg.download_channel" );

            // The channel is created only if absent, so an existing channel keeps its current
            // settings.
            if( notificationChannel == null ) {
                notificationChannel = new NotificationChannel( "com.bt.tve.otg.download_channel",
                        "Downloads notifications", NotificationManager.IMPORTANCE_DEFAULT );
                notificationChannel.enableLights( true );
                notificationChannel.enableVibration( true );
                notificationChannel.setDescription( getString( R.string.notification_channel_desc ) );
                notificationChannel.setLockscreenVisibility( Notification.VISIBILITY_PUBLIC );
                mNotifyManager.getNotificationManager().createNotificationChannel( notificationChannel );
            } else {
                Log.w( DownloadNotificationManager.TAG,
                        "Notification Channel Already created - com.bt.tve.otg.download_channel" );
            }
        }

        DownloadDatabase.init( mNotifyManager );
        AppInitializer.init( mNotifyManager );

        // Register broadcast receiver so that downloader can communicate back on new progress
        final IntentFilter filter = new IntentFilter( "com.bt.tve.otg.download.UPDATE" );
        filter.addAction( "com.bt.tve.otg.download.PAUSED" );
        LocalBroadcastManager.getInstance( instance ).registerReceiver( new DownloadReceiver(), filter );

        ContextInitializer.init( this );

        // Initialise Connectivity features providing global access to connection changes
        ConnectivityUtils.init( this );

        // A change of time zone restarts the app, so times are shown in the new zone
        new TimezoneListener( this );

        Analytics.init( this );
    }


    /**
     * @return true if the search entry is top on the backstack
     */
    public final boolean isMainFragmentOnTop() {
        FragmentManager fm = this.getSupportFragmentManager();
        if( fm.getBackStackEntryCount() == 0 ) {
            return false;
        } else if( MainActivity.SEARCH_FRAGMENT_TAG.equals( fm.getBackStackEntryAt( fm.getBackStackEntryCount() - 1 ).getName() ) ) {
            return true;
        }
        return false;
    }


    /**
     * @return true if current ActionBar is visible
     */
    public final boolean isActionBarShowing() {
        final ActionBar actionBar = getCurrentActivity().getSupportActionBar();
        if( actionBar == null ) {
            Log.e( TAG, "Null action bar" );
            return false;
        }
        return actionBar.isShowing();
    }


    /**
     * @return true if the current activity is not available (NULL, finishing or destroyed)
     */
    public final boolean isActivityGone() {
        if( currentActivityRef == null ) {
            return true;
        }
        if( currentActivityRef.get() == null ) {
            return true;
        }
        // A finishing activity counts as gone, so fragment transactions are not started on it.
        return currentActivityRef.get().isFinishing() || currentActivityRef.get().isDestroyed();
    }


    /**
     * @return true if the current activity is an OfflineActivity
     */
    public final boolean isOfflineActivity() {
        // False when there is no current activity.
        return (currentActivityRef != null && currentActivityRef.get() instanceof OfflineActivity);
    }
}
