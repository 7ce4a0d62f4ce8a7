/*
 * Base activity that sets up in-app billing for one unlock product, reads edit and output URIs
 * from the launching intent, owns a progress dialog and styles the system bars. onCreate records
 * the static instance, then setupCheckout starts a Checkout, creates a purchase flow that reports
 * to PurchaseListener, and loads an inventory whose result InventoryCallback writes into
 * UnlockManager. purchaseUnlock shows the dialog and starts a purchase once billing is ready;
 * onActivityResult forwards billing results to the checkout, and PurchaseListener closes the
 * dialog. onDestroy tears the flow down and clears the static reference. Subclasses set
 * transparentBar or darkBar before calling setContentView(int), which reads them.
 */
package galdevio.camera.com.commonlib.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;
import org.solovyev.android.checkout.UiCheckout;

import unnamed.ErrorReporter;
import unnamed.StatusBarStyler;
import unnamed.UnlockManager;
import unnamed.WindowUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate and onResume, and cleared in onDestroy only while it still points at the
     * activity being destroyed, so it follows the latest created or resumed instance.
     */
    public static BaseActivity instance;
    /**
     * Image to edit, filled in onCreate for ACTION_EDIT or ACTION_SEND intents; it stays null for
     * other actions.
     */
    public Uri editUri = null;
    /**
     * Checked first by setContentView(int), so it wins over darkBar when both are true.
     */
    public boolean transparentBar = false;
    public boolean darkBar = false;
    /**
     * Taken from the "output" extra in onCreate, whatever the intent action is.
     */
    public Uri outputUri;
    /**
     * Null whenever no dialog is tracked; dismissProgress resets it after dismissing.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Created once by setupCheckout and set back to null in onDestroy after its purchase flow is
     * destroyed.
     */
    public ActivityCheckout checkout = null;

    /**
     * Static accessor that the anonymous listener in purchaseUnlock uses to reach the purchase
     * flow of the given activity.
     */
    public static ActivityCheckout getCheckout(BaseActivity activity) {
        return activity.checkout;
    }

    public void dismissProgress() {
        // The null check plus reset make repeated calls harmless, since both PurchaseListener and
        // onDestroy call this.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void setupCheckout() {
        try {
            // Returning early keeps one Checkout per activity, so a second call does not create a
            // second purchase flow.
            if (checkout != null) {
                return;
            }
            checkout = Checkout.forActivity(BaseActivity.this, UnlockManager.getBilling());
            // Started before the purchase flow and the inventory are made from it.
            checkout.start();
            checkout.createPurchaseFlow(new PurchaseListener());
            Inventory inventory = checkout.makeInventory();
            // The request asks for all purchases and for SKU details of the single in-app product
            // "alllock"; InventoryCallback receives the result.
            ArrayList<String> sku = new ArrayList<String>();
            sku.add("alllock");
            inventory.load(Inventory.Request.create()
                            .loadAllPurchases()
                            .loadSkus(ProductTypes.IN_APP, sku),
                    new InventoryCallback());
        } catch (Throwable e) {
        }
    }

    /**
     * Shows an indeterminate dialog that ignores touches outside it but can still be cancelled
     * with the back key.
     */
    public void showProgress(String msg) {
        progressDialog = ProgressDialog.show(BaseActivity.this,
                null,
                msg == null || msg.length() > 0 ? msg : null, true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void purchaseUnlock() {
        // The dialog is closed later by PurchaseListener, on success or on error.
        showProgress("");
        try {
            checkout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    try {
                        // Sending the purchase through the flow made in setupCheckout is what
                        // delivers its outcome to PurchaseListener.
                        requests.purchase(ProductTypes.IN_APP, "alllock", null, getCheckout(BaseActivity.this).getPurchaseFlow());
                    } catch (Throwable e) {
                        ErrorReporter.reportError(e);
                    }
                }

                @Override
                public void onReady(BillingRequests requests, String s, boolean billingSupported) {
                    super.onReady(requests, s, billingSupported);
                }
            });
        } catch (Throwable e) {
            // Reached when whenReady throws, for example when checkout is null after setupCheckout
            // failed, so the dialog does not stay up.
            dismissProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Billing results return as activity results, so they are passed to the checkout whenever
        // one exists.
        UiCheckout currentCheckout = this.checkout;
        if (currentCheckout != null)
            currentCheckout.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseActivity.instance = BaseActivity.this;
        BaseActivity currentActivity = BaseActivity.instance;

        currentActivity.setupCheckout();

        try {
            Bundle bundle = getIntent().getExtras();
            String action = getIntent().getAction();
            Uri uri = getIntent().getData();

            if (bundle != null) {
                // The output extra is read for every action, before the action-specific checks.
                if (bundle.containsKey("output"))
                    outputUri = (Uri) bundle.getParcelable("output");

                // For ACTION_EDIT and ACTION_SEND a stream extra sets editUri.
                if (Intent.ACTION_EDIT.equals(action) && bundle.containsKey(Intent.EXTRA_STREAM)) {
                    editUri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
                }

                if (Intent.ACTION_SEND.equals(action) && bundle.containsKey(Intent.EXTRA_STREAM))
                    editUri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
            }
            // The intent data is a fallback used only when no stream extra was found and the
            // action is EDIT or SEND; an ACTION_VIEW intent with data leaves editUri null.
            if (editUri == null && uri != null) {
                if (Intent.ACTION_EDIT.equals(action)) {
                    editUri = uri;
                } else if (Intent.ACTION_SEND.equals(action)) {
                    editUri = uri;
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first, then the purchase flow is destroyed and checkout dropped,
        // so a later setupCheckout would start a new one.
        dismissProgress();
        UiCheckout currentCheckout = this.checkout;
        if (currentCheckout != null) {
            currentCheckout.destroyPurchaseFlow();
            this.checkout = null;
        }

        // The identity check stops an older activity, destroyed after a newer one was created,
        // from clearing the newer one's reference.
        if (BaseActivity.instance == BaseActivity.this)
            BaseActivity.instance = null;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reclaiming the static reference on resume keeps it on the foreground activity after
        // another activity was on top.
        BaseActivity.instance = BaseActivity.this;
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Bars are styled after the layout is set, and every branch sets a white status bar.
        super.setContentView(layoutResID);
        try {


            // Transparent: the window is made transparent, the navigation bar color is left as is,
            // and true goes to setLightStatusBar. Dark: navigation bar #2c2c2c and false. Default:
            // white navigation bar and true.
            if (transparentBar) {
                WindowUtils.makeTransparent(this);
                StatusBarStyler.setStatusBarColor(this,Color.WHITE);
                StatusBarStyler.setLightStatusBar(this,true);
            }else if (darkBar){
                StatusBarStyler.setStatusBarColor(this,Color.WHITE);
                StatusBarStyler.setNavigationBarColor(this,Color.parseColor("#2c2c2c"));
                StatusBarStyler.setLightStatusBar(this,false);
            }else{
                StatusBarStyler.setStatusBarColor(this,Color.WHITE);
                StatusBarStyler.setNavigationBarColor(this,Color.WHITE);
                StatusBarStyler.setLightStatusBar(this,true);
            }
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Writes the purchase state and the price of "alllock" into UnlockManager once the inventory
     * has loaded.
     */
    public class InventoryCallback implements Inventory.Callback {

        @Override
        public void onLoaded(Inventory.Products products) {
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Applied on the UI thread; an empty product set leaves the stored unlock
                    // state as it was.
                    if (products.size() > 0) {
                        Inventory.Product product = products.get(ProductTypes.IN_APP);
                        boolean isUnlock = product.isPurchased("alllock");
                        UnlockManager.setAllLock(BaseActivity.this, isUnlock);
                        Sku sku = product.getSku("alllock");
                        // The price is stored only when SKU details for "alllock" came back.
                        if (sku != null)
                            UnlockManager.setAllLockPrice(BaseActivity.this, sku.price);

                    }
                }
            });
        }
    }

    /**
     * Marks the unlock as bought when the purchased SKU matches "alllock", ignoring case; success
     * and error both close the dialog opened by purchaseUnlock.
     */
    public class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(Purchase result) {
            if (result.sku.equalsIgnoreCase("alllock")) {
                UnlockManager.setAllLock(BaseActivity.this, true);
            }

            dismissProgress();
        }

        @Override
        public void onError(int response, Exception e) {
            dismissProgress();
        }
    }
}
