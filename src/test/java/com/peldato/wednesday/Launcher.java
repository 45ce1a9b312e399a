package com.peldato.wednesday;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

/**
 * The app's host: starts it in Robolectric as Android's launcher would, and then, like Android,
 * starts each activity that the app asks for and goes back to the one below when the top one
 * finishes. The tests drive the app through it; `mvn -q test -Dtest=Launcher` starts the app and
 * prints the activity now showing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() {
        System.out.println("Showing: " + launch().getClass().getName());
    }

    /**
     * Starts the manifest's launcher activity and runs the main looper past Loader's 5-second
     * fallback.
     */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        screens.push(Robolectric.buildActivity(activityClass(main), main).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return showing();
    }

    /**
     * Launches as a user does who gave consent on an earlier launch.
     */
    public Activity launchWithConsent() {
        App.getInstance().setIsGDPRCompleted(true);
        return launch();
    }

    /**
     * Runs the main looper, starts each activity of this app that was asked for, in turn, drops
     * each finished one, and returns the activity now showing.
     */
    public Activity showing() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = application.peekNextStartedActivity();
            ActivityController<? extends Activity> top = screens.peek();
            if (next != null && next.getComponent() != null) {
                application.getNextStartedActivity();
                top.pause();
                screens.push(Robolectric.buildActivity(activityClass(next), next).setup());
                top.stop();
            } else if (top.get().isFinishing()) {
                top.pause();
                screens.pop();
                screens.peek().restart().resume();
                top.stop().destroy();
            } else {
                ActivityController<? extends Activity> below = screens.stream()
                        .filter(screen -> screen.get().isFinishing()).findFirst().orElse(null);
                if (below == null) return top.get();
                screens.remove(below);
                below.destroy();
            }
        }
    }

    /**
     * Runs the main looper, its clock and the app's background work until condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
