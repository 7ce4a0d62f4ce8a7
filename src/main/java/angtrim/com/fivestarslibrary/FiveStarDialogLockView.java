/*
 * A centered XPopup dialog with a close control and a single store button, no wider than the
 * screen of its host Activity. The store button closes the dialog, records the rating through
 * ActivityHelper and opens the store page. Both the width lookup and that click cast getContext()
 * to Activity, so the view must be built with an Activity context.
 */
package angtrim.com.fivestarslibrary;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ActivityHelper;
import unnamed.AdClickHandler;
import unnamed.DisplayUtils;
import unnamed.ControlViewIds;
import unnamed.AdLayouts;
import unnamed.ResourceIds4;

public class FiveStarDialogLockView extends CenterPopupView {


    public ConstraintLayout contentLayout;

    public FiveStarDialogLockView(Context context) {
        super(context);


    }

    @Override
    public int getImplLayoutId() {
        return AdLayouts.stars_unlockfilter;
    }

    @Override
    public int getMaxWidth() {

        // The popup may grow to the full display width in pixels; the cast throws
        // ClassCastException if the context is not an Activity.
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics((Activity) getContext());
        int widthPixels = displayMetrics.widthPixels;
        return widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentLayout = findViewById(ControlViewIds.constraintLayout);

        findViewById(ControlViewIds.tv_close).setOnClickListener(view -> FiveStarDialogLockView.this.dismiss());

        TextView btn_googleplay = findViewById(ControlViewIds.btn_googleplay);
        String freeunlock = getResources().getString(ResourceIds4.freeunlock_new);
        // The label joins the rating text and the unlock text as A(B), with no space before the
        // parenthesis.
        btn_googleplay.setText(getResources().getString(ResourceIds4.rate_five_star_new) + "(" + freeunlock + ")");
        btn_googleplay.setOnClickListener(view -> {
            // Dismiss runs before marking and opening the store, so the popup is already closing
            // when the store page starts.
            FiveStarDialogLockView.this.dismiss();
            ActivityHelper.INSTANCE.markRated(getContext());
            AdClickHandler.openStorePage((Activity) getContext());

        });
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public void onDismiss() {
        super.onDismiss();

    }
}
