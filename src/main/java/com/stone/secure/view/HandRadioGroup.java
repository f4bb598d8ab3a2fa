package com.stone.secure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

// Radio group choosing the lot (hand) size on the order screens.
public class HandRadioGroup extends RadioGroup {

    public HandRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
