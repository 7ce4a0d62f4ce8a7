/*
 * Draws one drawable as a band on a chosen side of a view, from the view's layout edges widened by
 * the insets. Each method sets the shared drawable's bounds and draws at once, so the calls can
 * come in any order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class MarginDrawable {
    public final Drawable drawable;
    public final int horizontalInset;
    public final int verticalInset;

    public MarginDrawable(Drawable drawable, int horizontalInset, int verticalInset) {
        this.drawable = drawable;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }

    /**
     * For a view at left 10, top 20, right 110, bottom 70 with insets 5 and 4, the top band spans
     * 5,16 to 115,20.
     */
    public void drawTop(View view, Canvas canvas) {
        int left = view.getLeft() - this.horizontalInset;
        int top = view.getTop() - this.verticalInset;
        int right = view.getRight() + this.horizontalInset;
        int bottom = top + this.verticalInset;
        this.drawable.setBounds(left, top, right, bottom);
        this.drawable.draw(canvas);
    }

    /**
     * In that example the right band spans 110,16 to 115,74: it lies outside the right edge and
     * extends past both ends by the vertical inset.
     */
    public void drawRight(View view, Canvas canvas) {
        int left = view.getRight();
        int top = view.getTop() - this.verticalInset;
        int right = left + this.horizontalInset;
        int bottom = view.getBottom() + this.verticalInset;
        this.drawable.setBounds(left, top, right, bottom);
        this.drawable.draw(canvas);
    }

    public void drawBottom(View view, Canvas canvas) {
        int left = view.getLeft() - this.horizontalInset;
        int top = view.getBottom();
        int right = view.getRight() + this.horizontalInset;
        int bottom = top + this.verticalInset;
        this.drawable.setBounds(left, top, right, bottom);
        this.drawable.draw(canvas);
    }

    /**
     * In the same example the left band spans 5,16 to 10,74, mirroring the right band.
     */
    public void drawLeft(View view, Canvas canvas) {
        int left = view.getLeft() - this.horizontalInset;
        int top = view.getTop() - this.verticalInset;
        int right = left + this.horizontalInset;
        int bottom = view.getBottom() + this.verticalInset;
        this.drawable.setBounds(left, top, right, bottom);
        this.drawable.draw(canvas);
    }
}
