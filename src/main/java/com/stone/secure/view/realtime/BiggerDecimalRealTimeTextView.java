/*
 * Plain TextView subclass that adds no behaviour beyond passing its constructor arguments up.
 */
package com.stone.secure.view.realtime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Text view showing a live price.
public class BiggerDecimalRealTimeTextView extends TextView {

    public BiggerDecimalRealTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
