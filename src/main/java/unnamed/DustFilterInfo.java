package unnamed;

/** A dust and scratch overlay. */
public class DustFilterInfo extends FilterInfo {
    public DustFilterInfo(String infoContent, String path) {
        super(infoContent, path);
    }
}
