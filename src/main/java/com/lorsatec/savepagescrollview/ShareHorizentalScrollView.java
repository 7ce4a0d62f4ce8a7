/*
 * Shows a horizontally scrolling row of eight share channels and reports which one the user taps.
 * Construction adds one horizontal LinearLayout as the scroll child. initItems then picks one of
 * two fixed channel lists by device language and hands it to addShareItems, which inflates the
 * eight-slot layout, labels and tags each slot and wires its click listener. Clicks move the
 * selected state between slot images through the shared selectedView field and pass the slot's tag
 * to the callback, set through setmCallback or the public field. addShareItems also keeps the
 * Instagram slot's badge view for setInstagramNewViewVisibility to show or hide.
 */
package com.lorsatec.savepagescrollview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.R;
import unnamed.ResourceUtils;
import unnamed.ShareItemCallback;

public class ShareHorizentalScrollView extends HorizontalScrollView {

	/**
	 * HorizontalScrollView accepts a single child, so every block of share slots is added to this
	 * layout instead.
	 */
	public LinearLayout container;
	/**
	 * Image view of the slot tapped last, or null before any tap; the click listeners use it to
	 * keep at most one slot selected.
	 */
	public View selectedView;
	/**
	 * Instagram图标右上角new图标
	 */
	public View instagramNewView;
	/**
	 * May stay null; clicks still update the selection but notify nobody.
	 */
	public ShareItemCallback callback;
	public ShareHorizentalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initItems();
	}
	
	public ShareHorizentalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initItems();
	}
	
	public final void initItems() {
		container = new LinearLayout(getContext());
		LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(layparam);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container);
		String localelang = Locale.getDefault().getLanguage();
		// getLanguage yields only the lowercase language code, so any Chinese region such as zh_CN
		// or zh_TW matches and gets the Chinese labels and channel set.
		if (localelang.compareTo("zh") == 0) {
			addShareItems(R.drawable.sync_more, "sync_more", "更多",
					R.drawable.sync_moments, "sync_moment", "朋友圈",
					R.drawable.sync_wechat, "sync_wechat", "微信好友",
					R.drawable.sync_qqzone, "sync_qqzone", "QQ空间", 
					R.drawable.sync_qq, "sync_qq", "QQ",
					R.drawable.sync_sina, "sync_sina", "新浪微博", 
					R.drawable.sync_fb, "sync_facebook", "Facebook", 
					R.drawable.sync_instagram, "sync_instagram", "Instagram");	
		} else {
			// Other languages get English labels and a different channel mix; both lists include
			// sync_instagram, so the badge view is found in either case.
			addShareItems(R.drawable.sync_more, "sync_more", "More",
					R.drawable.sync_messenger, "sync_messenger", "Messenger", 
					R.drawable.sync_fb, "sync_facebook", "Facebook", 
					R.drawable.sync_instagram, "sync_instagram", "Instagram", 
					R.drawable.sync_twitter, "sync_twitter", "Twitter", 
					R.drawable.sync_whatsapp, "sync_line", "Line",
					R.drawable.sync_moments, "sync_moment", "Moments",
					R.drawable.sync_sina, "sync_sina", "Weibo");	
		}
	
	}
    
    /**
     * Does nothing until addShareItems has found an Instagram slot. INVISIBLE rather than GONE
     * keeps the badge's space, so the slot does not shift when it is hidden; the badge drawable is
     * reapplied on every call.
     */
    public void setInstagramNewViewVisibility(boolean isVisiable) {
    	if (instagramNewView != null) {
    		instagramNewView.setBackgroundResource(R.drawable.gr_newupdate);
    		instagramNewView.setVisibility(isVisiable ? View.VISIBLE: View.INVISIBLE);
    	}
    }
    
	/**
	 * 
	 * @param share1ResId 分享渠道图片资源id
	 * @param shareTag1  分享渠道Tag
	 * @param shareImageText1  分享渠道显示文字
	 */
	public void addShareItems(int share1ResId, String shareTag1, String shareImageText1,
			int share2ResId, String shareTag2, String shareImageText2,
			int share3ResId, String shareTag3, String shareImageText3,
			int share4ResId, String shareTag4, String shareImageText4,
			int share5ResId, String shareTag5, String shareImageText5,
			int share6ResId, String shareTag6, String shareImageText6,
			int share7ResId, String shareTag7, String shareImageText7,
			int share8ResId, String shareTag8, String shareImageText8) {
		// All eight slots come from one inflated layout and are reached by numbered ids; slot N
		// gets tag N, text N and drawable N. Only Resources.NotFoundException is caught, and
		// because the block is added to the container last, a missing resource part way through
		// means the block is never added.
		try {
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			View v = mInflater.inflate(R.layout.share_horizental_scrollview, null);
			View image1 = v.findViewById(R.id.shareImage1);
			TextView text1 = v.findViewById(R.id.shareText1);
			// Tags are compared ignoring case; a null tag throws NullPointerException, which is
			// not caught here. If several slots carried the Instagram tag, the last one checked
			// would own the badge.
			if (shareTag1.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new1);
			}
			View tabheight = v.findViewById(R.id.lineHorizLayout1);

			text1.setText(shareImageText1);
			// The callback receives this tag, and the listener casts it back to String.
			image1.setTag(shareTag1);
			image1.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// Tapping a new slot clears the old one's selected state first; tapping the
					// same slot again keeps it selected and still calls the callback. For example,
					// tapping slot 2 and then slot 5 deselects slot 2, selects slot 5 and passes
					// slot 5's tag.
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			
			// A null drawable leaves the background defined in the layout in place.
			Drawable drawable = ResourceUtils.getDrawable(getContext(), share1ResId);
			if (drawable != null) {
				image1.setBackgroundDrawable(drawable);
			}
			
			// Slots two to eight repeat the slot-one steps with their own ids; the eight listeners
			// are identical, so any change to the selection logic must be made in all of them.
			if (shareTag2.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new2);
			}
			View image2 = v.findViewById(R.id.shareImage2);
			TextView text2 = v.findViewById(R.id.shareText2);
			View tabheight2 = v.findViewById(R.id.lineHorizLayout2);
			text2.setText(shareImageText2);
			image2.setTag(shareTag2);
			
			image2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			
			Drawable drawable2 = ResourceUtils.getDrawable(getContext(), share2ResId);
			if (drawable2 != null) {
				image2.setBackgroundDrawable(drawable2);
			}
			if (shareTag3.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new3);
			}
			View image3 = v.findViewById(R.id.shareImage3);
			TextView text3 = v.findViewById(R.id.shareText3);
			View tabheight3 = v.findViewById(R.id.lineHorizLayout3);
			text3.setText(shareImageText3);
			image3.setTag(shareTag3);
			image3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable drawable3 = ResourceUtils.getDrawable(getContext(), share3ResId);
			if (drawable3 != null) {
				image3.setBackgroundDrawable(drawable3);
			}
			if (shareTag4.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new4);
			}
			View image4 = v.findViewById(R.id.shareImage4);
			TextView text4 = v.findViewById(R.id.shareText4);
			View tabheight4 = v.findViewById(R.id.lineHorizLayout4);
		
			text4.setText(shareImageText4);
			image4.setTag(shareTag4);
			image4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable drawable4 = ResourceUtils.getDrawable(getContext(), share4ResId);
			if (drawable4 != null) {
				image4.setBackgroundDrawable(drawable4);
			}
			if (shareTag5.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new5);
			}
			View image5 = v.findViewById(R.id.shareImage5);
			TextView text5 = v.findViewById(R.id.shareText5);
			View tabheight5 = v.findViewById(R.id.lineHorizLayout5);
		
			text5.setText(shareImageText5);
			image5.setTag(shareTag5);
			image5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});

			Drawable drawable5 = ResourceUtils.getDrawable(getContext(), share5ResId);
			if (drawable5 != null) {
				image5.setBackgroundDrawable(drawable5);
			}
			
			if (shareTag6.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new6);
			}
			View image6 = v.findViewById(R.id.shareImage6);
			TextView text6 = v.findViewById(R.id.shareText6);
			View tabheight6 = v.findViewById(R.id.lineHorizLayout6);
		
			text6.setText(shareImageText6);
			image6.setTag(shareTag6);
			image6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});

			Drawable drawable6 = ResourceUtils.getDrawable(getContext(), share6ResId);
			if (drawable6 != null) {
				image6.setBackgroundDrawable(drawable6);
			}
			
			if (shareTag7.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new7);
			}
			View image7 = v.findViewById(R.id.shareImage7);
			TextView text7 = v.findViewById(R.id.shareText7);
			View tabheight7 = v.findViewById(R.id.lineHorizLayout7);
			text7.setText(shareImageText7);
			image7.setTag(shareTag7);
			image7.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});

			Drawable drawable7 = ResourceUtils.getDrawable(getContext(), share7ResId);
			if (drawable7 != null) {
				image7.setBackgroundDrawable(drawable7);
			}
			
			if (shareTag8.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = v.findViewById(R.id.flag_new8);
			}
			View image8 = v.findViewById(R.id.shareImage8);
			TextView text8 = v.findViewById(R.id.shareText8);
			View tabheight8 = v.findViewById(R.id.lineHorizLayout8);
			
			text8.setText(shareImageText8);
			image8.setTag(shareTag8);
			image8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null) {
						callback.onShareItemSelected((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});

			Drawable drawable8 = ResourceUtils.getDrawable(getContext(), share8ResId);
			if (drawable8 != null) {
				image8.setBackgroundDrawable(drawable8);
			}
			// Calling addShareItems again appends another eight-slot block to the same container.
			// That block shares selectedView with the first one and takes over the badge reference
			// when it has an Instagram slot.
			container.addView(v);
		} catch (Resources.NotFoundException e) {
			// The error is only logged, and this block stays out of the row.
			Log.e("ShareHorizentalScrollVi", e.getMessage());
		}
	}
	
	/**
	 * Replaces any earlier callback; passing null stops notifications without touching the
	 * selection.
	 */
	public void setmCallback(ShareItemCallback mCallback) {
		this.callback = mCallback;
	}
}
