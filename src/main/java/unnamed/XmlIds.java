package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The app's XML resources. */
public final class XmlIds {
    /**
     * Id of the XML file holding the remote configuration defaults.
     */
    public static final int remote_config_defaults = R.xml.remote_config_defaults;

    private XmlIds() {
    }
}
