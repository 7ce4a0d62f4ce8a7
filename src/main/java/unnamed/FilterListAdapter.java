/*
 * Binds each filter entry to a row showing its name and a preview. The preview is loaded by Glide
 * from the asset path, or is a fixed drawable when the path is empty. A tap moves the selection
 * mark, scrolls the list to that row and then tells the listener. selectPosition on its own moves
 * the mark without telling the listener. The selected index starts at the first entry.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The horizontal filter list: a preview and a name per filter, the picked one marked. */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<BitmapSource> items;
    private final RecyclerView recyclerView;
    private FilterItemListener itemListener;
    private int selectedPosition = 0;

    public FilterListAdapter(Activity activity, ArrayList<BitmapSource> items, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void setItemListener(FilterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** Marks the entry as picked without telling the listener. */
    public void selectPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // The old and the new rows are both redrawn, so the old row loses its mark and the new one
        // gains it. If they are the same row, it is refreshed twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every item must be a LookupFilterInfo; any other BitmapSource here throws
        // ClassCastException.
        LookupFilterInfo info = (LookupFilterInfo) items.get(position);
        holder.name.setText(info.infoContent);
        if (info.path.isEmpty()) {
            holder.image.setImageResource(R.drawable.lorigin);
        } else {
            Glide.with(activity).asBitmap().load("file:///android_asset/" + info.path).into(holder.image);
        }
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind time, because
            // rows can move after binding. A negative value means the row is no longer in the
            // adapter.
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            selectPosition(pos);
            recyclerView.smoothScrollToPosition(pos);
            if (itemListener != null) {
                itemListener.onItemSelected(items.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filterimage);
            name = itemView.findViewById(R.id.filtername);
        }
    }
}
