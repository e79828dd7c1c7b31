/*
 * Shows a price-range filter as a drop-down under an anchor view and reports the chosen range
 * through a listener. The constructor inflates the layout and wires three buttons. The background
 * closes the window, reset clears both fields and reports -1,-1, and confirm reads the fields and
 * reports either -2,-2 or an ordered min/max pair. The listener must be set through
 * setClickListener before reset or confirm can report anything. Price-row visibility is controlled
 * from outside.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

/** The "筛选" drop-down: a price range. Empty fields clear the range (-1 keeps it open, -2 closes it). */
public class SearchShaixuanPopup extends PopupWindow {
    /**
     * The whole price row, shown or hidden by setPrice_searchIsshow.
     */
    private final View price_search_layout;
    private final EditText price_min_edit;
    private final EditText price_max_edit;
    /**
     * Null until setClickListener is called. Until then, reset only clears the fields and confirm
     * does nothing.
     */
    private OnpopupWindowClick clickListener;

    public interface OnpopupWindowClick {
        void click(int minPrice, int maxPrice);
    }

    public SearchShaixuanPopup(Context context, int width, int height) {
        super(width, height);
        // Inflated with no parent, so the window itself supplies the size passed to the
        // constructor.
        View root = LayoutInflater.from(context).inflate(R.layout.search_shaixuan_popup, null);
        price_search_layout = root.findViewById(R.id.price_search_layout);
        price_min_edit = root.findViewById(R.id.price_min_edit);
        price_max_edit = root.findViewById(R.id.price_max_edit);
        // Tapping the dimmed area around the panel closes the window without reporting anything.
        root.findViewById(R.id.shaixuan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.shaixuan_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are emptied first, so a later confirm sees no range and reports
                // -2,-2.
                price_min_edit.setText("");
                price_max_edit.setText("");
                if (clickListener != null) clickListener.click(-1, -1);
            }
        });
        root.findViewById(R.id.shaixuan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
                String min = price_min_edit.getText().toString().trim();
                String max = price_max_edit.getText().toString().trim();
                if (clickListener == null) return;
                // Both fields empty reports -2,-2, which differs from the -1,-1 that reset sends.
                if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                    clickListener.click(-2, -2);
                } else {
                    // A missing minimum becomes 0 and a missing maximum becomes Integer.MAX_VALUE.
                    // For example, min "50" and max "" give 50 and 2147483647.
                    int minPrice = TextUtils.isEmpty(min) ? 0 : Integer.parseInt(min);
                    int maxPrice = TextUtils.isEmpty(max) ? Integer.MAX_VALUE : Integer.parseInt(max);
                    // The values are ordered before reporting, so min "200" with max "100" is
                    // reported as click(100, 200).
                    clickListener.click(Math.min(minPrice, maxPrice), Math.max(minPrice, maxPrice));
                }
            }
        });
        setContentView(root);
        // Focusable lets the two EditTexts take keyboard input inside the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background lets touches outside the window dismiss it, on platform
        // versions where PopupWindow needs a background for that.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the price row.
     */
    public void setPrice_searchIsshow(int visibility) {
        price_search_layout.setVisibility(visibility);
    }

    /**
     * Opens below the anchor, at the anchor's left edge.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
