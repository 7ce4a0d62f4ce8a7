/*
 * Shows a grid of gallery photos loaded with Glide and keeps a selection set that takes effect in
 * select mode. In select mode a tap toggles the photo and reports whether any photos remain
 * selected. Outside select mode, a tap gives the listener the photo, its view, its position and
 * the file URIs of all photos. Deleting a photo removes it from this list, from the selection and
 * from the gallery manager's images. Its files are deleted only when they lie under the manager's
 * storage directory.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The gallery's grid of photos: a tap opens one, or in select mode toggles its selection. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    public interface Listener {
        void onItemClick(ImageEditState item, ImageView view, int position, ArrayList<Uri> uris);

        void onSelectionChanged(boolean selected);
    }

    private final Activity activity;
    private ArrayList<ImageEditState> items = new ArrayList<>();
    private final ArrayList<ImageEditState> selected = new ArrayList<>();
    private boolean selectMode;
    private boolean showHeader;
    private Listener listener;

    public GalleryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<ImageEditState> items) {
        // The incoming list is copied, and the selection is trimmed to the photos that are still
        // present.
        this.items = new ArrayList<>(items);
        selected.retainAll(this.items);
        notifyDataSetChanged();
    }

    public ArrayList<ImageEditState> imageItems() {
        return items;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            // Leaving select mode clears the selection, so entering it again starts empty.
            selected.clear();
        }
        notifyDataSetChanged();
        // The listener is told the current selection state even when nothing changed.
        if (listener != null) listener.onSelectionChanged(!selected.isEmpty());
    }

    /** The saved files of the selected photos. */
    public ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageEditState state : selected) {
            paths.add(state.filePath);
        }
        return paths;
    }

    /** Removes the photo from the gallery and deletes its files. */
    public void removeItem(ImageEditState item) {
        if (item == null) {
            return;
        }
        delete(item);
        items.remove(item);
        selected.remove(item);
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Each selected photo is removed from both the gallery manager and this list, and the
        // selection is cleared afterwards.
        for (ImageEditState state : new ArrayList<>(selected)) {
            delete(state);
            items.remove(state);
        }
        selected.clear();
        notifyDataSetChanged();
        if (listener != null) listener.onSelectionChanged(false);
    }

    private void delete(ImageEditState state) {
        ImageGalleryManager.getInstance().images.remove(state);
        // Covers the saved image, its .json sidecar and the source image. Null paths are skipped,
        // and a path is deleted only if it starts with the storage directory's path.
        for (String path : new String[]{state.filePath, state.filePath + ".json", state.sourcePath}) {
            if (path != null && path.startsWith(ImageGalleryManager.getInstance().storageDir.getPath())) {
                new File(path).delete();
            }
        }
    }

    private ArrayList<Uri> uris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageEditState state : items) {
            uris.add(Uri.fromFile(new File(state.filePath)));
        }
        return uris;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageEditState state = items.get(position);
        Glide.with(activity).load(new File(state.filePath)).into(holder.image);
        // The check mark shows only in select mode, and only for selected photos.
        holder.check.setVisibility(selectMode && selected.contains(state) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            if (selectMode) {
                // remove returns false when the photo was not selected, so one call either
                // unselects the photo or tells the code to add it.
                if (!selected.remove(state)) {
                    selected.add(state);
                }
                notifyItemChanged(pos);
                if (listener != null) listener.onSelectionChanged(!selected.isEmpty());
            } else if (listener != null) {
                // The URI list is rebuilt from every photo in grid order on each tap, so pos
                // indexes the tapped photo within it.
                listener.onItemClick(state, holder.image, pos, uris());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View check;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.galleryimage);
            check = itemView.findViewById(R.id.gallerycheck);
        }
    }
}
