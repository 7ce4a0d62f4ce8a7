/*
 * A card configured from XML attributes that shows an image and a description. When the
 * purchaseIsFilter attribute is true, it also shows a horizontal list of filter thumbnails that
 * Glide loads from string sources. Each constructor inflates the layout before applying
 * attributes, because applyAttributes writes into the views that initViews looks up. Callers fill
 * the thumbnail list with setDataList, replace the text with setDataContent, and can call
 * scrollToEnd to glide to the last thumbnail.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.AdLayouts;
import unnamed.AdViewIds;
import unnamed.SpeedScroller;
import unnamed.StyleableIds;

public class PurchaseDetailItemView extends ConstraintLayout {
    public PurchaseDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public PurchaseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    /**
     * A text resource id takes precedence over a plain text attribute; with neither set, the
     * layout's own text stays. A missing image id reads as 0 and keeps the layout's image. The
     * text color defaults to opaque white, 0xffffffff.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.PurchaseDetailItemView);
        int purchaseImage = typedArray.getResourceId(StyleableIds.PurchaseDetailItemView_purchaseImage, 0);

        String purchaseDesc = typedArray.getString(StyleableIds.PurchaseDetailItemView_purchaseText);
        int purchaseDescId = typedArray.getResourceId(StyleableIds.PurchaseDetailItemView_purchaseTextId, 0);
        int purchaseTextColor = typedArray.getColor(StyleableIds.PurchaseDetailItemView_purchaseTextColor, 0xffffffff);
        boolean isFilter = typedArray.getBoolean(StyleableIds.PurchaseDetailItemView_purchaseIsFilter, false);
        // Every value is copied into a local before recycling, since a recycled TypedArray must
        // not be read again.
        typedArray.recycle();

        if (purchaseImage > 0) {
            this.purchaseImage.setImageResource(purchaseImage);
        }

        if (purchaseDescId > 0) {
            this.purchaseText.setText(purchaseDescId);
        } else if (purchaseDesc != null) {
            this.purchaseText.setText(purchaseDesc);
        }

        purchaseText.setTextColor(purchaseTextColor);

        //filter set
        if (isFilter) {
            filterList.setVisibility(VISIBLE);
        } else {
            filterList.setVisibility(GONE);
        }
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(AdLayouts.view_purchasedetail_item, this, true);
        purchaseImage = rootView.findViewById(AdViewIds.purchaseimageview);
        purchaseText = rootView.findViewById(AdViewIds.purchasetextview);
        purchaseCard = rootView.findViewById(AdViewIds.purchasecardview);
        filterList = rootView.findViewById(AdViewIds.filterdetaillistview);

        // The adapter starts with an empty list, so the list shows nothing until setDataList is
        // called.
        filterAdapter = new FilterAdapter();
        filterList.setAdapter(filterAdapter);

        // 设置样式为HORIZONTAL
        filterLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SpeedScroller scroller = new SpeedScroller(recyclerView.getContext()){
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        filterList.setLayoutManager(filterLayoutManager);

        // Stays hidden unless applyAttributes finds purchaseIsFilter set to true.
        filterList.setVisibility(GONE);
    }

    public ImageView purchaseImage;
    public TextView purchaseText;
    public LinearLayoutManager filterLayoutManager;
    public CardView purchaseCard;
    public RecyclerView filterList;
    public FilterAdapter filterAdapter;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterImage;
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            filterImage = itemView.findViewById(AdViewIds.imageview);
        }
    }

    /**
     * Each item is a string that Glide loads into one thumbnail, and the item count is the list
     * size.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
        public ArrayList<String> items = new ArrayList<>();
        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            Glide.with(getContext()).load(items.get(position)).into(holder.filterImage);
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterViewHolder(LayoutInflater.from(getContext()).inflate(AdLayouts.view_purchasedetail_filter_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list are
         * what the adapter reads.
         */
        public void setItems(ArrayList<String> items) {
            this.items = items;
        }
    }

    public void scrollToEnd() {
        // Guards the empty list, where the last index would be -1; with 5 items it scrolls to
        // position 4.
        if (filterAdapter.getItemCount() > 0) {
            filterList.smoothScrollToPosition(filterAdapter.getItemCount() - 1);
        }
    }

    public void setDataContent(String content) {
        purchaseText.setText(content);
    }

    public void setDataContent(int resId) {
        purchaseText.setText(resId);
    }

    public void setDataList(ArrayList<String> list) {
        filterAdapter.setItems(list);
    }
}
