/*
 * Loads one AlbumFile through the AlbumLoader off the main thread, calling the Listener's onStart
 * before loading and passing the result to onResult afterwards.
 */
package unnamed;

import android.os.AsyncTask;

import com.yanzhenjie.album.AlbumFile;

/**
 * 加载相册中的资源的异步任务
 */
public class AlbumLoadTask extends AsyncTask<String, Void, AlbumFile> {

    public AlbumLoader loader;
    public Listener listener;

    public AlbumLoadTask(AlbumLoader loader, Listener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public AlbumFile doInBackground(String... paths) {
        // Only the first path is loaded and any extra paths are ignored.
        return loader.load(paths[0]);
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public void onPostExecute(AlbumFile value) {
        // AsyncTask skips this step if the task is cancelled, so onResult then never runs.
        listener.onResult(value);
    }

    /**
     * 监听任务执行前后的行为
     */
    public interface Listener {

        void onStart();

        void onResult(AlbumFile value);
    }

}
