package com.stone.secure.view.orderwidget;

import android.content.Context;
import android.util.AttributeSet;

// The number entry row for time-limited orders.
public class TimeLimitSetDataRowView extends SetDataRowView {

    public TimeLimitSetDataRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
