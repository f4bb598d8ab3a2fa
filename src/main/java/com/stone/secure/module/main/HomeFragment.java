/*
 * Fragment whose whole root view acts as its button: a tap is handed to the host activity.
 */
package com.stone.secure.module.main;

import android.os.Bundle;
import android.view.View;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.event.FOneBtnClickListener;

// 首页: its one button leads to the market tab.
public class HomeFragment extends RxFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the host activity to implement FOneBtnClickListener; any other host
        // throws ClassCastException on the first tap.
        view.setOnClickListener(v -> ((FOneBtnClickListener) getActivity()).onFOneBtnClick());
    }
}
