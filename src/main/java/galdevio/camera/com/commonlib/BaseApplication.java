/*
 * Publishes the running application object and its base context through static fields, which stay
 * null until onCreate has run.
 */
package galdevio.camera.com.commonlib;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
    public static Context appContext;
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getBaseContext();
        instance = this;
    }
}
