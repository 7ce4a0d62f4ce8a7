package unnamed;

import com.lorsatec.savepagescrollview.ShareHorizentalScrollView;

/** Told which share target the user tapped, by its tag. */
public interface ShareItemCallback {
    void onShareItemSelected(String tag, ShareHorizentalScrollView view);
}
