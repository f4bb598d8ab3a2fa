// Stand-in for the codbking wheel-picker library: a vertical list of rows, tap one to select it; not the real library.
package com.codbking.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.genview.WheelGeneralAdapter;

/**
 * Lays out every adapter row at once and selects one on tap, unlike the library's scrolling wheel;
 * cyclic is stored but never read, so rows never wrap.
 */
public class WheelView extends LinearLayout {
    private WheelGeneralAdapter adapter;
    private int current;
    private int unselectColor = Color.GRAY;
    private int selectColor = Color.BLACK;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSelectTextColor(int unselectColor, int selectColor) {
        this.unselectColor = unselectColor;
        this.selectColor = selectColor;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setViewAdapter(WheelGeneralAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setCurrentItem(int index) {
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            current = index;
            rebuild();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            View row = adapter.getItem(i, null, this);
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(i == current ? selectColor : unselectColor);
            }
            final int index = i;
            row.setOnClickListener(v -> setCurrentItem(index));
            addView(row);
        }
    }
}
