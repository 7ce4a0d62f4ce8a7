/*
 * Exercises the ads library against a plain Activity: house ads from LocalConfig and
 * IconAdManager, remote groups in AdConfigManager, the banner waterfall in BannerAdManager,
 * rewarded, app-open, native and gift ads, and the root dialog. setUp empties the app-open and
 * admob banner unit keys and refreshes AdConfigManager with no callback before each test. These
 * managers are singletons whose state outlives a test, so several tests put back the fields they
 * change. settle advances only the main looper; waitFor also sleeps for real, for work that runs
 * off the main thread.
 */
package galdevio.camera.com.adslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.adcolony.sdk.AdColonyAdView;
import com.camerafilter.analogfilter.canoncam.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelbezo.kunicam.activity.AppCameraActivityApp;
import com.pelbezo.kunicam.activity.splashScreenActivityApp;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import galdevio.camera.com.adslib.banneradnew.BannerAdNewView;
import galdevio.camera.com.adslib.dialog.NormalDialogView;
import galdevio.camera.com.adslib.giftad.ApplovinGiftNativeAdView;
import galdevio.camera.com.adslib.locads.IconAdManager;
import galdevio.camera.com.adslib.locads.LocalConfig;
import galdevio.camera.com.adslib.nativead.AdmobNativeAdView;
import unnamed.AdConfigManager;
import unnamed.RewardedAdLoader;
import unnamed.AppOpenAdManager;
import unnamed.BannerAdManager;
import unnamed.PrefsHelper;
import unnamed.RewardedAdManager;
import unnamed.UnlockManager;

/** The ads library's jobs over the ad network stand-ins, paid and unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty keys give every test the same starting units; tests that need one set it
        // themselves.
        AdConfigManager.getInstance().appOpenAdUnit = "";
        AdConfigManager.getInstance().admobBannerAdKey = "";
        AdConfigManager.getInstance().refresh(activity, null);
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms looper time and a 20 ms real sleep, stopping as soon as done
        // holds; it never fails itself, so the assertion after it reports a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(50);
            Thread.sleep(20);
        }
    }

    @Test
    public void houseAdConfigIsFetchedOnceADayCachedAndShownWithItsStorePage() throws Exception {
        // Two calls before any download: the second captures the built-in title into fallback for
        // comparison with the served one.
        LocalConfig.instance().handleConfigViewForCardView(activity, true, new FrameLayout(activity), new ImageView(activity), new TextView(activity));
        TextView fallback = new TextView(activity);
        LocalConfig.instance().handleConfigViewForCardView(activity, true, new FrameLayout(activity), new ImageView(activity), fallback);
        String builtIn = fallback.getText().toString();

        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/test_mynew2.0.txt", exchange -> {
            hits.incrementAndGet();
            // The body is keyed by the app's package name, with adurl naming the package the
            // card's click should open.
            byte[] body = ("{\"" + app.getPackageName() + "\":{\"adtitle\":\"Served Cam\",\"adcontent\":\"Served Cam\",\"adimage_new\":\"\","
                    + "\"adurl\":\"com.example.served\",\"needCircle\":false,\"needShow\":true,\"needShowBannerAds\":true}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            LocalConfig.instance().downloadConfig(activity);
            // Waits until the response has been stored under currentAdsconfiginfo.
            waitFor(() -> !PrefsHelper.getString(app, "currentAdsconfiginfo", "").isEmpty());
            // A second download on the same day must be served from that stored copy, so hits
            // stays 1.
            LocalConfig.instance().downloadConfig(activity);
            settle(500);
            assertEquals(1, hits.get());
        } finally {
            // Stopped in finally so port 8000 is freed even if an assertion fails.
            server.stop(0);
        }
        FrameLayout card = new FrameLayout(activity);
        TextView title = new TextView(activity);
        // The server is down by now, so this title can only come from the cached config.
        LocalConfig.instance().handleConfigViewForCardView(activity, true, card, new ImageView(activity), title);
        assertEquals("Served Cam", title.getText().toString());
        assertNotEquals("Served Cam", builtIn);
        card.performClick();
        // Clicking the card opens the store details page of adurl.
        assertEquals("market://details?id=com.example.served", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void remoteAdConfigServesTheDefaultGroups() {
        assertEquals("admob", AdConfigManager.getInstance().getFirstAdGroup().getItems().get(0).getName());
        assertEquals(1, AdConfigManager.getInstance().getSecondAdGroup().getItems().size());
        assertEquals("Film Camera", AdConfigManager.getInstance().rootDialogTitle);
        AtomicInteger done = new AtomicInteger();
        // Refresh with a callback: within 100 ms of looper time the failed fetch must call it
        // exactly once.
        AdConfigManager.getInstance().refresh(activity, done::incrementAndGet);
        settle(100);
        assertEquals("a failed fetch calls back once", 1, done.get());
    }

    @Test
    public void rewardedVideoThatNoNetworkCanLoadReportsTheFailure() {
        RewardedAdLoader.getInstance().releaseAds();
        boolean[] failed = {false};
        RewardedAdLoader.getInstance().setListener(new RewardedAdManager.RewardedAdCallback() {
            @Override
            public void onAdFailed(RewardedAdManager ad) {
                failed[0] = true;
            }
        });
        RewardedAdLoader.getInstance().preload(app);
        // Checked with no looper idling: preload reports the failure before it returns and leaves
        // isLoading false.
        assertTrue(failed[0]);
        assertFalse(RewardedAdLoader.getInstance().isLoading);
        // The loader is a singleton, so the listener is cleared for later tests.
        RewardedAdLoader.getInstance().setListener(null);
    }

    @Test
    public void bannerWaterfallFallsThroughFailingNetworksAndShowsTheFilledOneAlone() {
        FrameLayout container = new FrameLayout(activity);
        BannerAdManager.getInstance().showBanner(activity, container);
        // The first child is visible as soon as showBanner returns, before any network answers.
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        settle(500);
        // With the admob key empty the waterfall falls through to AppLovin, exactly one child
        // stays visible, and the admob failure is logged as an analytics event.
        assertEquals("AppLovin", BannerAdManager.getInstance().currentAdType.curString());
        int visible = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) visible++;
        }
        assertEquals(1, visible);
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("Admob Banner=Failed"));

        // With a unit key admob fills, and its AdView is the last child added.
        AdConfigManager.getInstance().admobBannerAdKey = "banner-unit";
        BannerAdManager.getInstance().showBanner(activity, container);
        settle(500);
        assertEquals("admob", BannerAdManager.getInstance().currentAdType.curString());
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);

        // Once everything is unlocked, showBanner hides the container and removes all its children
        // at once.
        UnlockManager.setAllLock(app, true);
        BannerAdManager.getInstance().showBanner(activity, container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unityBannerCallbacksArriveOnEveryShow() {
        AdConfigManager.getInstance().applyRemoteJson("{\"firstAdGroup\":{\"percent\":100,\"items\":[{\"name\":\"unity\",\"percent\":100}]}}");
        FrameLayout container = new FrameLayout(activity);
        // Two shows in a row: the second must get its callbacks too and report unity again.
        for (int i = 0; i < 2; i++) {
            BannerAdManager.getInstance().showBanner(activity, container);
            settle(100);
            assertEquals("unity", BannerAdManager.getInstance().currentAdType.curString());
        }
    }

    @Test
    public void aBannerLoadedUnderThirtySecondsAgoIsShownAgainWithoutANewRequest() {
        AdConfigManager.getInstance().adcolonyBannerAdKey = "zone";
        AdConfigManager.getInstance().applyRemoteJson("{\"firstAdGroup\":{\"percent\":100,\"items\":[{\"name\":\"adcolony\",\"percent\":100}]}}");
        FrameLayout container = new FrameLayout(activity);
        BannerAdManager.getInstance().showBanner(activity, container);
        settle(100);
        View first = BannerAdManager.getInstance().adColonyView;
        assertEquals("adcolony", BannerAdManager.getInstance().currentAdType.curString());
        // Shown again after only 200 ms of looper time, well under 30 seconds: the same AdColony
        // view is reused and put back in container.
        BannerAdManager.getInstance().showBanner(activity, container);
        settle(100);
        assertTrue(first == BannerAdManager.getInstance().adColonyView);
        assertTrue(first.getParent() == container);
        // Reset because the key lives on the singleton.
        AdConfigManager.getInstance().adcolonyBannerAdKey = "";
    }

    @Test
    public void newBannerViewReleasesItsAdColonyAdWhenDestroyed() {
        AdConfigManager.getInstance().adcolonyBannerAdKey = "zone";
        AdConfigManager.getInstance().applyRemoteJson("{\"firstAdGroup\":{\"percent\":100,\"items\":[{\"name\":\"adcolony\",\"percent\":100}]}}");
        BannerAdNewView banner = new BannerAdNewView(activity, null);
        // The view loads its banner on construction; 100 ms later the ad view is its child.
        settle(100);
        AdColonyAdView ad = banner.adColonyView;
        assertTrue(ad.getParent() == banner);
        banner.destroyAds();
        // destroyAds leaves the ad view with no children.
        assertEquals(0, ad.getChildCount());
        AdConfigManager.getInstance().adcolonyBannerAdKey = "";
    }

    @Test
    public void appOpenAdLoadsFromItsOwnUnitShowsAndHandsOverWhenClosed() {
        AdConfigManager.getInstance().appOpenAdUnit = "app-open-unit";
        // The unit key is set before the splash is built, so it loads an app-open ad.
        splashScreenActivityApp splash = Robolectric.buildActivity(splashScreenActivityApp.class).setup().get();
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Five more seconds pass with the ad showing, and the splash starts nothing.
        settle(5000);
        assertNull("the shown ad holds the splash screen", shadowOf(splash).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        // Closing the ad hands over to the camera activity.
        settle(100);
        assertEquals(AppCameraActivityApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Clears the loaded ad from the singleton for later tests.
        AppOpenAdManager.getInstance().appOpenAd = null;
    }

    @Test
    public void nativeAndGiftAdViewsBindALoadedAdAndCloseOnRequest() {
        AdmobNativeAdView admob = new AdmobNativeAdView(activity, null);
        // The ad is assigned directly, so populateViews binds headline, body and call to action
        // without any load.
        admob.nativeAd = new UnifiedNativeAd();
        admob.populateViews();
        assertEquals("Sample ad", ((TextView) admob.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("A placeholder ad", ((TextView) admob.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((TextView) admob.findViewById(R.id.ad_call_to_action)).getText().toString());

        FrameLayout host = new FrameLayout(activity);
        ApplovinGiftNativeAdView gift = new ApplovinGiftNativeAdView(activity, null);
        host.addView(gift);
        boolean[] closed = {false};
        gift.setAdListener(view -> closed[0] = true);
        // The close button calls the listener and removes the gift view from its host.
        gift.findViewById(R.id.button_closeads).performClick();
        assertTrue(closed[0]);
        assertEquals(0, host.getChildCount());
    }

    @Test
    public void houseIconsRotateEveryFourSecondsUnlessPaid() throws Exception {
        FrameLayout card = new FrameLayout(activity);
        TextView label = new TextView(activity);
        IconAdManager.instance().handleConfigViewForCardView(card, label);
        // Two icon containers are built for one card.
        assertEquals(2, IconAdManager.instance().adContainerList.size());
        waitFor(() -> label.getText().length() > 0);
        String first = label.getText().toString();
        // 4.1 s of real time, just past the four-second rotation, before waiting for the label to
        // change.
        Thread.sleep(4100);
        waitFor(() -> !label.getText().toString().equals(first));
        assertNotEquals(first, label.getText().toString());
        IconAdManager.instance().onDestroy();
    }

    @Test
    public void rootDialogShowsTheConfiguredTextsAndOpensItsAddress() {
        // The dialog title comes from rootDialogTitle's default, Film Camera, and its OK button
        // opens rootDialogButtonUrl.
        AdConfigManager.getInstance().rootDialogButtonUrl = "https://example.com/news";
        NormalDialogView dialog = new NormalDialogView(activity);
        dialog.show();
        assertEquals("Film Camera", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.btn_googleplay)).getText().toString());
        dialog.findViewById(R.id.btn_googleplay).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/news", open.getDataString());
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShow());
    }
}
