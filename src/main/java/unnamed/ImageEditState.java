package unnamed;

/**
 * One photo of the app's gallery: the source image (the unfiltered capture or an imported photo),
 * the saved filtered file and the filter settings that made it.
 */
public class ImageEditState {
    public FilterSettings filterSettings;
    public String configString = "";
    public String filterLutPath = "";
    public String filterLightLeakPath = "";
    public String filterGrainPath = "";
    public float filterContrast = 1;
    public String sourcePath;
    public String filePath;

    public static ImageEditState obtain() {
        return new ImageEditState();
    }
}
