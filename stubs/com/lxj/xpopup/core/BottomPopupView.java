/*
 * Stand-in for XPopup's bottom sheet popup (com.lxj.xpopup.core.BottomPopupView) as the app's modified
 * copy names it: D() is its creation hook, H() and G() its show and dismiss hooks. See BasePopupView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate() {
        D();
    }

    @Override
    protected void onShow() {
        H();
    }

    @Override
    protected void onDismiss() {
        G();
    }
}
