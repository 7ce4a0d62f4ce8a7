/*
 * Binds a list of RatioItems to TextViews built in code, with each ratio's name under a top icon.
 * The selected index comes from ChoiceAdapter. onChosen is the override through which a pick is
 * reported here: it hands the item and its position to the listener, if one is set.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The crop screen's ratio list: icon and label per ratio, the picked one highlighted. */
public class RatioAdapter extends ChoiceAdapter<RatioAdapter.Holder> {
    public interface OnRatioSelectedListener {
        void onRatioSelected(RatioItem ratioItem, int position);
    }

    private ArrayList<RatioItem> items = new ArrayList<>();
    private OnRatioSelectedListener listener;

    /**
     * The first ratio starts selected, so item 0 shows its selected icon before any tap.
     */
    public RatioAdapter() {
        selected = 0;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(ArrayList<RatioItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnRatioSelectedListener(OnRatioSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xFFEEEEEE);
        // The icon-to-text gap is half the padding; if dpToPx returns 16, the gap is 8.
        int pad = DisplayUtils.dpToPx(parent.getContext(), 8);
        label.setPadding(pad, pad, pad, pad);
        label.setCompoundDrawablePadding(pad / 2);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RatioItem item = items.get(position);
        TextView label = (TextView) holder.itemView;
        label.setText(item.name);
        // Only the top drawable is set, with 0 for the other three sides. The row whose position
        // equals selected gets iconSel, and every other row gets icon.
        label.setCompoundDrawablesWithIntrinsicBounds(0, position == selected ? item.iconSel : item.icon, 0, 0);
        bindChoice(holder);
    }

    @Override
    protected void onChosen(int position) {
        // With no listener set, a choice is not reported anywhere.
        if (listener != null) listener.onRatioSelected(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
