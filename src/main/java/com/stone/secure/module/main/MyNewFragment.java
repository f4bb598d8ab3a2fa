/*
 * Shows 游客 for a guest and the stored account otherwise. The text is refreshed on resume, whenever
 * the fragment is shown again after being hidden, and after logout, so it follows the state kept
 * in LoginState.
 */
package com.stone.secure.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.database.manager.LoginState;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

// 我的: the current account and a logout button.
public class MyNewFragment extends RxFragment {

    private TextView tvAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvAccount = view.findViewById(R.id.tv_account);
        view.findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // Logout only resets the login state. The account stays in UserManager, but refresh
            // checks isGuest first, so it is no longer shown.
            LoginState.instance().setState(LoginState.GUEST);
            EventBus.getDefault().post(new LoginOutEvent());
            refresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so this path refreshes the text as
        // well.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        tvAccount.setText(LoginState.instance().isGuest() ? "游客" : UserManager.instance().getAccount());
    }
}
