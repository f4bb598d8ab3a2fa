/*
 * Coupon screen whose tab is checked from the "index" extra when the views are set up.
 */
package com.stone.secure.module.me.coupon;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;

// The user's coupons; extra "index" picks the tab (0 可使用, 1 已失效).
public class MyCouponActivity extends BaseActivity {

    @Override
    protected void initToolBar() {
        mTitle.setText("我的卡券");
    }

    @Override
    protected void initViews() {
        // The index counts the RadioGroup's children in layout order and defaults to 0 when the
        // extra is missing.
        RadioGroup tabs = findViewById(R.id.rg_coupon_tab);
        ((RadioButton) tabs.getChildAt(getIntent().getIntExtra("index", 0))).setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public String getScreenName() {
        return "我的卡券";
    }
}
