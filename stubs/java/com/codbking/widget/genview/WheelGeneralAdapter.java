// Stand-in for the codbking wheel-picker library: list data plus a row generator; not the real library.
package com.codbking.widget.genview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WheelGeneralAdapter {
    private final Context context;
    private final GenWheelView genView;
    private List<?> data;

    public WheelGeneralAdapter(Context context, GenWheelView genView) {
        this.context = context;
        this.genView = genView;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public int getItemsCount() {
        return data == null ? 0 : data.size();
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        return genView.genBody(context, convertView, data.get(index), index);
    }
}
