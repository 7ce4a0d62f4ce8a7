/*
 * Declares callbacks for building a path from a moveTo and curve commands, each given as float
 * values.
 */
package unnamed;

public interface PathBuilder {
    void moveTo(float x, float y);

    void curveTo(float f, float f2, float f3);

    void cubicTo(float f, float f2, float f3, float f4);
}
