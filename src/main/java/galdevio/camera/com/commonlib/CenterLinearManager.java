/*
 * Linear layout manager whose smooth scrolls end with the target item centered in the list rather
 * than flush with an edge. Each smoothScrollToPosition call builds a new CenterSmoothScroller,
 * which overrides the fit offset to align centers and sets a scroll pace tied to screen density.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpeedScroller;

public class CenterLinearManager extends LinearLayoutManager {
   public CenterLinearManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
   }
   @Override
   public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      // A new scroller per call, because a smooth scroller is started for one target position.
      RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
      smoothScroller.setTargetPosition(position);
      startSmoothScroll(smoothScroller);
   }

   public static class CenterSmoothScroller extends SpeedScroller {

      public CenterSmoothScroller(Context context) {
         super(context);
      }

      // Aligns the center of the target view with the center of the box
      @Override
      public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
         // A view spanning 100 to 300 in a box from 0 to 1000 gives 500 - 200 = 300, so the view
         // is shifted 300 pixels; the integer halves truncate odd spans.
         return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
      }

      @Override
      public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
         // Time per pixel shrinks as density rises: 150 / 300 dpi gives 0.5, keeping the physical
         // speed similar across screens.
         return 150f / (float) displayMetrics.densityDpi;
      }

      @Override
      public PointF computeScrollVectorForPosition(int targetPosition) {
         return super.computeScrollVectorForPosition(targetPosition);
      }
   }

   /**
    * Constructor with attributes, used when the layout manager is named in a layout XML file.
    */
   public CenterLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
