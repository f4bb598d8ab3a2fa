/*
 * Shows a chart screen without the base title bar, headed by the display name of the symbol passed
 * in, and the close icon ends it.
 */
package com.stone.secure.module.trade;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.kchart.XSBBIChartView;
import com.stone.secure.module.helper.SymbolUtil;

// Full-screen BBI K-line chart of the symbol in extra "symbol".
public class BBIKChartActivity extends BaseActivity {

    TextView varieties_tv;
    ImageView nullormore_icon;
    TextView xsbbi_tv;
    XSBBIChartView chartView;
    LinearLayout progress_windvane;
    ImageView iv_close;
    LinearLayout mLlKlinePrice;
    TextView mTvKlineOpen;
    TextView mTvKlineHigh;
    TextView mTvKlineLow;
    TextView mTvKlineClose;
    TextView tv_conclusion;
    TextView time_tv;

    @Override
    protected boolean hasTitleBar() {
        // Returning false leaves out the base class's title bar, so iv_close is this screen's own
        // way out.
        return false;
    }

    @Override
    protected void initViews() {
        // The raw "symbol" extra is turned into a display name by SymbolUtil before it is shown.
        varieties_tv.setText(SymbolUtil.symbolDisName(getIntent().getStringExtra("symbol")));
        iv_close.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bbi_kchart;
    }

    @Override
    public String getScreenName() {
        return "BBI指标";
    }
}
