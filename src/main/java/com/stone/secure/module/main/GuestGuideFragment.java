package com.stone.secure.module.main;

import android.os.Bundle;
import android.view.View;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.module.login.LoginUserActivity;

// Shown on the trade tab to guests: asks them to log in.
public class GuestGuideFragment extends RxFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guest_guide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_login).setOnClickListener(v -> LoginUserActivity.startActivity(getActivity(), true, "交易"));
    }
}
