/*
 * Market screen for one symbol. It reads the category and symbol extras and titles the bar with
 * symbolDisName, which shows the raw symbol when no display name exists. The content comes from
 * the market fragment layout.
 */
package com.stone.secure.module.market;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.module.helper.SymbolUtil;

// A symbol's market page, titled with the symbol's display name.
public class KChartActivity extends BaseActivity {

    @Override
    protected void initArgument() {
        mCategory = getIntent().getStringExtra("category");
    }

    @Override
    protected void initToolBar() {
        mTitle.setText(SymbolUtil.symbolDisName(getIntent().getStringExtra("symbol")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public String getScreenName() {
        return "K线";
    }
}
