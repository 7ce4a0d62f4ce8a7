/*
 * Stand-in for XPopup's builder (com.lxj.xpopup.XPopup.Builder, under the app's name PopupOptions.PopupBuilder),
 * which no registry serves: it sets a popup's options and builds the confirm popup.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Builds a confirm popup in code: title, message and buttons in a dark box, with the cancel button
 * left out when hideCancel is set; each button dismisses the popup before calling its listener, if
 * any, and both builder paths hand maxHeight and the outside-touch flag to the popup.
 */
public class PopupOptions {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static class PopupBuilder {
        private final Context context;
        private int maxHeight;
        private boolean dismissOnTouchOutside = true;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public PopupBuilder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            ConfirmPopupView.apply(popup, maxHeight, dismissOnTouchOutside);
            return popup;
        }

        public ConfirmPopupView setupConfirm(String title, String content, String cancelText, String confirmText,
                                             OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText, confirmText, confirm, cancel, hideCancel);
            ConfirmPopupView.apply(popup, maxHeight, dismissOnTouchOutside);
            return popup;
        }
    }

    /** A title, a message and cancel / confirm buttons. */
    public static class ConfirmPopupView extends CenterPopupView {
        public final TextView titleView;
        public final TextView contentView;
        public final Button cancelButton;
        public final Button confirmButton;

        ConfirmPopupView(Context context, String title, String content, String cancelText, String confirmText,
                         OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
            super(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xFF2C2C2C);
            box.setPadding(48, 48, 48, 24);
            titleView = text(context, title, 18);
            contentView = text(context, content, 15);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            cancelButton = new Button(context);
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(v -> {
                dismiss();
                if (cancel != null) cancel.onCancel();
            });
            confirmButton = new Button(context);
            confirmButton.setText(confirmText);
            confirmButton.setOnClickListener(v -> {
                dismiss();
                if (confirm != null) confirm.onConfirm();
            });
            if (!hideCancel) buttons.addView(cancelButton);
            buttons.addView(confirmButton);
            box.addView(titleView);
            box.addView(contentView);
            box.addView(buttons);
            container.addView(box);
        }

        private static TextView text(Context context, String text, int size) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(size);
            view.setTextColor(0xFFFFFFFF);
            // A null or empty text hides its view instead of leaving a blank row.
            view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
            return view;
        }

        static void apply(BasePopupView popup, int maxHeight, boolean dismissOnTouchOutside) {
            popup.setMaxHeight(maxHeight, dismissOnTouchOutside);
        }

        public ConfirmPopupView show() {
            super.show();
            return this;
        }

        @Override
        public int getMaxWidth() {
            return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        }
    }
}
