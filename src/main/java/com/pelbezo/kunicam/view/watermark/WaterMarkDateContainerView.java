/*
 * Builds a watermark style panel with a horizontal color list, a horizontal font list and a scale
 * seek bar, all created in the constructors. Color and font picks go through the adapters, and
 * scale changes go through the seek bar listener. All three report to one WatermarkDelegate.
 * setCurrentDelegate can be called at any time after construction: it updates both adapters, and
 * the listener reads the field on each change, so it always uses the latest delegate.
 */
package com.pelbezo.kunicam.view.watermark;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;

import java.util.ArrayList;

import unnamed.WatermarkDelegate;
import unnamed.ColorListAdapter;
import unnamed.FontListAdapter;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class WaterMarkDateContainerView extends FrameLayout {
    public RecyclerView colorRecycler;
    public RecyclerView fontRecycler;
    public TwoLineSeekBar scaleSeekBar;

    public WatermarkDelegate currentDelegate;


    public ColorListAdapter colorAdapter;
    public FontListAdapter fontAdapter;
    /**
     * Gives the same delegate to both adapters, which are built in initViews with only their item
     * lists. The null checks matter only if this runs before initViews has created the adapters.
     */
    public void setCurrentDelegate(WatermarkDelegate currentDelegate) {
        this.currentDelegate = currentDelegate;
        if(this.fontAdapter != null)
            this.fontAdapter.setDelegate(this.currentDelegate);
        if(this.colorAdapter != null)
            this.colorAdapter.setDelegate(this.currentDelegate);
    }
    /**
     * Both constructors build the child views at once, so the recyclers, seek bar and adapters are
     * non-null when construction returns.
     */
    public WaterMarkDateContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * The layout is inflated with attachToRoot true, so the returned root is this view and the
     * lookups below search its new children.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.view_watermark_container, this, true);
        this.colorRecycler = root.findViewById(R.id.watermarkColorRecylerview);
        this.fontRecycler = root.findViewById(R.id.watermarkFontRecylerview);
        this.scaleSeekBar = root.findViewById(R.id.watermarkScaleSeekBar);

        // Each list needs its own layout manager instance, because one RecyclerView cannot share a
        // manager with another.
        CenterLinearManager colorLayout = new CenterLinearManager(this.getContext(),CenterLinearManager.HORIZONTAL,false);
        this.colorRecycler.setLayoutManager(colorLayout);

        CenterLinearManager fontLayout = new CenterLinearManager(this.getContext(),CenterLinearManager.HORIZONTAL,false);
        this.fontRecycler.setLayoutManager(fontLayout);

        // Eighteen colors are parsed into ARGB ints in display order, so adapter position 0 is the
        // first entry here.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#000000"));
        colors.add(Color.parseColor("#ffffff"));
        colors.add(Color.parseColor("#ffa500"));
        colors.add(Color.parseColor("#ff8c00"));
        colors.add(Color.parseColor("#ff7f50"));
        colors.add(Color.parseColor("#8a2be2"));
        colors.add(Color.parseColor("#ffe4c4"));
        colors.add(Color.parseColor("#6495ed"));
        colors.add(Color.parseColor("#e9967a"));
        colors.add(Color.parseColor("#ffd700"));
        colors.add(Color.parseColor("#f08080"));
        colors.add(Color.parseColor("#ffb6c1"));
        colors.add(Color.parseColor("#8b4513"));
        colors.add(Color.parseColor("#87ceeb"));
        colors.add(Color.parseColor("#6a5acd"));
        colors.add(Color.parseColor("#ff6347"));
        colors.add(Color.parseColor("#f5deb3"));
        colors.add(Color.parseColor("#40e0d0"));

        this.colorAdapter = new ColorListAdapter(colors);
        this.colorRecycler.setAdapter(this.colorAdapter);

        // Twelve font entries are passed to the adapter as plain strings. Turning them into
        // typefaces happens outside this class.
        ArrayList<String> fonts = new ArrayList<>();
        fonts.add("Digital.otf");
        fonts.add("fonts/helvetica_normal.ttf");
        fonts.add("Haymaker.ttf");
        fonts.add("Lobster 1.4.otf");
        fonts.add("Lumberjack_New_jane.otf");
        fonts.add("Ostrich Bold.ttf");
        fonts.add("provence.otf");
        fonts.add("Joyful Juliana.ttf");
        fonts.add("JUICE Bold Italic.ttf");
        fonts.add("Lavanderia Sturdy.otf");
        fonts.add("LeagueGothic-Regular.otf");
        fonts.add("Pacifico.ttf");

        this.fontAdapter = new FontListAdapter(fonts);
        this.fontRecycler.setAdapter(this.fontAdapter);

        // min, max, default and step of the scale
        this.scaleSeekBar.setValueRange(0.5F,3F,1F,0.2F);
        // Places the thumb on the default at start-up, so the first scale shown matches the
        // delegate's unscaled state.
        this.scaleSeekBar.setValue(1F);
        this.scaleSeekBar.setOnSeekChangeListenerNew(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekChanged(TwoLineSeekBar scaleSeekBar, float minValue, float maxValue) {
                if (currentDelegate != null) {
                    currentDelegate.onScaleChanged(minValue);
                }
            }

            // Left empty because scale is applied on every change during the drag, not when the
            // drag starts or stops.
            @Override
            public void onSeekStarted(TwoLineSeekBar scaleSeekBar) {

            }

            @Override
            public void onSeekStopped(TwoLineSeekBar scaleSeekBar, float minValue, float maxValue) {

            }
        });
    }

    /**
     * Only calls super, so selection state adds no behavior of its own here.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
