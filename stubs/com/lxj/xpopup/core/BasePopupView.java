/*
 * Stand-in for XPopup's base popup (com.lxj.xpopup.core.BasePopupView), with its hooks (D, F, G, H, w, x)
 * as the app's modified copy names them, which no registry serves. The popup is laid over the activity's
 * content, its layout inflated on first show.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public class BasePopupView extends FrameLayout {
    protected final FrameLayout container;
    private boolean created;
    private boolean showing;
    protected boolean dismissOnTouchOutside = true;
    protected int maxHeight;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        setBackgroundColor(0x99000000);
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The builder's options. */
    public void setMaxHeight(int maxHeight, boolean dismissOnTouchOutside) {
        this.maxHeight = maxHeight;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getPopupWidth() {
        return 0;
    }

    public int getPopupHeight() {
        return 0;
    }

    /**
     * Returns null, and show and dismiss never use an animator, so the popup appears and vanishes
     * at once, whereas XPopup animates popups in and out by default.
     */
    public PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void D() {
    }

    public void F() {
    }

    public void G() {
    }

    public void H() {
    }

    public void w() {
    }

    public void x() {
    }

    /** Shows the popup. */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || showing) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            }
            container.setClickable(true);
            int width = getPopupWidth() > 0 ? getPopupWidth() : getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            LayoutParams params = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
            addView(container, params);
            onCreate();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Whether the popup shows. */
    public boolean isShow() {
        return showing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            container.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
