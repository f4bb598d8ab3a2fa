/*
 * Login screen. The button reads the account and password fields, stops with a toast if either is
 * empty, and sends them through RxHttpManager.login, which parses the reply into
 * LoginResultEntity. On a successful reply the screen records real or demo state, stores the
 * account and the reply, posts LoginSuccessEvent and closes. A rejected reply or a request failure
 * only shows a toast and leaves the screen open for another try.
 */
package com.stone.secure.module.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.bean.socket.LoginResultEntity;
import com.stone.secure.database.manager.LoginState;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.event.LoginSuccessEvent;
import com.stone.secure.net.rxnet.RxHttpManager;
import com.stone.secure.net.rxnet.callback.CustomObjCallback;

import org.greenrobot.eventbus.EventBus;

// Account and password login; "isBack" false hides the back arrow.
public class LoginUserActivity extends BaseActivity {

    public static void startActivity(Context context, boolean isBack, String category) {
        Intent intent = new Intent(context, LoginUserActivity.class);
        intent.putExtra("isBack", isBack);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument() {
        // The category is kept in the base field; it is read here before initToolBar and initViews
        // run.
        mCategory = getIntent().getStringExtra("category");
    }

    @Override
    protected void initToolBar() {
        mTitle.setText("登录");
        // The default true keeps the arrow when the extra is missing. Only an explicit false
        // removes it, and that also removes the bar's finish action.
        if (!getIntent().getBooleanExtra("isBack", true)) {
            mToolBar.setNavigationIcon(null);
        }
    }

    @Override
    protected void initViews() {
        EditText etAccount = findViewById(R.id.et_account);
        EditText etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String account = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            // The fields are read when the button is tapped, so the check covers whatever is typed
            // at that moment.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                showToast("请输入账号和密码");
                return;
            }
            RxHttpManager.login(account, password, new CustomObjCallback<LoginResultEntity>(LoginResultEntity.class) {
                @Override
                public void onSuccess(LoginResultEntity result) {
                    // Success false means the server answered but refused the login; its Message
                    // is shown and nothing is stored.
                    if (!result.Success) {
                        showToast(result.Message);
                        return;
                    }
                    // IsReal true gives REAL and false gives DEMO. The state and the account are
                    // stored before the event is posted, so anything reading them on the event
                    // sees the new login.
                    LoginState.instance().setState(result.Data.IsReal ? LoginState.REAL : LoginState.DEMO);
                    UserManager.instance().putAccount(account, result);
                    EventBus.getDefault().post(new LoginSuccessEvent(0));
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    showToast("登录失败：" + e.getMessage());
                }
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getScreenName() {
        return "登录";
    }
}
