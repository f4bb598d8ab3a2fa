package com.stone.secure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

// Text field for decimal number entry.
public class DecimalEditText extends EditText {

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
