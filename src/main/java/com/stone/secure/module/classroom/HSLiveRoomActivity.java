/*
 * Screen under the base title bar that reuses the college fragment's layout and names itself 直播间
 * in the bar and in getScreenName.
 */
package com.stone.secure.module.classroom;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;

public class HSLiveRoomActivity extends BaseActivity {

    @Override
    protected void initToolBar() {
        mTitle.setText("直播间");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_college;
    }

    @Override
    public String getScreenName() {
        return "直播间";
    }
}
