/*
 * Plain View with only the layout-inflation constructor, so it can be declared in XML.
 */
package com.stone.secure.kchart.profit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// View drawing a position's profit.
public class ProfitView extends View {

    public ProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
