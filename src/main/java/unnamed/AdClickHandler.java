package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens what an ad or a rating button points at: a store page by package name, or a web address. */
public class AdClickHandler {
    public static void openAppPage(String packageName, Context context) {
        try {
            open(context, "market://details?id=" + packageName);
        } catch (Throwable e) {
            open(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** An address with a scheme opens as it is; anything else is taken as a package name. */
    public static void openUrl(String url, Context context) {
        try {
            if (url.contains("://")) {
                open(context, url);
            } else {
                openAppPage(url, context);
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    public static void openStorePage(Activity activity) {
        openAppPage(activity.getPackageName(), activity);
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
