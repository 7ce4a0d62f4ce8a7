package unnamed;

import com.yanzhenjie.album.mvp.BasePresenter;

/** What the album's camera bar asks its screen for. */
public interface AlbumBarHost extends BasePresenter {
    void takePicture();

    void recordVideo();
}
