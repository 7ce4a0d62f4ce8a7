/*
 * Collects one guide page's settings through chained setters, each returning the same builder. The
 * fields are package-visible, so other classes in this package can read them directly. The shape
 * stays CIRCLE unless highlight is called.
 */
package unnamed;

import android.view.View;

/** One guide page: the view it points at, its layout and its listener. */
public class GuideViewBuilder {
    View highlightView;
    HighlightShape.Shape shape = HighlightShape.Shape.CIRCLE;
    int layoutId;
    GuideViewListener listener;

    public static GuideViewBuilder create() {
        return new GuideViewBuilder();
    }

    public GuideViewBuilder highlight(View view, HighlightShape.Shape shape) {
        highlightView = view;
        this.shape = shape;
        return this;
    }

    public GuideViewBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public GuideViewBuilder setListener(GuideViewListener listener) {
        this.listener = listener;
        return this;
    }
}
