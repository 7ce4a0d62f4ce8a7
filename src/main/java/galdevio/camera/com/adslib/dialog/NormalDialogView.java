/*
 * A centered XPopup dialog whose title, body, button label and button link come from the shared
 * AdConfigManager instance. The F override calls the superclass first, then looks up the views and
 * copies in each config string that is non-empty; an empty string leaves the layout's own
 * visibility and text in place. The close view dismisses the dialog, while the main button opens
 * the configured URL and leaves the dialog open.
 */
package galdevio.camera.com.adslib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.AdClickHandler;
import unnamed.AdConfigManager;
import unnamed.AdLayouts;
import unnamed.AdViewIds;

public class NormalDialogView
        extends CenterPopupView
{
    public ConstraintLayout constraintLayout;
    @Override
    public int getImplLayoutId() {
        // Layout inflated as the popup body; it must contain every id looked up in F, because the
        // findViewById results are used directly.
        return AdLayouts.dlg_normal_root;
    }

    public NormalDialogView(Context context)
    {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();

    }

    @Override
    public int getPopupHeight() {
        // Returns 0 for both popup height and width; max height and width are left to the
        // superclass.
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void F() {
        super.F();
        // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
        constraintLayout = findViewById(AdViewIds.constraintLayout);
        TextView titleTextView = findViewById(AdViewIds.text_title);
        // Title and content views are shown only when their config string is non-empty; with an
        // empty string the view keeps whatever visibility the layout gives it.
        if (AdConfigManager.getInstance().rootDialogTitle.length() > 0) {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(AdConfigManager.getInstance().rootDialogTitle);
        }
        TextView contentTextView = findViewById(AdViewIds.text_content);
        if (AdConfigManager.getInstance().rootDialogContent.length() > 0) {
            contentTextView.setVisibility(VISIBLE);
            contentTextView.setText(AdConfigManager.getInstance().rootDialogContent);
        }
        View closeImgView = findViewById(AdViewIds.tv_close);
        closeImgView.setOnClickListener( v -> dismiss());
        TextView btnGooglePlay = findViewById(AdViewIds.btn_googleplay);
        if (AdConfigManager.getInstance().rootDialogButtonText.length() > 0)
            btnGooglePlay.setText(AdConfigManager.getInstance().rootDialogButtonText);
        btnGooglePlay.setOnClickListener( v -> {
            // A null or empty URL makes the click do nothing; the dialog is not dismissed in
            // either case.
            if(AdConfigManager.getInstance().rootDialogButtonUrl!= null && AdConfigManager.getInstance().rootDialogButtonUrl.length() > 0 )
            {
                AdClickHandler.openUrl(AdConfigManager.getInstance().rootDialogButtonUrl, getContext());
            }
        });

    }

    @Override
    public void x() {
        super.x();
    }



    @Override
    public void w() {
        super.w();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
