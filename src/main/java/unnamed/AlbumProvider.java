package unnamed;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.bumptech.glide.Glide;

/** Loads the album picker's thumbnails and previews through the app's image loader. */
public class AlbumProvider implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
