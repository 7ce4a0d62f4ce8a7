/*
 * Checks the app's start path under Robolectric: the launcher's splash screen, once its timed work
 * has run, starts the camera screen and finishes, and the camera screen then shows its filter
 * list.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's splash screen runs its startup work and hands over to the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensCameraScreenWithFilters() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launched with the package's launch intent, as the system would start it, so the splash
        // sees the same intent.
        splashScreenActivityApp splash = Robolectric.buildActivity(splashScreenActivityApp.class, launch).setup().get();
        // Five seconds of simulated main-looper time let the splash screen's delayed tasks run;
        // without it no next activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen starts the next screen", next);
        // The handoff goes to the camera screen itself, not to any intermediate screen.
        assertEquals(AppCameraActivityApp.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself so back from the camera does not return to it.
        assertTrue(splash.isFinishing());

        AppCameraActivityApp camera = Robolectric.buildActivity(AppCameraActivityApp.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView filters = camera.findViewById(R.id.filterlistview);
        // The camera screen is built from the splash's own intent, and its filter list adapter
        // must hold eleven entries once the looper has idled.
        assertEquals(11, filters.getAdapter().getItemCount());
    }
}
