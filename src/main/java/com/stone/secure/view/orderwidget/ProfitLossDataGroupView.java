package com.stone.secure.view.orderwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Group holding the take-profit and stop-loss rows of an order.
public class ProfitLossDataGroupView extends LinearLayout {

    public ProfitLossDataGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
