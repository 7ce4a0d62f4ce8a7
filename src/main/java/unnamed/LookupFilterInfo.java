package unnamed;

/** A colour filter: a lookup table image. The "ORI" entry stands for the original image. */
public class LookupFilterInfo extends FilterInfo {
    public String type;

    public LookupFilterInfo(String infoContent, String type, String path) {
        super(infoContent, path);
        this.type = type;
    }
}
