package unnamed;

/** A light leak overlay. */
public class LightLeakFilterInfo extends FilterInfo {
    public LightLeakFilterInfo(String infoContent, String path) {
        super(infoContent, path);
    }
}
