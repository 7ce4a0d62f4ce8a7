package unnamed;

/** androidx's transition manager, under the app's name. */
public class TransitionManager extends androidx.transition.TransitionManager {
}
