/*
 * A centered XPopup rating dialog whose RatingBar drives the layout. Each rating change goes
 * through setContentText, which picks one of three ConstraintSet states (plain message, bottom
 * button container, or store container) and animates the switch with ChangeBounds.
 * applyConstraints runs at the end of onCreate; it clones the inflated layout into the three sets
 * and adds each state's own changes. The confirm button marks the app rated and opens feedback,
 * while the store button marks it rated and opens the store page. The width lookup and both of
 * these buttons use the static BaseActivity.instance rather than this view's context.
 */
package angtrim.com.fivestarslibrary;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ActivityHelper;
import unnamed.AdClickHandler;
import unnamed.DisplayUtils;
import unnamed.ControlViewIds;
import unnamed.AdLayouts;
import unnamed.ResourceIds4;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class FiveStarDialogView extends CenterPopupView {

    public ConstraintLayout contentLayout;
    public RatingBar ratingBar;
    public TextView messageView;
    /**
     * Layout states built in applyConstraints: bottomButtonsTransition for ratings 1 to 3,
     * googlePlayTransition for 4 and 5, messageTransition for 0.
     */
    public ConstraintSet bottomButtonsTransition = new ConstraintSet();
    public ConstraintSet messageTransition = new ConstraintSet();
    public ConstraintSet googlePlayTransition = new ConstraintSet();
    /**
     * Held as Object so showMessageText can take either a String or a Spanned.
     */
    public Object messageText;

    public FiveStarDialogView(Context context) {

        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return AdLayouts.stars;
    }

    @Override
    public int getMaxWidth() {
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(BaseActivity.instance);
        int widthPixels = displayMetrics.widthPixels;
        return widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ratingBar = findViewById(ControlViewIds.ratingBar);
        messageView = findViewById(ControlViewIds.text_content);
        contentLayout = findViewById(ControlViewIds.constraintLayout);

        String fiveStars = "<font color='#fda428'>5-star rating</font>";
        messageText = Html.fromHtml("Would you mind taking a moment to rate us? A " + fiveStars + " from you inspires us to serve you better:).");
        String thanks = "<font color='#128660'>Thank you!</font> <br />Please leave your review on Google Play.";
        Html.fromHtml(thanks);
        // The string resource replaces the HTML Spanned set above, so showMessageText takes its
        // String branch.
        messageText = getResources().getString(ResourceIds4.rate_better_user_exper);

        getResources().getString(ResourceIds4.rate_help_other_people);

        // Rating 0 shows the plain message at 14sp before any star is chosen.
        setContentText(0);

        findViewById(ControlViewIds.tv_close).setOnClickListener(view -> FiveStarDialogView.this.dismiss());

        findViewById(ControlViewIds.tv_cancel).setOnClickListener(view -> FiveStarDialogView.this.dismiss());

        findViewById(ControlViewIds.tv_confirm).setOnClickListener(view -> {
            ActivityHelper.INSTANCE.markRated(BaseActivity.instance);
            // Feedback opens with the clicked view's context cast to Activity, while the rating
            // mark goes to BaseActivity.instance.
            ActivityHelper.INSTANCE.openFeedback((Activity) view.getContext());

        });


        findViewById(ControlViewIds.btn_googleplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.INSTANCE.markRated(BaseActivity.instance);
                AdClickHandler.openStorePage(BaseActivity.instance);

            }
        });

        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            setContentText(rating);
        });


        applyConstraints();
    }

    private void setContentText(float rating) {
        messageView.setTextSize(24);
        // The cast truncates, so a half-step rating of 3.5 becomes 3 and shows the bottom buttons.
        // A value outside 0 to 5 matches no case and leaves the layout as it was, with the text at
        // 24.
        int ratingInt = (int) rating;
        switch (ratingInt) {
            case 0:
                showMessageText();
                break;
            case 1:
                showBottomButtons();
                messageView.setText(ResourceIds4.lib_rate_hate_it);
                break;
            case 2:
                showBottomButtons();
                messageView.setText(ResourceIds4.rate_dislike_it);
                break;
            case 3:
                showBottomButtons();
                messageView.setText(ResourceIds4.lib_rate_it_is_ok);
                break;
            case 4:
                showGooglePlayButton();
                messageView.setText(ResourceIds4.lib_rate_like_it);
                break;
            case 5:
                showGooglePlayButton();
                messageView.setText(ResourceIds4.lib_rate_love_it);
                break;
        }
    }

    public final void showMessageText() {
        // Any other type leaves the text unchanged, though the size and layout still switch.
        if (messageText instanceof String) {
            messageView.setText((String) messageText);
        } else if (messageText instanceof Spanned) {
            messageView.setText((Spanned) messageText);
        }
        messageView.setTextSize(14);
        messageTransition.applyTo(contentLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionManager.go(new Scene(contentLayout), changeBounds);
    }

    // Each set starts from the current layout and then gets its own changes for its rating state
    public final void applyConstraints() {
        // Each clone copies the current constraints of every child of contentLayout, so this must
        // run after the layout is inflated.
        messageTransition.clone(contentLayout);
        bottomButtonsTransition.clone(contentLayout);
        googlePlayTransition.clone(contentLayout);
        // PARENT_ID is 0, the same value as View.VISIBLE, so each set shows its own container.
        bottomButtonsTransition.setVisibility(ControlViewIds.bottombtncontainer, ConstraintLayout.LayoutParams.PARENT_ID);
        googlePlayTransition.setVisibility(ControlViewIds.bottomrategooglecontainer, ConstraintLayout.LayoutParams.PARENT_ID);

        // In the bottom-buttons state the message is held to 30dp, converted to pixels for the
        // current density.
        bottomButtonsTransition.constrainHeight(ControlViewIds.text_content, DisplayUtils.dpToPx(getContext(), 30));
        bottomButtonsTransition.constrainHeight(ControlViewIds.text_content, DisplayUtils.dpToPx(getContext(), 30));

    }

    public final void showBottomButtons() {
        // applyTo swaps the layout's constraints to this state, and TransitionManager animates the
        // bounds change with ChangeBounds.
        bottomButtonsTransition.applyTo(contentLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionManager.go(new Scene(contentLayout), changeBounds);
    }

    public final void showGooglePlayButton() {

        googlePlayTransition.applyTo(contentLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionManager.go(new Scene(contentLayout), changeBounds);
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public void onDismiss() {
        super.onDismiss();

    }


}
