/*
 * Fragment that only inflates and binds the college layout through RxFragment.
 */
package com.stone.secure.module.main;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;

public class CollegeFragment extends RxFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_college;
    }
}
