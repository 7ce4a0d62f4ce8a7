/*
 * Shows a purchase-detail popup, building it on the first show and reusing that same view
 * afterwards. Dismissing hides it without discarding it, so the next show reopens the same
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import galdevio.camera.com.adslib.purchase.xpopup.PurchaseDetailPopupView;

public class PurchaseDetailController {

    public BasePopupView popupView = null;

    public PurchaseDetailController() {

    }

    public boolean isShowing() {
        return popupView != null && popupView.isShow();
    }

    public void show(final Context context, final PurchaseDetailData data) {
        try {
            if (popupView == null) {
                PurchaseDetailPopupView purchaseDetailPopupView = new PurchaseDetailPopupView(context);
                purchaseDetailPopupView.setCallback(data);
                // The context must be an Activity; otherwise the cast throws, the error is
                // reported and popupView stays null.
                int height = DisplayUtils.getDisplayMetrics((Activity) context).heightPixels;
                PopupOptions.PopupBuilder builder = new PopupOptions.PopupBuilder(context);
                builder.maxHeight(height);
                // Touches outside the popup do not close it.
                builder.dismissOnTouchOutside(Boolean.FALSE);
                builder.asCustom(purchaseDetailPopupView);
                popupView = purchaseDetailPopupView;
            }
            popupView.show();
        } catch (Throwable e) {
            // Failures are reported here instead of being propagated to the caller.
            ErrorReporter.reportError(e);
        }
    }

    public void dismiss() {
        try {
            if (popupView != null) {
                // close the popup
                popupView.dismiss();
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }
}
