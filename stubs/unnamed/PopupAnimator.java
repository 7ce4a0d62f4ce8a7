/*
 * Stand-in for XPopup's popup animator (com.lxj.xpopup.animator.PopupAnimator, under the app's name),
 * which no registry serves: popups here show and hide without animation.
 */
package unnamed;

public class PopupAnimator {
}
