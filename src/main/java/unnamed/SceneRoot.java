package unnamed;

import android.view.ViewGroup;

import androidx.transition.Scene;

/** A transition scene over a layout, under the app's name. */
public class SceneRoot extends Scene {
    public SceneRoot(ViewGroup sceneRoot) {
        super(sceneRoot);
    }
}
