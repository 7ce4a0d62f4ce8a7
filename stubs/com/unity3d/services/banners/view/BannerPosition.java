/*
 * Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners.view.BannerPosition), an ad network this machine
 * cannot reach: a banner request fills with a plain placeholder ad, or fails when its placement id is empty.
 */
package com.unity3d.services.banners.view;

public enum BannerPosition {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT, CENTER, NONE
}
