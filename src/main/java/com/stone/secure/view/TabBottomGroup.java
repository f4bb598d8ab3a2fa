/*
 * Horizontal bar that rebuilds one equally weighted text tab for each list entry each time
 * notifyDataChanged runs, using the list and listener given to setData. A tap, or a direct
 * setChecked call, restyles every tab by comparing its entity's tag with the chosen tag, then
 * reports that tag to the listener. setData has to come before the other calls for tabs to exist.
 */
package com.stone.secure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stone.secure.bean.entity.TabBottomEntity;

import java.util.List;

// The main screen's bottom tab bar: one icon-over-label tab per entity.
public class TabBottomGroup extends LinearLayout {

    public interface TabBottomSelect {
        void onTabSelected(int tag);
    }

    private List<TabBottomEntity> list;
    private TabBottomSelect listener;

    public TabBottomGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<TabBottomEntity> list, TabBottomSelect listener) {
        this.list = list;
        this.listener = listener;
    }

    public void notifyDataChanged() {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (TabBottomEntity entity : list) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(entity.name);
            tab.setTag(entity.tag);
            tab.setOnClickListener(v -> setChecked(entity.tag));
            // Width 0 with weight 1 splits the bar evenly, so five entries each take a fifth.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setChecked(int tag) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Child i is paired with list entry i, so the list must not change between
            // notifyDataChanged and this call. A tag that matches no entry leaves every tab
            // unchecked but still reaches the listener.
            TabBottomEntity entity = list.get(i);
            boolean checked = entity.tag == tag;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, checked ? entity.selectIcon : entity.unSelectIcon, 0, 0);
            tab.setTextColor(checked ? 0xFF1E88E5 : 0xFF9E9E9E);
            tab.setSelected(checked);
        }
        if (listener != null) {
            listener.onTabSelected(tag);
        }
    }
}
