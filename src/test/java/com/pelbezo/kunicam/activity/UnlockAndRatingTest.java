/*
 * Mounts the per-filter purchase panel or a rating dialog on a freshly built camera activity and
 * checks the unlock and rating state afterwards. showPanel applies an ad-group JSON to the shared
 * AdConfigManager, then adds a new AppPurchaseView to the content view and opens it for filter C3.
 * setUp stores false under "initGuideView" and releases any rewarded ad held by the singleton
 * loader, so each video flow starts from an empty loader. Results are read through UnlockManager,
 * ActivityHelper.INSTANCE.isRated and the activity's started intents.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.camerafilter.analogfilter.canoncam.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import angtrim.com.fivestarslibrary.FiveStarDialogLockView;
import angtrim.com.fivestarslibrary.FiveStarDialogView;
import galdevio.camera.com.adslib.purchase.AppPurchaseView;
import unnamed.ActivityHelper;
import unnamed.AdConfigManager;
import unnamed.RewardedAdLoader;
import unnamed.PrefsHelper;
import unnamed.UnlockManager;

/** The per-filter unlock panel and the rating dialogs, shown in a screen as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAndRatingTest {
    private Application app;
    private AppCameraActivityApp screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(app, "initGuideView", false);
        RewardedAdLoader.getInstance().releaseAds();
        screen = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
    }

    private AppPurchaseView showPanel(String adGroupJson) {
        // Applied before the panel is built, so the panel sees these groups.
        AdConfigManager.getInstance().applyRemoteJson(adGroupJson);
        AppPurchaseView panel = new AppPurchaseView(screen, null);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(panel);
        panel.showUnlockPanel("C3");
        return panel;
    }

    private static void settle() {
        // Half a second of main-looper time with no real sleep, so only work posted to the main
        // looper advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void watchingTheVideoToItsEndUnlocksTheFilterForADay() {
        AppPurchaseView panel = showPanel("{\"firstAdGroup\":{\"percent\":100,\"items\":[{\"name\":\"admob\",\"percent\":100},{\"name\":\"AppLovin\",\"percent\":100}]}}");
        assertEquals(app.getString(R.string.unlock_24hours, "C3"), panel.watchAdDetail.getText().toString());
        assertEquals("$1.49", panel.purchasePrice.getText().toString());
        // isLockedOneDay is false before the video and true once it ends.
        assertFalse(UnlockManager.isLockedOneDay(app, null, "C3"));
        panel.watchVideoButton.performClick();
        settle();
        assertTrue("the video shows", ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the video dialog ends it; after the next settle the filter is unlocked for
        // the day and the loading bar is hidden.
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertTrue(UnlockManager.isLockedOneDay(app, null, "C3"));
        assertEquals(View.GONE, panel.adLoadingBar.getVisibility());
    }

    @Test
    public void whenEveryNetworkFailsOrIsSkippedThePanelStopsWaiting() {
        // admob at 100 and adcolony at percent 0: no network delivers a video, so the bar that
        // appears on click must be gone after settle, and C3 stays locked.
        AppPurchaseView panel = showPanel("{\"firstAdGroup\":{\"percent\":100,\"items\":[{\"name\":\"admob\",\"percent\":100},{\"name\":\"adcolony\",\"percent\":0}]}}");
        panel.watchVideoButton.performClick();
        assertEquals(View.VISIBLE, panel.adLoadingBar.getVisibility());
        settle();
        assertEquals(View.GONE, panel.adLoadingBar.getVisibility());
        assertFalse(UnlockManager.isLockedOneDay(app, null, "C3"));
    }

    @Test
    public void rateUsUnlocksTheFilterForGoodAndOpensTheStorePage() {
        // An empty config: the rating path needs no ad group.
        AppPurchaseView panel = showPanel("{}");
        panel.rateUsButton.performClick();
        // The click alone, before any looper idling, unlocks C3, marks the app rated and starts
        // the store page.
        assertTrue(UnlockManager.isLocked(app, null, "C3", 0));
        assertTrue(ActivityHelper.INSTANCE.isRated(app));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void fiveStarDialogLeadsLowRatingsToFeedbackAndHighOnesToTheStore() {
        FiveStarDialogView dialog = new FiveStarDialogView(screen);
        dialog.show();
        TextView message = dialog.findViewById(R.id.text_content);
        assertEquals(app.getString(R.string.rate_better_user_exper), message.getText().toString());
        RatingBar stars = dialog.findViewById(R.id.ratingBar);

        // Two stars switch to the dislike message and show the feedback buttons; confirming marks
        // the app rated and starts a chooser.
        stars.setRating(2);
        assertEquals(app.getString(R.string.rate_dislike_it), message.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bottombtncontainer).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ActivityHelper.INSTANCE.isRated(app));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());

        // The same dialog still reacts to a new rating: five stars show the store button, which
        // opens the market details page.
        stars.setRating(5);
        assertEquals(app.getString(R.string.lib_rate_love_it), message.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bottomrategooglecontainer).getVisibility());
        dialog.findViewById(R.id.btn_googleplay).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShow());
    }

    @Test
    public void lockDialogRatesForAFreeUnlock() {
        FiveStarDialogLockView dialog = new FiveStarDialogLockView(screen);
        dialog.show();
        TextView button = dialog.findViewById(R.id.btn_googleplay);
        // The button text is rate_five_star_new followed by freeunlock_new in parentheses.
        assertEquals(app.getString(R.string.rate_five_star_new) + "(" + app.getString(R.string.freeunlock_new) + ")", button.getText().toString());
        // One click closes the dialog, marks the app rated and opens the store page.
        button.performClick();
        assertFalse(dialog.isShow());
        assertTrue(ActivityHelper.INSTANCE.isRated(app));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
