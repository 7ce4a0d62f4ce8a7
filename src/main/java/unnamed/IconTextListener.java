package unnamed;

import android.view.View;

/** Told the title of a native icon ad once it is bound. */
public interface IconTextListener {
    void onIconTextChanged(View adView, String title);
}
