package unnamed;

import android.view.View;

/** Told when a guide page is on screen, with the page's view. */
public interface GuideViewListener {
    void onGuideViewShown(View view, GuideDialogHandle dialog);
}
