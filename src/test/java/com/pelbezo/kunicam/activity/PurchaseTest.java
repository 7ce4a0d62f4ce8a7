/*
 * Drives the camera screen's unlock-all purchase under Robolectric, first with no billing service
 * to bind and then with PaidStore bound in its place. The paid test puts a Billing that accepts
 * every purchase into the static UnlockManager.billing, clicks unlock-all and then buy, passes a
 * successful result straight to onActivityResult, and opens a second camera to check that the
 * unlock and the store's price carry over. Between steps the main looper is pumped alongside short
 * real sleeps, so work done on other threads can post back.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;

import java.time.Duration;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

import galdevio.camera.com.adslib.purchase.xpopup.PurchaseDetailItemView;
import unnamed.PrefsHelper;
import unnamed.UnlockManager;

/** Buying "alllock" from the camera screen's unlock-all button. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before any activity is built, so every camera opened in a test starts from the
        // same stored value.
        PrefsHelper.putBoolean(app, "initGuideView", false);
    }

    private AppCameraActivityApp openCamera() {
        // setup() runs create, start and resume; idling the main looper then runs what those
        // callbacks posted before any views are looked up.
        AppCameraActivityApp camera = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void dialogShowsPreviewsDescriptionAndPriceAndWithoutAStoreTheAppStaysLocked() throws Exception {
        AppCameraActivityApp camera = openCamera();
        camera.findViewById(R.id.unlockallButton).performClick();
        PurchaseDetailItemView detail = camera.findViewById(R.id.filtercardview);
        assertEquals(13, ((RecyclerView) detail.findViewById(R.id.filterdetaillistview)).getAdapter().getItemCount());
        assertTrue(detail.purchaseText.getText().toString().startsWith("Free to access all future features."));
        Button buy = camera.findViewById(R.id.purchasebutton);
        // With no store reporting a price, the button formats $1.49 into unlock_forever, the same
        // default the paid test passes to getAllLockPrice.
        assertEquals(app.getString(R.string.unlock_forever, "$1.49"), buy.getText().toString());

        buy.performClick();
        // 50 steps of 100 ms looper time (5 s), each with a 10 ms real sleep, so the failed
        // connection can come back and be handled.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Without a store the unlock stays off and any progress dialog is gone, so a failed
        // purchase does not leave it on screen.
        assertFalse(UnlockManager.isAllLocked(app));
        assertTrue(camera.progressDialog == null || !camera.progressDialog.isShowing());
    }

    /** A store that sells "alllock"; once bought, its inventory lists the purchase. Test code only. */
    static class PaidStore extends IInAppBillingService.Stub {
        /**
         * False until the paid test delivers the purchase result; from then on getPurchases lists
         * the purchase.
         */
        boolean bought;
        final String purchase;

        PaidStore(String packageName) {
            // The same JSON, carrying the app's package name and token t1, is listed by
            // getPurchases and sent as INAPP_PURCHASE_DATA in the result intent, so both describe
            // one purchase.
            purchase = "{\"orderId\":\"o1\",\"packageName\":\"" + packageName + "\",\"productId\":\"alllock\","
                    + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
        }

        private static Bundle ok() {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            return bundle;
        }

        @Override public int isBillingSupported(int v, String p, String t) { return 0; }

        /**
         * Answers every query, whatever SKUs it names, with one inapp item alllock at $0.99
         * (990000 micros, USD); the paid test's check that getAllLockPrice returns $0.99 depends
         * on this price.
         */
        @Override public Bundle getSkuDetails(int v, String p, String t, Bundle skus) {
            Bundle bundle = ok();
            bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>(Collections.singletonList(
                    "{\"productId\":\"alllock\",\"type\":\"inapp\",\"price\":\"$0.99\",\"price_amount_micros\":990000,"
                            + "\"price_currency_code\":\"USD\",\"title\":\"All\",\"description\":\"All\"}")));
            return bundle;
        }

        @Override public Bundle getBuyIntent(int v, String p, String sku, String t, String payload) {
            Bundle bundle = ok();
            // An immutable PendingIntent on an empty Intent; Robolectric records the intent sender
            // started from it instead of running anything, and the test reads it back with
            // getLastIntentSenderRequest.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        /**
         * Lists alllock only once bought is set and only for type inapp; otherwise the three
         * parallel lists, whose entry i describes one purchase, come back empty. The continuation
         * token is ignored.
         */
        @Override public Bundle getPurchases(int v, String p, String t, String token) {
            Bundle bundle = ok();
            ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
            if (bought && t.equals("inapp")) {
                skus.add("alllock");
                data.add(purchase);
                signatures.add("signature");
            }
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override public int consumePurchase(int v, String p, String t) { return 0; }
        @Override public int stub(int v, String p, String t) { return 0; }
        @Override public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> o, String n, String t, String d) { return ok(); }
        /**
         * The ExtraParams and history variants delegate to the plain calls, so whichever one the
         * library uses sees the same buy intent, details and inventory.
         */
        @Override public Bundle getBuyIntentExtraParams(int v, String p, String s, String t, String d, Bundle e) { return getBuyIntent(v, p, s, t, d); }
        @Override public Bundle getPurchaseHistory(int v, String p, String t, String c, Bundle e) { return getPurchases(v, p, t, c); }
        @Override public int isBillingSupportedExtraParams(int v, String p, String t, Bundle e) { return 0; }
        @Override public Bundle getSubscriptionManagementIntent(int v, String p, String s, String t, Bundle e) { return ok(); }
        @Override public Bundle getPurchasesExtraParams(int v, String p, String t, String c, Bundle e) { return getPurchases(v, p, t, c); }
        @Override public Bundle consumePurchaseExtraParams(int v, String p, String t, Bundle e) { return ok(); }
        @Override public Bundle getSkuDetailsExtraParams(int v, String p, String t, Bundle s, Bundle e) { return getSkuDetails(v, p, t, s); }
        @Override public Bundle acknowledgePurchaseExtraParams(int v, String p, String t, Bundle e) { return ok(); }
    }

    private static void settle() throws InterruptedException {
        // 3 s of looper time in 30 steps, with real sleeps so the service bind and billing
        // requests can finish and post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void aPaidPurchaseUnlocksEverythingAndTheNextStartKeepsIt() throws Exception {
        PaidStore store = new PaidStore(app.getPackageName());
        // Any bind to the billing BIND action in package com.android.vending is answered with
        // store, so the library talks to PaidStore instead of the Play Store.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "BillingService"), store);
        // Set before openCamera so the camera built next sees this Billing; the test puts null
        // back at its end.
        UnlockManager.billing = new Billing(app, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return "test";
            }

            @Override
            public PurchaseVerifier getPurchaseVerifier() {
                // Passes every purchase on unchanged, so the "signature" value is never checked
                // against the public key.
                return (purchases, listener) -> listener.onSuccess(purchases);
            }
        });
        AppCameraActivityApp camera = openCamera();
        settle();
        camera.findViewById(R.id.unlockallButton).performClick();
        camera.findViewById(R.id.purchasebutton).performClick();
        settle();
        // The intent sender started from the buy intent; its requestCode is the one the activity
        // expects back in onActivityResult.
        ShadowActivity.IntentSenderRequest request = shadowOf(camera).getLastIntentSenderRequest();
        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", 0);
        result.putExtra("INAPP_PURCHASE_DATA", store.purchase);
        result.putExtra("INAPP_DATA_SIGNATURE", "signature");
        store.bought = true;
        // Delivers what the purchase screen would return: RESULT_OK with response code 0, the
        // purchase JSON and its signature.
        camera.onActivityResult(request.requestCode, android.app.Activity.RESULT_OK, result);
        settle();
        assertTrue(UnlockManager.isAllLocked(app));

        // A second, freshly built camera must still report the unlock, so the state cannot come
        // only from fields of the first activity.
        AppCameraActivityApp next = openCamera();
        settle();
        assertTrue(UnlockManager.isAllLocked(app));
        assertEquals("$0.99", UnlockManager.getAllLockPrice(app, "$1.49"));
        assertEquals(View.GONE, next.findViewById(R.id.unlockallButton).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.camlocaladContainer).getVisibility());
        UnlockManager.billing = null;
    }
}
