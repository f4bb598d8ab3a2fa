package com.stone.secure.view.orderwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

// The number entry row of the order screens.
public class SetDataRowView extends EditText {

    public SetDataRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
