package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage's filter under the app's name. */
public class ImageFilter2 extends GPUImageFilter {
}
