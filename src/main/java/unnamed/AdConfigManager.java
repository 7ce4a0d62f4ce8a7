/*
 * Holds ad and dialog settings read from a remote config client, plus an ads model parsed from
 * JSON, behind one lazily created shared instance. getInstance creates it, configures the client
 * and loads values once. refresh applies the last cached JSON (or the bundled default asset),
 * starts a fetch-and-activate, and reloads values both at once and when the fetch completes.
 * loadRemoteValues copies selected keys into public fields and passes GlobalAdsJson to
 * applyRemoteJson, which caches the text in preferences and replaces adsModel. The four ad-group
 * getters all read from adsModel.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import galdevio.camera.com.commonlib.BaseApplication;

public class AdConfigManager
{
    public static AdConfigManager instance;
    /**
     * Null until initRemoteConfig gets the client; loadRemoteValues and refresh dereference it
     * without a null check.
     */
    public RemoteConfigClient remoteConfig = null;

    public double randomShowAds = 0.0;

    public String admobRewardAdKey = "";

    public String admobScreenAdKey = "";

    public String admobBannerAdKey = "";

    public String adcolonyRewardAdKey = "";

    public String adcolonyScreenAdKey = "";

    public String adcolonyBannerAdKey = "";

    public double screenAdShowSpacingTime = 4;

    public boolean openFiveStarLock = false;
    public double openFiveStarMaxAppOpenNum = 3;
    public boolean fiveStarToUnlockFilter = false;

    public String rootDialogContent = "";
    public String rootDialogTitle = "";
    public String rootDialogButtonText = "";
    public String rootDialogButtonUrl = "";
    public boolean needShowNativeIconAd = false;
    public String appOpenAdUnit = "";

    /**
     * Starts as an empty model and is replaced only inside applyRemoteJson.
     */
    public AdsConfigModel adsModel = new AdsConfigModel();

    /**
     * Preferences key for the last non-empty JSON given to applyRemoteJson; refresh reads it back
     * first.
     */
    public static String adsJsonCacheKey = "AdsItemModel_globaladsjson";

    public static AdConfigManager getInstance() {
        if (instance == null) {
            try {
                // The instance is assigned before it is set up, so if initRemoteConfig or
                // loadRemoteValues throws, the error is reported and a partly set up object is
                // still returned; only a failing constructor leaves null.
                instance = new AdConfigManager();
                instance.initRemoteConfig();
                instance.loadRemoteValues();
            } catch (Throwable ex) {
                ErrorReporter.reportError(ex);
            }
        }
        return instance;
    }

    public void refresh(Activity activity, Runnable runnable) {
        // 先用缓存值
        try {
            String defaultAdConfigJson = AssetUtils.readAssetText(activity, "adsmodel_default.json");
            // The bundled default asset text is the fallback when nothing is cached, so on first
            // run the default model is applied before any fetch.
            String adsJson = PrefsHelper.getString(BaseApplication.appContext, adsJsonCacheKey, defaultAdConfigJson);
            if (!adsJson.equalsIgnoreCase("")) {
                applyRemoteJson(adsJson);
            }
        } catch (Throwable ex) {
            ErrorReporter.reportError(ex);
        }

        try {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    try {
                        // Reloads the fields from the values the fetch activated, which also
                        // reparses GlobalAdsJson.
                        loadRemoteValues();
                        // A failed or cancelled fetch runs the callback from its own listener.
                        if (task.isSuccessful() && runnable != null) {
                            runnable.run();
                        }
                    } catch (Throwable ex) {
                        ErrorReporter.reportError(ex);
                    }
                })
                .addOnCanceledListener(() -> {
                    // Runs the callback for a cancelled fetch, since the completion listener skips
                    // it when the task was not successful.
                    if (runnable != null) {
                        runnable.run();
                    }
                })
                .addOnFailureListener(error -> {
                    if (runnable != null) {
                        runnable.run();
                    }
                });
        } catch (Throwable ex) {
            ErrorReporter.reportError(ex);
        }

        try {
            // Runs right after the fetch starts, without waiting for it, so fields reflect the
            // values the client already holds; the completion listener reloads them later.
            loadRemoteValues();
        } catch (Throwable ex) {
            ErrorReporter.reportError(ex);
        }
    }

    public AdConfig getFirstAdGroup() {
        return adsModel.getFirstAdGroup();
    }
    public AdConfig getSecondAdGroup() {
        return adsModel.getSecondAdGroup();
    }
    public AdConfig getThirdAdGroup() {
        return adsModel.getThirdAdGroup();
    }
    public AdConfig getFourthAdGroup() {
        return adsModel.getFourthAdGroup();
    }

    public final void initRemoteConfig() {
        try {
            // Twelve hours is 43,200 seconds, used as the minimum interval between fetches.
            long cacheExpiration = TimeUnit.HOURS.toSeconds(12);
            remoteConfig = RemoteConfigClient.getInstance();
            RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
            builder.setMinimumFetchIntervalInSeconds(cacheExpiration);
            RemoteConfigSettings configSettings = builder.build();
            remoteConfig.setConfigSettings(configSettings);
            remoteConfig.setDefaultsFromXml(XmlIds.remote_config_defaults);
        } catch (Throwable ex) {
            ErrorReporter.reportError(ex);
        }
    }

    public void applyRemoteJson(String json) {
        if (json != null) {
            // Empty text is ignored, leaving both the cached text and adsModel unchanged.
            if (!json.equalsIgnoreCase("")) {
                // Text is cached before parsing, so even JSON that fails to parse is what refresh
                // reads back next time.
                PrefsHelper.putString(BaseApplication.appContext, adsJsonCacheKey, json);
                try {
                    Gson gson = new Gson();
                    AdLogger.log("线上配置json：：" + json);
                    AdsConfigModel model = gson.fromJson(json, AdsConfigModel.class);
                    // Gson returns null for input such as the literal null; in that case the
                    // bundled default asset is parsed instead.
                    if (model != null && json.length() > 0) {
                        adsModel = model;
                    }else{
                        json = AssetUtils.readAssetText(BaseApplication.appContext, "adsmodel_default.json");
                        adsModel = gson.fromJson(json, AdsConfigModel.class);
                    }
                } catch (Throwable ex) {
                    // A failed parse leaves the previous adsModel in place.
                    ErrorReporter.reportError(ex);
                }
            }
        }
    }

    /**
     * Exceptions propagate; every caller in this class catches and reports them, so a failure
     * midway leaves the fields after the failing key at their previous values.
     */
    public void loadRemoteValues() throws Throwable {
        remoteConfig.getDouble("gotoHandleActivityCountMax");
        remoteConfig.getDouble("ShowFBBannerAdRate");
        remoteConfig.getDouble("ShowAdmobBannerAdRate");
        remoteConfig.getDouble("ShowInmobiBannerAdRate");
        remoteConfig.getBoolean("needShowBanner");
        openFiveStarLock = remoteConfig.getBoolean("openFiveStarLock");
        openFiveStarMaxAppOpenNum = remoteConfig.getDouble("openFiveStarMaxAppOpenNum");
        fiveStarToUnlockFilter = remoteConfig.getBoolean("fiveStarToUnlockFilter");

        remoteConfig.getBoolean("tempNeedRootResumeScreenAd");

        randomShowAds = remoteConfig.getDouble("randomShowAds");

        remoteConfig.getDouble("ShowAdmobRewardAdRate");
        remoteConfig.getDouble("ShowFBNativeAdRate");
        remoteConfig.getDouble("canShowAppPurchaseViewScreenAdRate");

        // FB
        remoteConfig.getString("FBScreenAdKey");
        remoteConfig.getString("FBBannerAdKey");
        remoteConfig.getString("FBRewardAdKey");
        remoteConfig.getString("FBNativeAdKey");
        // admob
        admobRewardAdKey = remoteConfig.getString("AdmobRewardAdKey");
        admobScreenAdKey = remoteConfig.getString("AdmobScreenAdKey");
        admobBannerAdKey = remoteConfig.getString("AdmobBannerAdKey");

        //adcolony
        adcolonyBannerAdKey = remoteConfig.getString("AdcolonyBannerAdKey");
        adcolonyRewardAdKey = remoteConfig.getString("AdcolonyRewardAdKey");
        adcolonyScreenAdKey = remoteConfig.getString("AdcolonyScreenAdKey");

        // gift 原生
        remoteConfig.getString("FBGiftNativeAdKey");
        remoteConfig.getString("AdmobGiftNativeAdKey");

        // inmobi
        remoteConfig.getDouble("InmobiRewardAdKey");
        remoteConfig.getDouble("InmobiScreenAdKey");
        remoteConfig.getDouble("InmobiBannerAdKey");
        remoteConfig.getDouble("InmobiNativeAdKey");

        remoteConfig.getDouble("ShowShareAdRate");
        remoteConfig.getDouble("ShowHomeAdRate");
        // The cast drops any fraction before the value widens back to double, e.g. 4.7 from the
        // backend becomes 4.0.
        screenAdShowSpacingTime = (long)remoteConfig.getDouble("ScreenAdShowSpacingTime");

        remoteConfig.getString("loadAdTips");
        remoteConfig.getString("localPushConfig");
        remoteConfig.getString("localUpdateLogStr");

        remoteConfig.getBoolean("needShowRooDialog");
        rootDialogButtonText = remoteConfig.getString("rootDialogButtonText");
        rootDialogButtonUrl = remoteConfig.getString("rootDialogButtonUrl");
        rootDialogContent = remoteConfig.getString("rootDialogContent");
        rootDialogTitle = remoteConfig.getString("rootDialogTitle");
        needShowNativeIconAd = remoteConfig.getBoolean("needShowNativeIconAd");
        remoteConfig.getBoolean("needAutoBgRootIcon");


        String globaladsjson = remoteConfig.getString("GlobalAdsJson");
        // Each load caches and reparses the ads model from this key; an empty value keeps the
        // current model.
        applyRemoteJson(globaladsjson);

        // 拼图和贴纸的barjson
        remoteConfig.getString("collageBgJson");
        remoteConfig.getString("tiezhiInfoJson");

    }
}
