/*
 * Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView) as the app's modified copy
 * names it: F() is its creation hook, x() and w() its show and dismiss hooks. See BasePopupView.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        F();
    }

    @Override
    protected void onShow() {
        x();
    }

    @Override
    protected void onDismiss() {
        w();
    }
}
