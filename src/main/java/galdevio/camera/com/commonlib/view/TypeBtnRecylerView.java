/*
 * FrameLayout that inflates a layout holding a text button and a RecyclerView, keeps both in
 * public fields and adds spacing between list items. It has only the two-argument constructor used
 * for XML inflation, which binds the views right away.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;
import unnamed.AdLayouts;
import unnamed.SpacingItemDecoration;
import unnamed.ControlViewIds;

public class TypeBtnRecylerView extends FrameLayout {
    public RecyclerView recyclerView;
    public TextView maskTypeButton;

    public TypeBtnRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();
    }

    public final void bindViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(AdLayouts.view_type_recylerview, this, true);

        maskTypeButton = v.findViewById(ControlViewIds.masktypebutton);
        recyclerView = v.findViewById(ControlViewIds.lomomasklistview2);

        // 75 dp is converted to pixels and passed to SpacingItemDecoration, once per instance
        // since bindViews runs only from the constructor.
        int spacingInPixels = DisplayUtils.dpToPx(getContext(), 75);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
    }
}
