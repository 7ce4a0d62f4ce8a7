/*
 * Collects pages and settings through chained calls. build then returns a handle whose show adds a
 * full-screen layer over the activity's content view, and whose dismiss removes the layer and
 * notifies the listener. Only the first added page is shown. Its layout is inflated into the
 * layer, and its listener receives that view and the handle. The layer is tagged with the page
 * string, dims everything behind it, and cuts a clear circle or rectangle around the page's
 * highlighted view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A first-run guide over the activity: a dimmed layer with a hole around each highlighted view and
 * the page's layout on top, shown one page at a time until it is dismissed.
 */
public class GuideDialogBuilder {
    public interface OnDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final ArrayList<GuideViewBuilder> pages = new ArrayList<>();
    private String page = "";
    private OnDismissListener onDismissListener;

    private GuideDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideDialogBuilder create(Activity activity) {
        return new GuideDialogBuilder(activity);
    }

    public GuideDialogBuilder setPage(String page) {
        this.page = page;
        return this;
    }

    public GuideDialogBuilder setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public GuideDialogBuilder add(GuideViewBuilder builder) {
        pages.add(builder);
        return this;
    }

    public GuideDialogHandle build() {
        return new GuideDialogHandle() {
            private GuideLayer layer;

            @Override
            public void show() {
                // show does nothing while a layer is already showing or when no page was added, so
                // repeated calls never stack layers.
                if (layer != null || pages.isEmpty()) {
                    return;
                }
                GuideViewBuilder first = pages.get(0);
                layer = new GuideLayer(activity, first);
                layer.setTag(page);
                ViewGroup content = activity.findViewById(android.R.id.content);
                // A value of -1 is MATCH_PARENT, so the layer covers the whole content area.
                content.addView(layer, new ViewGroup.LayoutParams(-1, -1));
                // With no layout id, the listener is handed the layer itself.
                View pageView = first.layoutId == 0 ? layer
                        : LayoutInflater.from(activity).inflate(first.layoutId, layer, true);
                if (first.listener != null) {
                    first.listener.onGuideViewShown(pageView, this);
                }
            }

            @Override
            public void dismiss() {
                if (layer == null) {
                    return;
                }
                ((ViewGroup) layer.getParent()).removeView(layer);
                // Clearing the reference lets show add a layer again, and makes a second dismiss
                // do nothing.
                layer = null;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        };
    }

    /** The dimmed layer with a hole around the highlighted view. */
    static class GuideLayer extends FrameLayout {
        private final GuideViewBuilder page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(Activity activity, GuideViewBuilder page) {
            super(activity);
            this.page = page;
            // ViewGroups skip onDraw by default, so without this call neither the dim nor the hole
            // would draw. Being clickable makes the layer take taps instead of the views under it.
            setWillNotDraw(false);
            setClickable(true);
            // A software layer gives the view its own buffer, so the CLEAR paint erases the dim to
            // transparent within that buffer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB0000000);
            View target = page.highlightView;
            // A target that has not been laid out has width zero and gets no hole.
            if (target != null && target.getWidth() > 0) {
                int[] mine = new int[2];
                int[] theirs = new int[2];
                getLocationInWindow(mine);
                target.getLocationInWindow(theirs);
                // Subtracting the two window positions places the hole in the layer's own
                // coordinates.
                float left = theirs[0] - mine[0], top = theirs[1] - mine[1];
                if (page.shape == HighlightShape.Shape.CIRCLE) {
                    // The circle is centered on the target, with a radius of half its longer side:
                    // a 100 by 60 view gets radius 50.
                    canvas.drawCircle(left + target.getWidth() / 2f, top + target.getHeight() / 2f,
                            Math.max(target.getWidth(), target.getHeight()) / 2f, clear);
                } else {
                    canvas.drawRect(left, top, left + target.getWidth(), top + target.getHeight(), clear);
                }
            }
        }
    }
}
