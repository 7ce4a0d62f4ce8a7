package unnamed;

import java.util.ArrayList;

/** What the purchase dialog shows, and what buying does. */
public interface PurchaseDetailData {
    void onPurchaseClick();

    ArrayList<String> getImageList();

    String getContent();
}
