/*
 * Application base for the ad library that adds nothing to BaseApplication's startup.
 */
package galdevio.camera.com.adslib;

import galdevio.camera.com.commonlib.BaseApplication;

public class AdBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
