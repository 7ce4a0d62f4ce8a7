/*
 * Keeps one shared set of in-house ad values, in two slots (first and second), loaded from a JSON
 * config stored in preferences and binds them to views. downloadConfig applies the cached JSON at
 * once, then, at most once a day, fetches a fresh copy, stores it and applies it again.
 * handleAdsConfigJson fills the fields of the singleton, and the view methods read those same
 * fields. Those methods fill in built-in values when a slot's target is empty, log show and click
 * events, open the target on click and load the image with Glide.
 */
package galdevio.camera.com.adslib.locads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdClickHandler;
import unnamed.AdConfigManager;
import unnamed.AdTracker;
import unnamed.ConfigFetcher;
import unnamed.DrawableResources;
import unnamed.ErrorReporter;
import unnamed.PackageKeys;
import unnamed.PackageIds;
import unnamed.PrefsHelper;
import unnamed.StringHelper;
import unnamed.UnlockManager;

public class LocalConfig {
    /**
     * Flags read from the config; directShowAds is only overwritten when the key is present and
     * non-null, and needShowBannerAds stays true unless the config sets it.
     */
    public boolean directShowAds=false,needShowBannerAds=true;
    /**
     * Second ad slot; the fields start empty so that the length checks in the view methods detect
     * a missing config.
     */
    public String myAdTitle2="",myAdImage2="",myAdContent2="",myAdUrl2="";
    /**
     * First ad slot; myAdUrl is the value passed to AdClickHandler.openAppPage on click.
     */
    public String myAdTitle="",myAdContent="",myAdImage="",myAdUrl="";
    /**
     * When true, handleConfigView2 adds circleCrop to the second slot's image.
     */
    public boolean needCircle2=false;
    /**
     * When true, handleConfigView adds circleCrop to the first slot's image.
     */
    public boolean needCircle=false;
    /**
     * Config switch for showing the ads; a true needTest argument overrides it in the view
     * methods.
     */
    public boolean needShow=false;
    public static LocalConfig localConfig;

    /**
     * Creates the instance lazily on the first call, so every caller shares the same ad fields.
     */
    public static LocalConfig instance(){
        if(localConfig==null){
            localConfig=new LocalConfig();
        }
        return localConfig;
    }

    public void downloadConfig(Context context){

        try{
            // The cast requires an Activity; any other Context throws here, the outer catch
            // reports it, and neither the cached config nor the fetch is processed.
            AdConfigManager.getInstance().refresh((Activity)context,null);
            // Applies the previously saved JSON first, so the fields are filled even when no fetch
            // happens or the fetch fails.
            handleAdsConfigJson(context);

            if(!needRequest(context)){
                return;
            }
            String configUrl="test_mynew2.0.txt";
            // The callback re-parses from preferences rather than from result directly, so the
            // saved copy and the fields stay in step. The request time is recorded only after a
            // successful save, so a failed fetch is retried on the next call.
            ConfigFetcher.fetch(context,configUrl, (success, result) -> {

                if(success&&result!=null){
                    try {
                        saveCurrentAdsConifg(context,result);
                        handleAdsConfigJson(context);
                        setLastConfigRequestTime(context);

                    }catch (Throwable throwable){
                        ErrorReporter.reportError(throwable);
                    }
                }
            });
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    // The remote config is fetched again at most once a day
    private boolean needRequest(Context context){
        // A default of 0 makes the first run always fetch: now minus 0 is far above 86,400,000 ms.
        long millis=PrefsHelper.getLong(context,"config_requesttime",0);
        long needMillis=24*60*60*1000;
        long now=System.currentTimeMillis();
        long distance=now-millis;
        // Strictly greater, so a fetch made 23 hours ago gives false, and one made 24 h plus 1 ms
        // ago gives true.
        return distance>needMillis;
    }

    private void setLastConfigRequestTime(Context context){
        long now=System.currentTimeMillis();
        PrefsHelper.putLong(context,"config_requesttime",now);
    }

    private void saveCurrentAdsConifg(Context context,String json){
        PrefsHelper.putString(context,"currentAdsconfiginfo",json);
    }
    /**
     * Parses the stored JSON and uses the object keyed by this app's package name. With an empty
     * or bad string, obj stays null, and each later lookup throws and is reported, leaving the
     * fields as they were. Each try block is separate, so a missing key only stops the rest of its
     * own group. For example, if "adurl" is absent, myAdTitle and myAdImage are already set, but
     * myAdContent and needCircle keep their old values. The return value is always an empty
     * string.
     */
    private String handleAdsConfigJson(Context context){
        String json=PrefsHelper.getString(context,"currentAdsconfiginfo","");
        String pkn= context.getPackageName();
        JSONObject obj=null;
        JSONObject myAppObj=null;
        try {
            obj=new JSONObject(json);
        } catch (JSONException e) {
            ErrorReporter.reportError(e);
        }

        try {
            myAppObj=obj.getJSONObject(pkn);
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

        try{
            myAdTitle=myAppObj.getString("adtitle");
            myAdImage=myAppObj.getString("adimage_new");
            myAdUrl=myAppObj.getString("adurl");
            myAdContent=myAppObj.getString("adcontent");
            needCircle=myAppObj.getBoolean("needCircle");
        }catch (Throwable t){
            ErrorReporter.reportError(t);
        }
        try {
            // isNull is true for both an absent key and a JSON null, so in either case the current
            // value of directShowAds is kept.
            if(!myAppObj.isNull("directShowAds")){
                directShowAds=myAppObj.getBoolean("directShowAds");
            }
        }catch (Throwable t){
            ErrorReporter.reportError(t);
        }
        try{
            myAdTitle2=myAppObj.getString("adtitle2");
            myAdImage2=myAppObj.getString("adimage2_new");
            myAdUrl2=myAppObj.getString("adurl2");
            myAdContent2=myAppObj.getString("adcontent2");
            needCircle2=myAppObj.getBoolean("needCircle2");
        }catch (Throwable t){
            ErrorReporter.reportError(t);
        }

        try {
            needShow=myAppObj.getBoolean("needShow");
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

        try {
            needShowBannerAds=myAppObj.getBoolean("needShowBannerAds");
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

        // Fall back to built-in ads when the config has none
        if(myAdUrl.length()==0){
            String phone_i = PackageKeys.getAppId(context);
            if(!phone_i.equalsIgnoreCase(PackageIds.FIRST_ID)){
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle="AD";
                myAdContent="Koda Cam";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }else{

                myAdUrl="com.camerafilter.coffeecamera.procamera";
                myAdContent="Coffee Cam";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        // Same fallback for the second slot, this time compared with SECOND_ID.
        if(myAdUrl2.length()==0){
            String phone_i = PackageKeys.getAppId(context);
            if(!phone_i.equalsIgnoreCase(PackageIds.SECOND_ID)){
                myAdUrl2 = "com.camerafilter.analogfilter.canoncam";
                myAdContent2="Canon";
                myAdImage2="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/conon_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }else{

                myAdUrl2="com.camerafilter.coffeecamera.procamera";
                myAdContent2="Coffee Cam";
                myAdImage2="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        return "";
    }
    /**
     * Returns the cached content and ignores context; the value is only current after
     * handleAdsConfigJson has run.
     */
    public String getLocalAdTextView(Context context){
        return myAdContent;
    }

    public String getLocalAdTextView2(Context context){
        return myAdContent2;
    }
    public void handleConfigViewForCardView(Activity activity,View adContainer, ImageView img, TextView textView){
        // needTest is true whenever UnlockManager does not report everything locked, which forces
        // the ad to show whatever needShow says.
        handleConfigViewForCardView(activity,!UnlockManager.isAllLocked(activity),adContainer,img,textView, getGlideOptions(myAdImage));
    }
    public void handleConfigViewForCardView(Activity activity,boolean needTest,View adContainer, ImageView img, TextView textView){
        handleConfigViewForCardView(activity,needTest,adContainer,img,textView, getGlideOptions(myAdImage));
    }
    /**
     * Uses a 200x200 size override. The same drawable is used as both placeholder and error image:
     * the default one, or the coffee one when the URL contains "coffee_new".
     */
    public static RequestOptions getGlideOptions(String url){
        int temp_image = DrawableResources.kodak_new;
        if(url.contains("coffee_new"))temp_image=DrawableResources.coffee_new;
        RequestOptions requestOptions = new RequestOptions().override(200 , 200).placeholder(temp_image)
                .error(temp_image).priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        return requestOptions;
    }
    /**
     * Unlike handleConfigView2, this fills in built-in second-slot values when the URL is empty,
     * and it never changes the container's visibility. When the ad is not shown, the views are
     * left untouched.
     */
    public void handleConfigViewForCardView2(Activity activity,boolean needTest, View adContainer, ImageView img, TextView textView, RequestOptions requestOptions){
        if(myAdUrl2.length()==0){
            String phone_i = PackageKeys.getAppId(activity);
            if(!phone_i.equalsIgnoreCase(PackageIds.SECOND_ID)){
                myAdUrl2 = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle2="AD";
                myAdContent2="Koda Cam";
                myAdImage2="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }else{

                myAdUrl2="com.camerafilter.coffeecamera.procamera";
                myAdTitle2="AD";
                myAdContent2="Coffee Cam";
                myAdImage2="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        if(myAdTitle2.length()==0){
            myAdTitle2="AD";
        }
        if(needShow||needTest){
            AdTracker.logEvent("LocalAds_Event","config","show");
            adContainer.setOnClickListener(view -> {
                AdTracker.logEvent("LocalAds_Event","config","click");
                AdClickHandler.openAppPage(myAdUrl2,activity);
            });
            if(img!=null){
                // Any URL containing "gif" anywhere is decoded as an animated GIF; all other URLs
                // are decoded as bitmaps.
                if(myAdImage2.contains("gif")){
                    Glide.with(activity).asGif().apply(requestOptions).load(myAdImage2).into(img);
                } else {
                    Glide.with(activity).asBitmap().apply(requestOptions).load(myAdImage2).into(img);
                }
            }
            if(textView!=null){
                // Prefers the content text and falls back to the title, which is at least "AD"
                // after the check above.
                if(!StringHelper.isEmpty(myAdContent2)){
                    textView.setText(myAdContent2);
                }else{
                    textView.setText(myAdTitle2);
                }
            }
        }
    }

    /**
     * Hides the container when the ad is not shown or the second URL is empty, so the second slot
     * only appears when the config supplied it. On display, the text view gets the title, not the
     * content.
     */
    public void handleConfigView2(Activity context,View adContainer, ImageView img, TextView textView){
        boolean needTest = !UnlockManager.isAllLocked(context);
        if(myAdUrl2.length()==0){
        }

        // Guarantees a non-empty label, since the text view below shows myAdTitle2 directly.
        if(myAdTitle2.length()==0){
            myAdTitle2="AD";
        }

        if(needShow||needTest){
            if(myAdUrl2.length()>0){
                AdTracker.logEvent("LocalAds_Event","config2","show");
                adContainer.setVisibility(View.VISIBLE);
                adContainer.setOnClickListener(view -> {
                    AdTracker.logEvent("LocalAds_Event","config2","click");
                    AdClickHandler.openAppPage(myAdUrl2,context);
                });
                if(img!=null){
                    RequestOptions requestOptions = getGlideOptions(myAdImage2);
                    if(needCircle2){
                        // circleCrop returns the modified options, so the result must be
                        // reassigned.
                        requestOptions=requestOptions.circleCrop();
                    }
                    if(myAdImage2.contains("gif")){
                        Glide.with(context).asGif().apply(requestOptions).load(myAdImage2).into(img);
                    }else{
                        Glide.with(context).asBitmap().apply(requestOptions).load(myAdImage2).into(img);
                    }
                }
                if(textView!=null){
                    textView.setText(myAdTitle2);
                }
            }else{
                adContainer.setVisibility(View.GONE);
            }
        }else{
            adContainer.setVisibility(View.GONE);
        }
    }

    public void handleConfigView(Activity context,View adContainer, ImageView img, TextView textView){
        // Derives needTest the same way as the card-view overload and delegates to the method that
        // sets visibility.
        handleConfigView(!UnlockManager.isAllLocked(context),context,adContainer,img,textView);
    }

    /**
     * Builds a new clickable FrameLayout holding a centre-cropped ImageView that fills it. The
     * show event is logged as soon as the view is created, and neither needShow nor the URL is
     * checked, so callers decide whether to attach it.
     */
    public FrameLayout handleConfigViewForIcon2(Context context){
        AdTracker.logEvent("LocalAds_Event","config2","show");
        FrameLayout frameLayout=new FrameLayout(context);
        frameLayout.setOnClickListener(view -> {
            AdTracker.logEvent("LocalAds_Event","config2","click");
            // Reads myAdUrl2 when the click happens, not when the view is built, so a config
            // applied later changes the target.
            AdClickHandler.openAppPage(myAdUrl2,context);
        });
        ImageView imgContainer=new ImageView(context);
        imgContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams imgLp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(imgContainer,imgLp);
        if(myAdImage2.contains("gif")){
            Glide.with(context).asGif().apply(getGlideOptions(myAdImage2)).load(myAdImage2).into(imgContainer);
        }else{
            Glide.with(context).asBitmap().apply(getGlideOptions(myAdImage2)).load(myAdImage2).into(imgContainer);
        }
        return frameLayout;
    }
    /**
     * First-slot twin of handleConfigViewForIcon2; the same rules apply, using myAdUrl and
     * myAdImage.
     */
    public FrameLayout handleConfigViewForIcon(Context context){
        AdTracker.logEvent("LocalAds_Event","config","show");
        FrameLayout frameLayout=new FrameLayout(context);
        frameLayout.setOnClickListener(view -> {
            AdTracker.logEvent("LocalAds_Event","config","click");
            AdClickHandler.openAppPage(myAdUrl,context);
        });
        ImageView imgContainer=new ImageView(context);
        imgContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams imgLp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(imgContainer,imgLp);
        if(myAdImage.contains("gif")){
            Glide.with(context).asGif().apply(getGlideOptions(myAdImage)).load(myAdImage).into(imgContainer);
        }else{
            Glide.with(context).asBitmap().apply(getGlideOptions(myAdImage)).load(myAdImage).into(imgContainer);
        }
        return frameLayout;
    }
    /**
     * Fills in built-in first-slot values when the URL is empty, then either shows the container
     * with click, image and content text, or sets it to GONE. Because the fallback writes the
     * shared fields, later calls and the icon methods see these values too.
     */
    public void handleConfigView(boolean needTest,Activity context,View adContainer, ImageView img, TextView textView){
        if(myAdUrl.length()==0){
            String phone_i = PackageKeys.getAppId(context);
            // Picks the built-in ad that does not match this app's own id, as in
            // handleAdsConfigJson.
            if(!phone_i.equalsIgnoreCase(PackageIds.FIRST_ID)){
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle="AD";
                myAdContent="KODA CAM";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/kodafilm.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }else{

                myAdUrl="com.camerafilter.coffeecamera.procamera";
                myAdTitle="AD";
                myAdContent="Coffee Cam";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        if(myAdTitle.length()==0){
            myAdTitle="AD";
        }

        if(needShow||needTest){
            AdTracker.logEvent("LocalAds_Event","config","show");
            adContainer.setVisibility(View.VISIBLE);
            adContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdTracker.logEvent("LocalAds_Event","config","click");
                    AdClickHandler.openAppPage(myAdUrl,context);
                }
            });
            if(img!=null){
                RequestOptions requestOptions = getGlideOptions(myAdImage);
                if(needCircle){
                    requestOptions=requestOptions.circleCrop();
                }
                if(myAdImage.contains("gif")){
                    Glide.with(context).asGif().apply(requestOptions).load(myAdImage).into(img);
                }else{
                    Glide.with(context).asBitmap().apply(requestOptions).load(myAdImage).into(img);
                }
            }
            if(textView!=null){
                // Shows the content rather than the title; the content is non-empty after the
                // fallback only when the config or the fallback set it.
                textView.setText(myAdContent);
            }
        }else{
            adContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Card-view variant: the caller supplies the Glide options, so needCircle is not applied here,
     * and the container's visibility is left as it is. When neither needShow nor needTest is true,
     * nothing is bound.
     */
    public void handleConfigViewForCardView(Activity activity,boolean needTest,View adContainer,ImageView img, TextView textView, RequestOptions requestOptions){
        if(myAdUrl.length()==0){
            String phone_i = PackageKeys.getAppId(activity);
            if(!phone_i.equalsIgnoreCase(PackageIds.FIRST_ID)){
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle="AD";
                myAdContent="Koda Cam";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }else{

                myAdUrl="com.camerafilter.coffeecamera.procamera";
                myAdTitle="AD";
                myAdContent="Coffee Cam";
                myAdImage="https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        if(myAdTitle.length()==0){
            myAdTitle="AD";
        }

        if(needShow||needTest){
            AdTracker.logEvent("LocalAds_Event","config","show");
            adContainer.setOnClickListener(view -> {
                AdTracker.logEvent("LocalAds_Event","config","click");
                AdClickHandler.openAppPage(myAdUrl,activity);
            });
            if(img!=null){
                if(myAdImage.contains("gif")){
                    Glide.with(activity).asGif().apply(requestOptions).load(myAdImage).into(img);
                } else {
                    Glide.with(activity).asBitmap().apply(requestOptions).load(myAdImage).into(img);
                }
            }
            if(textView!=null){
                // Falls back to the title, which the check above makes at least "AD".
                if(!StringHelper.isEmpty(myAdContent)){
                    textView.setText(myAdContent);
                }else{
                    textView.setText(myAdTitle);
                }
            }
        }
    }
    /**
     * Shows only the first-slot title, with no fallback or visibility change; a null view is
     * ignored.
     */
    public void setScreenAdsTextToView(TextView adsCon){
        if(adsCon!=null){
            adsCon.setText(myAdTitle);
        }

    }

}
