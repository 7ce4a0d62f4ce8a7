package unnamed;

/** How a guide highlights a view. */
public class HighlightShape {
    public enum Shape {
        CIRCLE, RECTANGLE
    }
}
