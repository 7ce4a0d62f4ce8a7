/*
 * Stand-in for XPopup's popup animator (com.lxj.xpopup.animator.PopupAnimator),
 * which no registry serves: popups here show and hide without animation.
 */
package com.lxj.xpopup.animator;

public class PopupAnimator {
}
