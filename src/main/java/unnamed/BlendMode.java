package unnamed;

/** The blend modes of image stages: the word the effect config uses and a name to show. */
public enum BlendMode {
    ADD("add", "Add"), ADDREV("addrev", "Add Reverse"), COLOR("color", "Color"), COLORDODGE("colordodge", "Color Dodge"),
    DARKEN("darken", "Darken"), HARDLIGHT("hardlight", "Hard Light"), LIGHTEN("lighten", "Lighten"), MIX("mix", "Mix"),
    OVERLAY("overlay", "Overlay"), SCREEN("screen", "Screen"), SOFTLIGHT("softlight", "Soft Light"),
    VIVIDLIGHT("vividlight", "Vivid Light");

    private final String enumString;
    private final String blendTypeName;

    BlendMode(String enumString, String blendTypeName) {
        this.enumString = enumString;
        this.blendTypeName = blendTypeName;
    }

    public String getEnumString() {
        return enumString;
    }

    public String getBlendTypeName() {
        return blendTypeName;
    }
}
