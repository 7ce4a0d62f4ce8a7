package unnamed;

/** The album screen that a presenter drives. */
public interface AlbumView {
}
