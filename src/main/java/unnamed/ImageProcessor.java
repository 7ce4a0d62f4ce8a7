package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** GPUImage under the app's name: resetImage clears the image. */
public class ImageProcessor extends GPUImage {
    public ImageProcessor(Context context) {
        super(context);
    }

    public void resetImage() {
        deleteImage();
    }
}
