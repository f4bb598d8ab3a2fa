package com.stone.secure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

// Radio group choosing the trigger condition on the order screens.
public class ConditionRadioGroup extends RadioGroup {

    public ConditionRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
