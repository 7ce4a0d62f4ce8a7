/*
 * Runs a waterfall of rewarded video networks from one shared instance and relays every network
 * callback to a single outside listener. preload stores the context weakly and, unless loading is
 * skipped, an ad is already loaded or a load is under way, calls startLoading. startLoading walks
 * the config items from index 0. Each item must pass a random roll against its percent before its
 * network loads. A failed load returns through onAdFailed, which moves to the next item. showAd
 * later plays whichever network holds a loaded video.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

public class RewardedAdLoader implements RewardedAdManager.RewardedAdCallback {
    /**
     * Null is allowed, since every relay checks it first.
     */
    public RewardedAdManager.RewardedAdCallback adListener;

    public AdmobAd admobAd;
    public AppLovinAd appLovinAd;
    public AdcolonyAd adcolonyAd;
    public UnityAd unityAd;
    /**
     * Weak, so the shared instance does not keep an activity alive. Once the activity is cleared,
     * getContext gives null and every load method returns without loading.
     */
    public WeakReference<Context> contextRef;
    /**
     * Index of the next config item to try; only startLoading resets it to 0.
     */
    public int adIndex = 0;
    /**
     * Set just before a network's load call and cleared by every relayed callback except reward
     * and completion; preload checks it so a second waterfall does not start.
     */
    public boolean isLoading = false;

    public static RewardedAdLoader getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void onAdClosed(RewardedAdManager ad) {
        isLoading = false;
        if (adListener != null) adListener.onAdClosed(ad);
    }

    @Override
    public void onAdFailed(RewardedAdManager ad) {
        isLoading = false;
        // The listener hears of a failure only when loadNextNetwork starts nothing, because the
        // items are used up or an exception occurred. Otherwise the next network quietly gets its
        // turn.
        if (!loadNextNetwork() && adListener != null) {
            adListener.onAdFailed(ad);
        }
    }

    @Override
    public void onAdShown(RewardedAdManager ad) {
        if (adListener != null) adListener.onAdShown(ad);
        isLoading = false;
    }

    @Override
    public void onAdClicked(RewardedAdManager ad) {
        if (adListener != null) adListener.onAdClicked(ad);
        isLoading = false;
    }

    @Override
    public void onAdLoaded(RewardedAdManager ad) {
        isLoading = false;
        if (adListener != null) adListener.onAdLoaded(ad);
    }

    @Override
    public void onRewarded(RewardedAdManager ad) {
        if (adListener != null) adListener.onRewarded(ad);
    }

    @Override
    public void onAdCompleted(RewardedAdManager ad) {
        if (adListener != null) adListener.onAdCompleted(ad);
    }

    /**
     * Drops the network objects so the next load builds fresh ones and sets their listener again.
     */
    public void releaseAds() {
        try {
            isLoading = false;

            if (admobAd != null) {
                admobAd.release();
                admobAd = null;
            }
            if (appLovinAd != null) {
                appLovinAd.release();
                appLovinAd = null;
            }
            if (adcolonyAd != null) {
                adcolonyAd.release();
                adcolonyAd = null;
            }
            if (unityAd != null) {
                unityAd.release();
                unityAd = null;
            }
        } catch (Throwable e) {
        }
    }

    public final AdConfig getAdConfig() {
        try {
            AdConfig adGroup = AdConfigManager.getInstance().getFirstAdGroup();
            // Without a usable remote group, builds one that names admob, adcolony and AppLovin in
            // that order, with the group's percent at 100. Each item's own percent, which the roll
            // uses, stays at AdConfigItem's default.
            if (adGroup == null || adGroup.getItems() == null) {
                adGroup = new AdConfig();

                adGroup.setPercent(100);

                ArrayList<AdConfigItem> items = new ArrayList<>();

                AdConfigItem item1 = new AdConfigItem();
                item1.setName("admob");
                items.add(item1);

                AdConfigItem item2 = new AdConfigItem();
                item2.setName("adcolony");
                items.add(item2);

                AdConfigItem item3 = new AdConfigItem();
                item3.setName("AppLovin");
                items.add(item3);

                adGroup.setItems(items);
            }

            return adGroup;
        } catch (Throwable e) {
            // loadNextNetwork checks this config and its items for null before walking them.
            return new AdConfig();
        }
    }

    public final Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    public boolean hasLoadedAd() {
        try {
            if (admobAd != null && admobAd.isLoaded()) return true;
            if (appLovinAd != null && appLovinAd.isLoaded()) return true;
            if (adcolonyAd != null && adcolonyAd.isLoaded()) return true;
            return unityAd != null && unityAd.isLoaded();
        } catch (Throwable e) {
            return false;
        }
    }

    public void preload(Context context) {
        // The context is replaced on every call, even when a guard below then returns, so later
        // loads use the latest one.
        contextRef = new WeakReference<>(context);
        if (getContext() == null) return;
        if (NetworkUtils.shouldSkipLoading(getContext())) return;
        if (hasLoadedAd()) return;
        if (isLoading) return;
        startLoading();
    }

    public final void loadAdcolony() {
        try {
            Context context = getContext();
            if (context == null) return;

            if (adcolonyAd == null) {
                adcolonyAd = new AdcolonyAd(context);
                adcolonyAd.setListener(this);
            }
            isLoading = true;
            // The context is cast to Activity. A non-Activity context throws here, and the catch
            // passes that to onAdFailed, which moves on to the next network.
            adcolonyAd.load((Activity) context);
        } catch (Throwable e) {
            onAdFailed(adcolonyAd);
        }
    }

    public final void loadAdmob() {
        try {
            Context context = getContext();
            if (context == null) return;

            if (admobAd == null) {
                admobAd = new AdmobAd(context);
                admobAd.setListener(this);
            }

            isLoading = true;
            admobAd.load((Activity) context);
        } catch (Throwable e) {
            onAdFailed(admobAd);
        }
    }

    public final void startLoading() {
        // Restarting at 0 lets a new waterfall retry networks that failed last time.
        adIndex = 0;
        loadNextNetwork();
    }

    /**
     * Returns true once a network's load has been started, and false when the items run out or
     * something throws. Skipped items recurse, so the depth is at most the number of items.
     */
    public final boolean loadNextNetwork() {
        try {
            if (getAdConfig() == null || getAdConfig().getItems() == null) return false;
            if (adIndex >= getAdConfig().getItems().size()) return false;

            AdConfigItem adConfig = getAdConfig().getItems().get(adIndex);
            // adIndex moves on before the roll, so no item is tried twice in one waterfall,
            // whether it was skipped or failed.
            adIndex++;
            Random rand = new Random();
            // nextInt(100) gives 0 to 99, so an item at percent 30 loads on rolls 0 to 29, 30
            // times in 100. Percent 100 always loads and 0 never does.
            int randChance = rand.nextInt(100);
            if (adConfig.getName().equalsIgnoreCase(AdSource.Adcolony.curString())) {
                if (randChance < adConfig.getPercent()) {
                    loadAdcolony();
                } else {
                    // A skipped item hands on to the next one; that decides whether anything loads.
                    return loadNextNetwork();
                }

                return true;
            }

            if (adConfig.getName().equalsIgnoreCase(AdSource.Admob.curString())) {
                if (randChance < adConfig.getPercent()) {
                    loadAdmob();
                } else {
                    // A skipped item hands on to the next one; that decides whether anything loads.
                    return loadNextNetwork();
                }

                return true;
            }

            if (adConfig.getName().equalsIgnoreCase(AdSource.UnityAD.curString())) {
                if (randChance < adConfig.getPercent()) {
                    loadUnity();
                } else {
                    // A skipped item hands on to the next one; that decides whether anything loads.
                    return loadNextNetwork();
                }

                return true;
            }

            if (adConfig.getName().equalsIgnoreCase(AdSource.AppLovin.curString())) {
                if (randChance < adConfig.getPercent()) {
                    loadAppLovin();
                } else {
                    // A skipped item hands on to the next one; that decides whether anything loads.
                    return loadNextNetwork();
                }

                return true;
            }

            // A name that matches no source is skipped, just like a lost roll.
            return loadNextNetwork();
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
            return false;
        }
    }

    public final void loadAppLovin() {
        try {
            Context context = getContext();
            if (context == null) return;

            if (appLovinAd == null) {
                // Unlike the other networks, AppLovin is constructed with the context cast to
                // Activity, so a non-Activity context already fails here.
                appLovinAd = new AppLovinAd((Activity) context);
                appLovinAd.setListener(this);
            }

            isLoading = true;
            appLovinAd.load((Activity) context);
        } catch (Throwable e) {
            onAdFailed(appLovinAd);
        }
    }

    public final void loadUnity() {
        try {
            Context context = getContext();
            if (context == null) return;

            if (unityAd == null) {
                unityAd = new UnityAd(context);
                unityAd.setListener(this);
            }

            isLoading = true;
            unityAd.load((Activity) context);
        } catch (Throwable e) {
            onAdFailed(unityAd);
        }
    }

    public void setListener(RewardedAdManager.RewardedAdCallback listener) {
        adListener = listener;
    }

    /**
     * Returns false when no network holds a loaded video or when show throws; otherwise returns
     * the network's own result.
     */
    public boolean showAd(Activity activity) {
        try {
            if (admobAd != null && admobAd.isLoaded()) {
                return admobAd.show(activity);
            }

            if (adcolonyAd != null && adcolonyAd.isLoaded()) {
                return adcolonyAd.show(activity);
            }

            if (appLovinAd != null && appLovinAd.isLoaded()) {
                return appLovinAd.show(activity);
            }

            if (unityAd != null && unityAd.isLoaded()) {
                return unityAd.show(activity);
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * instance is created when Holder is first used, which happens on the first getInstance call.
     */
    public static class Holder {
        public static RewardedAdLoader instance = new RewardedAdLoader();

        public static RewardedAdLoader getInstance() {
            return instance;
        }
    }
}
