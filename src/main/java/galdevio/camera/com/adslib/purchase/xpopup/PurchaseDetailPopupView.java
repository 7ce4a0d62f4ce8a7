/*
 * A bottom popup offering the all-lock purchase. Its button shows the unlock_forever string filled
 * with the stored all-lock price, and a PurchaseDetailItemView shows content text and a thumbnail
 * list from the PurchaseDetailData passed to setCallback. The button only forwards clicks to that
 * data's onPurchaseClick, reporting any error instead of throwing it. D reads detailData to fill
 * the card, so setCallback has to come before D runs.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import unnamed.AdLayouts;
import unnamed.AdViewIds;
import unnamed.ErrorReporter;
import unnamed.PurchaseDetailData;
import unnamed.ResourceIds2;
import unnamed.UnlockManager;

public class PurchaseDetailPopupView extends BottomPopupView {
    public PurchaseDetailPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return AdLayouts.xpopup_purchasedetail;
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 85% of the screen height in pixels; a screen 2000 px tall gives 1700.
        return (int) ( getResources().getDisplayMetrics().heightPixels * .85f);
    }

    public PurchaseDetailData detailData;

    @Override
    public void D() {
        super.D();
        // detailView and itemView are found by the same id, so the list and the text go to one
        // card; itemView is kept in a field because H uses it.
        PurchaseDetailItemView detailView = findViewById(AdViewIds.filtercardview);
        final Button purchaseButton = findViewById(AdViewIds.purchasebutton);
        purchaseButton.setText(String.format(getResources().getString(ResourceIds2.unlock_forever), UnlockManager.getAllLockPrice(getContext(), "$1.49")));

        purchaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (detailData != null) {
                        detailData.onPurchaseClick();
                    }
                } catch (Throwable e) {
                    ErrorReporter.reportError(e);
                }
            }
        });

        itemView = findViewById(AdViewIds.filtercardview);

        if (detailData != null) {
            if (detailData.getImageList() != null) {
                itemView.setDataList(detailData.getImageList());
            }
            if (detailData.getContent() != null) {
                detailView.setDataContent(detailData.getContent());
            }
        }
    }

    @Override
    public void G() {
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void H() {
        super.H();
        // Scrolls the thumbnail list to its last item, using the itemView that D stored.
        itemView.scrollToEnd();
    }

    public PurchaseDetailItemView itemView;

    public void setCallback(PurchaseDetailData address) {
        this.detailData = address;
    }
}
