/*
 * A bottom unlock panel with three unlock paths for a locked filter: watching a rewarded ad,
 * rating the app, or buying the "alllock" in-app product. All wiring happens in initViews at
 * construction. It inflates the layout and starts an ActivityCheckout, then loads the inventory to
 * refresh the stored purchase flag and price. It also registers this view as the one listener of
 * the shared RewardedAdLoader. showUnlockPanel records the filter being unlocked in filterName and
 * slides the container in; the ad and rate callbacks then read filterName to mark that filter
 * unlocked, and may call hideWithAnimation. The hosting Context must be an Activity, because it is
 * cast to one throughout.
 */
package galdevio.camera.com.adslib.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import unnamed.ActivityHelper;
import unnamed.AdClickHandler;
import unnamed.RewardedAdLoader;
import unnamed.AdLayouts;
import unnamed.AdViewIds;
import unnamed.AnimatorBuilder;
import unnamed.AnimatorStopListener;
import unnamed.DisplayUtils;
import unnamed.ErrorReporter;
import unnamed.RewardedAdManager;
import unnamed.ResourceIds2;
import unnamed.ToastHelper;
import unnamed.UnlockManager;
import unnamed.ViewAnimator;

public class AppPurchaseView extends FrameLayout {
    public TextView purchasePrice;
    public ProgressBar adLoadingBar;
    public LinearLayout unlockAllButton;
    public LinearLayout container;
    public LinearLayout rateUsButton;
    public LinearLayout watchVideoButton;
    public TextView rateUsDetail;
    public TextView rateUsText;
    public TextView watchAdDetail;
    public TextView watchAdText;
    public TextView unlockAllPriceText;

    /**
     * Built in initViews from UnlockManager's billing object; the purchase flow created on it
     * reports to PurchaseRequestListener.
     */
    public ActivityCheckout checkout = null;

    /**
     * True only while the user has tapped the watch button and no ad was loaded yet; onAdLoaded
     * shows the ad and clears it, and hideWithAnimation clears it so an ad that loads after the
     * panel closes is not shown.
     */
    public boolean watchingAd = false;

    /**
     * Name of the filter being unlocked, set by showUnlockPanel; the reward and rate callbacks
     * pass it to UnlockManager, so they record an empty name if the panel was never shown.
     */
    public String filterName = "";

    /**
     * initViews casts the context to Activity, so creating this view from a non-Activity context
     * throws ClassCastException.
     */
    public AppPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * When UnlockManager.isAllLocked returns true, the unlock-all label shows the restore_success
     * string and the price is cleared. Otherwise purchasePrice shows the stored price, with
     * "$1.49" passed as the second argument, the same literal the detail popup uses.
     */
    public final void updatePriceText() {
        if (unlockAllPriceText != null) {
            if (UnlockManager.isAllLocked(getContext())) {
                unlockAllPriceText.setText(ResourceIds2.restore_success);
                purchasePrice.setText("");
            } else {
                String price = UnlockManager.getAllLockPrice(getContext(), "$1.49");
                purchasePrice.setText(price);
            }
        }
    }

    /**
     * Slides the container from its resting position up by 80dp over 300 ms, the reverse of
     * showUnlockPanel, and hides both the container and this view once the animation stops; if the
     * container is already hidden only watchingAd is cleared.
     */
    public void hideWithAnimation() {
        watchingAd = false;

        final int bottomOffset = - DisplayUtils.dpToPx(getContext(), 80);
        if (container.getVisibility() == VISIBLE) {
            AnimatorBuilder builder = ViewAnimator.animate(container);
            builder.duration(300);
            builder.interpolator(new AccelerateInterpolator());
            builder.translationY(0, bottomOffset);
            builder.onStop(new AnimatorStopListener() {
                @Override
                public void onStop() {
                    container.setVisibility(GONE);
                    AppPurchaseView.this.setVisibility(GONE);
                }
            });
            builder.start();
        }
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(AdLayouts.view_apppurchase, this, true);

        purchasePrice = rootView.findViewById(AdViewIds.purchaseprice);
        rateUsDetail = rootView.findViewById(AdViewIds.rateusdetailview);
        rateUsText = rootView.findViewById(AdViewIds.rateustextview);
        rateUsButton = rootView.findViewById(AdViewIds.button_unlockfilter_rateforus);
        watchAdDetail = rootView.findViewById(AdViewIds.watchaddetailview);
        watchAdText = rootView.findViewById(AdViewIds.watchadtextview);
        adLoadingBar = rootView.findViewById(AdViewIds.adloadingbar);
        container = rootView.findViewById(AdViewIds.apppurchasecontainer);
        watchVideoButton = rootView.findViewById(AdViewIds.button_unlockfilter_withwatchvideo);
        unlockAllPriceText = rootView.findViewById(AdViewIds.textview_unlockall_price);
        unlockAllButton = rootView.findViewById(AdViewIds.button_unlocall);

        //billing
        checkout = Checkout.forActivity((Activity) getContext(), UnlockManager.getBilling());
        // The checkout is started before the purchase flow and inventory are made from it; the
        // flow created here is the one purchaseItem later fetches with getPurchaseFlow.
        checkout.start();
        checkout.createPurchaseFlow(new PurchaseRequestListener());

        // load inventory for managed products
        final Inventory inventory = checkout.makeInventory();
        List<String> managedProducts = new ArrayList<>();
        managedProducts.add("alllock");
        // Requests every purchase plus SKU details for the single managed product "alllock"; the
        // result arrives in InventoryLoadedCallback.
        Inventory.Request managedRequest = Inventory.Request.create()
                .loadAllPurchases() 
                .loadSkus(ProductTypes.IN_APP, managedProducts);
        inventory.load(managedRequest, new InventoryLoadedCallback());

        watchVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first blocks repeat taps while an ad loads or plays;
                // setLoading(false) in the ad callbacks re-enables it.
                setLoading(true);
                if (RewardedAdLoader.getInstance().hasLoadedAd()) {
                    // An ad is already loaded, so it is shown after a 100 ms delay through a
                    // Handler on the current UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RewardedAdLoader.getInstance().showAd((Activity) getContext());
                        }
                    }, 100);
                } else {
                    // No ad is ready: the flag makes onAdLoaded show the ad as soon as preloading
                    // finishes.
                    watchingAd = true;
                    RewardedAdLoader.getInstance().preload(AppPurchaseView.this.getContext());
                }
            }
        });

        rateUsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filter is marked unlocked and the app marked rated immediately,
                // before the store page opens; the confirmation toast appears 5000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "Unlock successfully! Try again~", Toast.LENGTH_SHORT).show();
                    }
                }, 5000);
                UnlockManager.saveLockFilterTime(getContext(), filterName, true);
                ActivityHelper.INSTANCE.markRated(getContext());
                AdClickHandler.openStorePage((Activity) getContext());
            }
        });

        unlockAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseItem("alllock");
            }
        });


        // RewardedAdLoader is a shared instance with one listener, so registering here replaces
        // any earlier listener; onDetachedFromWindow clears it again.
        RewardedAdLoader.getInstance().setListener(new RewardedAdManager.RewardedAdCallback() {
            @Override
            public void onAdFailed(RewardedAdManager error) {
                // Failures are acted on only while this panel is visible, so a failure after the
                // panel closed shows no toast and leaves the loading state unchanged.
                if (getVisibility() == VISIBLE) {
                    ToastHelper.INSTANCE.show((Activity) getContext(), "Sorry! Unlock failed. You should finish watching the ad.");
                    setLoading(false);
                }
            }

            @Override
            public void onRewarded(RewardedAdManager ad) {
                ToastHelper.INSTANCE.show((Activity) getContext(), "Unlock successfully! Try again~");
                UnlockManager.markLockFilter(getContext(), filterName);
                setLoading(false);
                UnlockManager.updateLockId(filterName, false);
                if (UnlockManager.getLastLockId().equalsIgnoreCase("")) {
                    hideWithAnimation();
                }
            }
            @Override
            public void onAdLoaded(RewardedAdManager ad) {
                // Shows the ad only if the user is waiting for it; clearing the flag first keeps a
                // later load event from showing a second ad.
                if (watchingAd) {
                    watchingAd = false;
                    RewardedAdLoader.getInstance().showAd((Activity) getContext());
                }
            }

            @Override
            public void onAdCompleted(RewardedAdManager ad) {
                ToastHelper.INSTANCE.show((Activity) getContext(), "Unlock successfully! Try again~");
                UnlockManager.markLockFilter(getContext(), filterName);
                setLoading(false);
                UnlockManager.updateLockId(filterName, false);
                if (UnlockManager.getLastLockId().equalsIgnoreCase("")) {
                    hideWithAnimation();
                }
            }
        });

        // Leaves the panel hidden, with the watch button visible and enabled and the price text
        // current; showUnlockPanel makes it visible.
        resetButtons();
        setLoading(false);
        updatePriceText();

        setVisibility(GONE);
        container.setVisibility(GONE);
    }

    /**
     * While loading is true, the watch button's two texts are swapped for the progress bar and the
     * button is disabled; false reverses both.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            adLoadingBar.setVisibility(View.VISIBLE);
            watchAdText.setVisibility(View.GONE);
            watchAdDetail.setVisibility(View.GONE);
            watchVideoButton.setEnabled(false);
        } else {
            watchVideoButton.setEnabled(true);
            adLoadingBar.setVisibility(View.GONE);
            watchAdText.setVisibility(View.VISIBLE);
            watchAdDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The detail texts are refreshed on every call, but the early return below keeps an already
     * open panel from replaying its slide-in.
     */
    public void showUnlockPanel(String lockFilter) {
        try {
            this.filterName = lockFilter;
            resetButtons();
            watchAdDetail.setText(String.format(getContext().getResources().getString(ResourceIds2.unlock_24hours), this.filterName));
            rateUsDetail.setText(String.format(getContext().getResources().getString(ResourceIds2.unlock_forever), this.filterName));

            if (getVisibility() == VISIBLE) {
                return;
            }

            setLoading(false);

            setVisibility(VISIBLE);
            bringToFront();

            container.setVisibility(VISIBLE);
            container.bringToFront();

            AnimatorBuilder builder = ViewAnimator.animate(container);
            builder.duration(300);
            builder.interpolator(new DecelerateInterpolator());
            // Slides down from 80dp above into its resting position, mirroring hideWithAnimation.
            builder.translationY(-DisplayUtils.dpToPx(getContext(), 80), 0);
            builder.start();
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * whenReady defers the request until billing is connected. The purchase goes through the flow
     * made in initViews with a null developer payload, so its outcome reaches
     * PurchaseRequestListener.
     */
    public void purchaseItem(final String sku) {
        checkout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase(ProductTypes.IN_APP, sku, null, checkout.getPurchaseFlow());
            }
        });
    }

    /**
     * The net effect is that the rate button ends hidden and the watch button visible.
     */
    public void resetButtons() {
        rateUsButton.setVisibility(GONE);
        watchVideoButton.setVisibility(GONE);

        watchVideoButton.setVisibility(VISIBLE);
    }

    /**
     * Only a successful "alllock" purchase changes state, by setting the stored all-lock flag;
     * other SKUs and all errors leave everything as it was.
     */
    public class PurchaseRequestListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(Purchase result) {
            if (result.sku.equalsIgnoreCase("alllock")) {
                UnlockManager.setAllLock(getContext(), true);
            }
        }

        @Override
        public void onError(int response, Exception e) {
            // purchase errors are ignored
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the listener stops the shared loader from calling into this view, and through
        // it the Activity, after the view is gone.
        RewardedAdLoader.getInstance().setListener(null);
        super.onDetachedFromWindow();
    }

    public void setAppPurchaseBg(int bgColor) {
        container.setBackgroundColor(bgColor);
    }

    /**
     * Results are applied on the UI thread because updatePriceText touches views.
     */
    public class InventoryLoadedCallback implements Inventory.Callback {
        @Override
        public void onLoaded(final Inventory.Products products) {
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (products != null && products.size() > 0) {
                        Inventory.Product inapp = products.get(ProductTypes.IN_APP);
                        // The flag is overwritten with the store's answer, so it becomes false
                        // when "alllock" is not among the purchases; the price is cached only when
                        // SKU details came back.
                        UnlockManager.setAllLock(getContext(), inapp.isPurchased("alllock"));
                        Sku sku = inapp.getSku("alllock");
                        if (sku != null) {
                            UnlockManager.setAllLockPrice(getContext(), sku.price);
                        }
                    }
                    // Runs even for an empty result, so the labels reflect whatever values are
                    // stored.
                    updatePriceText();
                }
            });
        }
    }
}
