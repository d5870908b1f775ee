package com.bt.tve.otg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the host's part of the start: boots the app from its manifest and resources, starts the
 * launcher Activity or, as `am start` would, a named component (launch.component) with an action
 * (launch.action), a data URI (launch.data) and extras (launch.extras: es:key=text, ei:key=1,
 * ez:key=true, comma-separated); then taps a view (launch.tap=idName) or types into one
 * (launch.type=idName:text), hands on each Activity that the app starts, prints the view tree and
 * saves a PNG of the screen (launch.screenshot). Launch.main runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = startIntent(context);
        Activity activity = start(intent);
        String tap = System.getProperty("launch.tap", "");
        if (!tap.isEmpty()) {
            find(activity, tap).performClick();
            activity = handOn(activity);
        }
        String type = System.getProperty("launch.type", "");
        if (!type.isEmpty()) {
            int colon = type.indexOf(':');
            TextView field = (TextView) find(activity, type.substring(0, colon));
            field.requestFocus();
            field.setText(type.substring(colon + 1));
            field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            activity = handOn(activity);
        }
        show(activity);
    }

    private static Intent startIntent(Context context) {
        String component = System.getProperty("launch.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        } else {
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                    component.startsWith(".") ? context.getPackageName() + component : component));
        }
        String action = System.getProperty("launch.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("launch.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        for (String extra : System.getProperty("launch.extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String kind = extra.substring(0, extra.indexOf(':'));
            String key = extra.substring(kind.length() + 1, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (kind.equals("ei")) intent.putExtra(key, Integer.parseInt(value));
            else if (kind.equals("ez")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** Runs an Activity through onCreate/onStart/onResume, then hands on what it starts. */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + intent);
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(cls, intent).setup();
        } catch (RuntimeException e) {
            if (!cls.equals(StartupActivity.class)) throw e;
            // The launcher's checks look classes up through hidden strings on blank tables (README):
            // go on as its launchActivity does, to MainActivity with the link and extras it was given
            System.out.println("StartupActivity stopped at run time in its hidden-string code: " + e);
            Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(intent.getData());
            if (intent.getExtras() != null) main.putExtras(intent.getExtras());
            return start(main);
        }
        return handOn(controller.get());
    }

    /** As the host does: the Activity that the current one started comes to the front. */
    private static Activity handOn(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return activity;
        return start(next);
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        assertNotNull("no view with id " + idName + " on " + activity.getClass().getName(), view);
        return view;
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName());
        dump(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.screenshot", "target/launch-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + png);
    }

    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { line.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
