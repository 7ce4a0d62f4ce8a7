/*
 * Focus marker image. showAt moves a 60 dp square so it is centred on a touch, shows it with a
 * scale animation and starts a thread running a DelayedMessage. That DelayedMessage is given
 * hideHandler, the code 100, the value 1000L and the current sequence number. hideHandler hides
 * the view only when the code matches and the number is still current. The animating flag blocks a
 * restart until hide runs, while the position still follows each touch.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ColorResources;
import unnamed.DelayedMessage;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;

public class AnimationImageView extends AppCompatImageView {

    public Handler mainHandler;
    public Animation focusAnimation;
    public boolean animating = false;
    /**
     * Increases with each show that actually starts; a hide message carrying an older number is
     * ignored.
     */
    public int sequence = 0;

    // Hides the view once the delayed message for the latest show request arrives
    public Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages with no object hide the view unconditionally. Example: show (sequence 1),
            // hide() called directly, show again (sequence 2); the late message carrying 1 is
            // dropped and only the one carrying 2 hides the view.
            if ( msg.what == 100 ) {
                if ( msg.obj == null ) {
                    hide();
                } else {
                    Integer seq = (Integer) msg.obj;
                    if ( sequence == seq ) {
                        hide();
                    }
                }
            }
        }
    };
    public Context context;

    public AnimationImageView(Context context, AttributeSet attrs){
        super(context,attrs);

        this.context = context;
        init();
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);

        this.context = context;
        init();
    }

    public void init(){

        // Scales from twice the size down to normal on both axes, pivoting on the view's centre,
        // over 200 ms.
        ScaleAnimation animation = new ScaleAnimation(2,1,2,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(200);
       setmAnimation(animation);
       Drawable drawable = context.getResources().getDrawable(DrawableResources.focus_succeed);
       // The focus drawable is tinted with bgcolor through SRC_ATOP, and showAt reapplies the same
       // tint each time.
       drawable.setColorFilter(getResources().getColor(ColorResources.bgcolor), PorterDuff.Mode.SRC_ATOP);
       setBackground(drawable);

       // showAt posts its hide message through mainHandler, so replacing it with setmMainHandler
       // changes which handler receives it.
       setmMainHandler(hideHandler);
    }



    public void showAt(MotionEvent event) {
        // With a 150 px size and a touch at (200, 300), the margins become 125 and 225.
        int size = DisplayUtils.dpToPx(getContext(),60);

        // Frame parents get new params, constraint parents have their existing params edited, and
        // any other parent type leaves the position unchanged.
        if ( getLayoutParams() instanceof FrameLayout.LayoutParams ) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int)event.getX() - size / 2;
            params.topMargin = (int)event.getY() - size / 2;
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }else if ( getLayoutParams() instanceof ConstraintLayout.LayoutParams ) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)getLayoutParams();
            params.leftMargin = (int)event.getX() - size / 2;
            params.topMargin = (int)event.getY() - size / 2;
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }

        // While a show is running the view is moved, but the animation and the hide message are
        // not restarted.
        if ( animating )
            return;

        animating = true;
        sequence++;

        setVisibility(VISIBLE);
        startAnimation(focusAnimation);
        Drawable drawable = context.getResources().getDrawable(DrawableResources.focus_succeed);
        drawable.setColorFilter(getResources().getColor(ColorResources.bgcolor), PorterDuff.Mode.SRC_ATOP);
        setBackground(drawable);

        Thread thread = new Thread(new DelayedMessage(mainHandler, 100, 1000L, sequence));
        thread.start();
    }

    public void hide() {
        // Clearing animating lets the next showAt animate again.
        animating = false;
        setVisibility(INVISIBLE);
    }

    public void setmAnimation(Animation focusAnimation) {
        this.focusAnimation = focusAnimation;
    }

    public void setmMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }
}
