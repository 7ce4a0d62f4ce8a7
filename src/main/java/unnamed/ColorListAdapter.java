/*
 * Shows colours as round swatches built in code, with no layout file. ChoiceAdapter tracks the
 * picked position: binding draws that swatch with a thick amber ring and the others with a thin
 * grey one. A tap passes the colour to the WatermarkDelegate if one is set.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The date stamp's colour swatches; a tap reports the colour, the picked one is framed. */
public class ColorListAdapter extends ChoiceAdapter<ColorListAdapter.Holder> {
    private final ArrayList<Integer> colors;
    private WatermarkDelegate delegate;

    public ColorListAdapter(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public void setDelegate(WatermarkDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // Each swatch is 36 dp square, with a sixth of that as a margin on every side; for
        // example, if size comes out as 108 px, each margin is 18 px. The division is integer, so
        // remainders are dropped.
        int size = DisplayUtils.dpToPx(parent.getContext(), 36);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        swatch.setLayoutParams(params);
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(colors.get(position));
        // Stroke widths are raw pixels, not dp, so the ring looks thinner on denser screens.
        dot.setStroke(position == selected ? 6 : 2, position == selected ? 0xFFFFC107 : 0xFF9E9E9E);
        holder.itemView.setBackground(dot);
        // The listener is set again on each bind but reads the holder's position at tap time, so
        // recycled holders report the right item.
        bindChoice(holder);
    }

    @Override
    protected void onChosen(int position) {
        // Without a delegate, a tap still moves the selection but reports nothing.
        if (delegate != null) delegate.onColorSelected(colors.get(position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
