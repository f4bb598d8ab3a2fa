/*
 * Holds which sub-tab is chosen and checks its radio button once the view exists.
 */
package com.stone.secure.module.trade;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;

// Trade page with the sub-tabs 持仓, 成交 and 挂单 (index 0, 1, 2).
public class TradeFragment extends RxFragment {

    private RadioGroup tabs;
    /**
     * The wanted tab, kept so that a selectTab call made before the view exists still applies.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = view.findViewById(R.id.rg_trade_tab);
        selectTab(index);
    }

    public void selectTab(int index) {
        this.index = index;
        // Before onViewCreated, tabs is null and only the index is stored. The index must be a
        // child position of the group.
        if (tabs != null) {
            ((RadioButton) tabs.getChildAt(index)).setChecked(true);
        }
    }
}
