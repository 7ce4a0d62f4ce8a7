package unnamed;

/** A photo file known by its full path. */
public class PhotoFile {
    private final String fullName;

    public PhotoFile(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
