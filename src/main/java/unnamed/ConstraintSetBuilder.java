package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

/** ConstraintLayout's constraint set, under the app's name. */
public class ConstraintSetBuilder extends ConstraintSet {
}
