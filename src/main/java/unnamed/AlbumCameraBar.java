/*
 * Binds an album camera top bar to its activity's views. The constructor looks up the bar
 * container, the message text and two camera buttons by id, then registers itself as the buttons'
 * click listener, so a tap on either button goes through onClick to the presenter's takePicture or
 * recordVideo. The host calls setupViews with a Widget to colour the bar, status bar and
 * navigation bar, and to tint the back icon and button icons dark when the widget's style value is
 * 1. The visibility and message setters act on those same views.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.yanzhenjie.album.api.widget.Widget;

public class AlbumCameraBar extends BaseAlbumBar implements View.OnClickListener
{

    public Activity        activity;
    public FrameLayout     topBarContainer;
    public TextView        messageView;
    public AppCompatButton cameraImageButton;
    public AppCompatButton cameraVideoButton;

    /**
     * super runs first, so the base bar exists before the lookups. The activity's layout must
     * already hold all four ids, because findViewById returns null for a missing one and the
     * setOnClickListener calls below would then throw.
     */
    public AlbumCameraBar(Activity activity, AlbumBarHost host)
    {
        super(activity, host);
        this.activity = activity;
        this.topBarContainer = activity.findViewById(AlbumIds.topbarcontainer);
        this.messageView = activity.findViewById(AlbumIds.tv_message);
        this.cameraImageButton = activity.findViewById(AlbumIds.btn_camera_image);
        this.cameraVideoButton = activity.findViewById(AlbumIds.btn_camera_video);

        cameraImageButton.setOnClickListener(this);
        cameraVideoButton.setOnClickListener(this);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    @Override
    public void setImageButtonVisible(boolean show)
    {
        this.cameraImageButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoButtonVisible(boolean show)
    {
        this.cameraVideoButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view)
    {
        // One listener serves both buttons, so dispatch is by view id; a click from any other view
        // that reaches here does nothing.
        int id = view.getId();
        if (id == AlbumIds.btn_camera_image) {
            getPresenter().takePicture();
        } else if (id == AlbumIds.btn_camera_video) {
            getPresenter().recordVideo();
        }
    }

    @Override
    public void setMessage(int message)
    {
        // message is a string resource id, not a character count.
        this.messageView.setText(message);
    }

    @Override
    public void setupViews(Widget widget)
    {
        topBarContainer.setBackgroundColor(widget.getToolBarColor());
        final int statusBarColor = widget.getStatusBarColor();

        Drawable backDrawable = this.getDrawable(com.yanzhenjie.album.R.drawable.album_ic_back_white);
        // When widget.getUiStyle() returns 1, a dark status-bar font is requested. If that request fails,
        // the fixed primary-black colour is used instead of the widget's colour, and the back icon
        // is tinted dark. Otherwise the back icon is used untinted.
        if (widget.getUiStyle() == 1)
        {
            if (StatusBarStyler.setLightStatusBar(this.activity, true)) {
                StatusBarStyler.setStatusBarColor(this.activity, statusBarColor);
            } else {
                StatusBarStyler.setStatusBarColor(this.activity, this.getColor(ColorResources.albumColorPrimaryBlack));
            }

            ActivityUtil.setDrawableTint(backDrawable, this.getColor(ColorResources.albumIconDark));
            this.setHomeAsUpIndicator(backDrawable);
        }
        else
        {
            StatusBarStyler.setStatusBarColor(this.activity, statusBarColor);
            this.setHomeAsUpIndicator(backDrawable);
        }
        // The navigation bar is coloured on both branches, after the status bar has been handled.
        StatusBarStyler.setNavigationBarColor(this.activity, widget.getNavigationBarColor());
        Widget.ButtonStyle buttonStyle = widget.getButtonStyle();
        buttonStyle.getButtonSelector();
        // The button style carries its own style value, checked separately from the widget's, so a
        // widget with style 1 can still leave its buttons light and the reverse.
        if (buttonStyle.getUiStyle() == 1)
        {
            // Index 0 of getCompoundDrawables is the left drawable. setCompoundDrawables with null
            // for top, right and bottom keeps only that one, drops any others, and uses the
            // drawable's existing bounds.
            Drawable cameraButtonStartDrawable = this.cameraImageButton.getCompoundDrawables()[0];
            ActivityUtil.setDrawableTint(cameraButtonStartDrawable, this.getColor(ColorResources.albumIconDark));
            this.cameraImageButton.setCompoundDrawables(cameraButtonStartDrawable, null, null, null);

            cameraButtonStartDrawable = this.cameraVideoButton.getCompoundDrawables()[0];
            ActivityUtil.setDrawableTint(cameraButtonStartDrawable, this.getColor(ColorResources.albumIconDark));
            this.cameraVideoButton.setCompoundDrawables(cameraButtonStartDrawable, null, null, null);

            // Text colour is set only in this branch; otherwise the buttons keep whatever text
            // colour they already had.
            this.cameraImageButton.setTextColor(this.getColor(ColorResources.albumFontDark));
            this.cameraVideoButton.setTextColor(this.getColor(ColorResources.albumFontDark));
        }
    }

}
