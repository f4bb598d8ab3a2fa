// Stand-in for the codbking wheel-picker library: makes one row view per item; not the real library.
package com.codbking.widget.genview;

import android.content.Context;
import android.view.View;

public abstract class GenWheelView {
    protected abstract View genBody(Context context, View convertView, Object item, int pos);
}
