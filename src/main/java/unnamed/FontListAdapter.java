/*
 * Shows each font as a centered sample date drawn in that typeface, with the chosen row in a
 * highlight color and the others in a light one. When a row is chosen, ChoiceAdapter's onChosen
 * hook passes that font's asset path to the delegate.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The date stamp's fonts (asset paths), each shown in its own face; a tap reports the font. */
public class FontListAdapter extends ChoiceAdapter<FontListAdapter.Holder> {
    private final ArrayList<String> fonts;
    private WatermarkDelegate delegate;

    public FontListAdapter(ArrayList<String> fonts) {
        this.fonts = fonts;
    }

    public void setDelegate(WatermarkDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(18);
        // Ten dp of padding on every side, converted to pixels so the spacing looks the same
        // across screen densities.
        int pad = DisplayUtils.dpToPx(parent.getContext(), 10);
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView label = (TextView) holder.itemView;
        label.setText("98 11 23");
        label.setTextColor(position == selected ? 0xFFFFC107 : 0xFFEEEEEE);
        // The typeface is loaded from the asset on every bind. A missing or unreadable asset is
        // reported instead of thrown, so one bad font does not stop the list from binding.
        try {
            label.setTypeface(Typeface.createFromAsset(label.getContext().getAssets(), fonts.get(position)));
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
        bindChoice(holder);
    }

    @Override
    protected void onChosen(int position) {
        // With no delegate set, the choice is dropped.
        if (delegate != null) delegate.onFontSelected(fonts.get(position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
