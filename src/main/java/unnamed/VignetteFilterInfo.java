/*
 * A filter description for a vignette overlay, carrying the same content and path fields as
 * FilterInfo.
 */
package unnamed;

/** A vignette overlay. */
public class VignetteFilterInfo extends FilterInfo {
    public VignetteFilterInfo(String infoContent, String path) {
        // Both values go to FilterInfo unchanged.
        super(infoContent, path);
    }
}
