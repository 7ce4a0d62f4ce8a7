package com.camerafilter.analogfilter.canoncam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity as a phone
 * would, lets its posted work run, follows each activity that one starts and writes a PNG of every
 * screen it reaches to target/screenshots. Not matched by Surefire's default includes; run with
 * {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private static final int MAX_SCREENS = 5;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            if (intent.getComponent() == null) {
                System.out.println("Asked the system for " + intent.getAction());
                return;
            }
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Activity " + name + " is still left out of the build (see pom.xml)");
                return;
            }
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("Launched " + name);
            shadowOf(Looper.getMainLooper()).idle();
            File png = Screenshots.save(activity, screen + "-" + cls.getSimpleName() + ".png");
            System.out.println("Screenshot " + png.getAbsolutePath());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
