/*
 * Sends the given text as a plain-text share and lets the user choose the receiving app from the
 * system chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Shares through the system's chooser. */
public class ShareUtils {
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Passing null as the title leaves the chooser with its default heading, and the chooser
        // appears even when the user has a default share app.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
