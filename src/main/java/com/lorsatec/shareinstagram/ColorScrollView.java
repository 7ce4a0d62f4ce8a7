/*
 * Turns touches on a grid of color cells into color picks for a listener. The constructors inflate
 * the layout and find the container whose bounds decide which touches count. The caller must fill
 * colors, itemWidth, itemHeight and columnCount before touches arrive. onTouchEvent reports touch
 * down and release to the listener. For each down or move inside the container, it maps the point
 * to a row-major index into colors and reports that item's color.
 */
package com.lorsatec.shareinstagram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.ColorItem;
import unnamed.ViewIds;

public class ColorScrollView extends FrameLayout {
    /**
     * Colors in row-major order, where index 0 is the top-left cell; the list must be non-null
     * when a touch lands in the container.
     */
    public List<ColorItem> colors;


    /**
     * Its left, right, top and bottom decide whether a touch counts as inside the grid.
     */
    public FrameLayout colorContainer;


    /**
     * Cell size in pixels and cells per row; the index math divides by both sizes, so they must be
     * above zero before any touch reaches the container.
     */
    public int itemWidth = 0;
    public int columnCount = 0;
    public int itemHeight = 0;


    /**
     * Callbacks fired from onTouchEvent: one on down, one color per in-grid down or move, and one
     * on release, cancel or any other action.
     */
    public interface ColorSelectorListener {
        void onColorSelected(int color); //若拖动，这会回调

        void onTouchUp();

        void onTouchDown();
    }

    public ColorSelectorListener listener;


    public ColorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ColorScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }


    /**
     * Attaches the layout to this view itself, so colorContainer is found among this view's own
     * children; both constructors call it, so the container exists before any touch.
     */
    public final void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.camerafilter.analogfilter.canoncam.R.layout.view_color_scroll, this, true);
        colorContainer = findViewById(ViewIds.layout_color_container);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Start outside the grid; only down and move set real coordinates, so release, cancel and
        // other actions never select a color.
        float touchX = -1;
        float touchY = -1;

        // Masking with 0xff drops the pointer index, the same as getActionMasked, so
        // secondary-pointer down and up fall into the default case.
        int action = (event.getAction()) & 0xff;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getX();
                touchY = event.getY();
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (listener != null) {
                    listener.onTouchUp();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchX = event.getX();
                touchY = event.getY();
                break;
            }
            // Pointer down and up and any other masked action are handled as a release.
            default: {
                if (listener != null) {
                    listener.onTouchUp();
                }
                touchX = -1;
                touchY = -1;
                break;
            }
        }

        int scrollViewLeft = colorContainer.getLeft();
        int scrollViewRight = colorContainer.getRight();
        int scrollViewtop = colorContainer.getTop();
        int scrollViewbottom = colorContainer.getBottom();
        boolean isTouchInScrollView = //若点击事件，是在scrollview内部，则touch的x,y是在scrollview内部宽高内的值！
                touchX >= 0 && (touchX >= scrollViewLeft) && (touchX <= scrollViewRight) && (touchY >= scrollViewtop) && (touchY <= scrollViewbottom);


        if ((touchX >= 0) && (isTouchInScrollView)) {
            int selectedColor;
            if (colors.size() == 0) {
                //do nothing
            } else {
                // Row times columnCount plus column. Example: itemWidth 50, itemHeight 50,
                // columnCount 5 and a touch at (120, 70) give row 1 and column 2, so the index is
                // 1 * 5 + 2 = 7.
                int position = (int) touchY / itemHeight * columnCount + (int) (touchX / itemWidth);// 计算在表格中的位置，看是最后列还是中间列
                if (position >= colors.size()) {
                    // If clicked in right end empty cell
                    // 点击到了最后一列，但是这一列有空白,返回最后一列
                    position -= (int) (scrollViewRight - touchX) / itemWidth;
                    // Continuing the example with 6 colors and a right edge of 250: (250 - 120) /
                    // 50 = 2 cells lie to the right, so 7 becomes 5, which is in range; any index
                    // still too high is clamped to the last color.
                    if (position >= colors.size()) {
                        position = colors.size() - 1;
                    }
                }
                if (position < colors.size()) {
                    selectedColor = colors.get(position).getColor();
                    if (listener != null) {
                        listener.onColorSelected(selectedColor);
                    }
                }
            }
        }
        // Consumes every event, so the rest of the gesture, including moves and the release, keeps
        // arriving here.
        return true;
    }


    /**
     * Used to set the on color selected listener for this view
     *
     * @param l the multi color selector listener
     */
    public void setOnMultyColorSelectorLisener(ColorSelectorListener l) {

        this.listener = l;
    }


}
