/*
 * Fragment that only inflates and binds the market layout through RxFragment.
 */
package com.stone.secure.module.market;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;

public class MarketNewFragment extends RxFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }
}
