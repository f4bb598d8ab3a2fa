package com.stone.secure.kchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Chart view for the BBI indicator of the K-line screen.
public class XSBBIChartView extends View {

    public XSBBIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
