/*
 * Keeps one shared, lazily made list of the gallery's photos, rebuilt from disk by scanning a
 * gallery folder under the app's files directory. On its first call, getInstance creates the
 * manager and runs init with the application context, which makes the folder and fills images.
 * Each jpg or png found becomes an ImageEditState, read from its json beside the photo or made
 * fresh when that fails. saveEditState writes a state's json and then rescans, so images is
 * replaced by a new list rather than edited in place.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * The app's gallery: the photos in its gallery folder, each with the edit state saved beside it
 * (the photo's name + ".json"), newest first.
 */
public class ImageGalleryManager {
    private static ImageGalleryManager instance;
    public File storageDir;
    public ArrayList<ImageEditState> images = new ArrayList<>();
    private final Gson gson = new Gson();

    /**
     * Synchronized so two threads cannot both see null and build two managers; other callers wait
     * until init has finished.
     */
    public static synchronized ImageGalleryManager getInstance() {
        if (instance == null) {
            instance = new ImageGalleryManager();
            instance.init(BaseApplication.appContext);
        }
        return instance;
    }

    public void init(Context context) {
        storageDir = new File(context.getFilesDir(), "gallery");
        // The result of mkdirs is ignored; if the folder still does not exist, listFiles returns
        // null and loadImages gives an empty list.
        storageDir.mkdirs();
        images = loadImages();
    }

    public PathConfig getPathConfig() {
        return new PathConfig(storageDir.getAbsolutePath());
    }

    /** Saves the state beside its photo and puts it first in the list. */
    public void saveEditState(Context context, ImageEditState state) {
        try (Writer writer = new FileWriter(state.filePath + ".json")) {
            gson.toJson(state, writer);
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
        images = loadImages();
    }

    private ArrayList<ImageEditState> loadImages() {
        ArrayList<ImageEditState> list = new ArrayList<>();
        // The extension test ignores case, so IMG.JPG counts; the .json files end in .json and are
        // never picked up as photos.
        File[] files = storageDir.listFiles((dir, name) -> {
            String lower = name.toLowerCase();
            return lower.endsWith(".jpg") || lower.endsWith(".png");
        });
        if (files == null) {
            return list;
        }
        // Comparing b to a reverses the natural order, so modification times 100 and 200 come out
        // as [200, 100], newest first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            ImageEditState state = null;
            File json = new File(file.getPath() + ".json");
            if (json.exists()) {
                try (Reader reader = new FileReader(json)) {
                    state = gson.fromJson(reader, ImageEditState.class);
                } catch (Throwable e) {
                    ErrorReporter.reportError(e);
                }
            }
            // A missing json, a read error or a parse that yields null all end here, with the
            // photo itself as the source.
            if (state == null) {
                state = ImageEditState.obtain();
                state.sourcePath = file.getPath();
            }
            // Always reset to the file just found, replacing whatever path the json held.
            state.filePath = file.getPath();
            list.add(state);
        }
        return list;
    }

    /** Where the gallery keeps its files. */
    public static class PathConfig {
        private final String imageFolderPath;

        PathConfig(String imageFolderPath) {
            this.imageFolderPath = imageFolderPath;
        }

        public String getImageFolderPath() {
            return imageFolderPath;
        }
    }
}
