/*
 * Every screen registers with ActivityManager when created and leaves it when destroyed. With a
 * title bar, the subclass layout is inflated into base_content inside activity_base, so mToolBar
 * and mTitle are set only in that case. A subclass that returns false from hasTitleBar gets only
 * its own layout, and must not touch those two fields in its hooks.
 */
package com.stone.secure.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.stone.secure.R;
import com.stone.secure.tools.manager.ActivityManager;

/**
 * Sets the layout (under a title bar unless hasTitleBar() is false), binds the views, then runs
 * initArgument, initToolBar, initViews and loadData in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected TextView mTitle;
    protected Toolbar mToolBar;
    protected String mCategory;
    protected FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the layout is set, so the activity is tracked even if a
        // later step throws.
        ActivityManager.getInstance().addActivity(this);
        mFragmentManager = getSupportFragmentManager();
        if (hasTitleBar()) {
            setContentView(R.layout.activity_base);
            mToolBar = findViewById(R.id.toolbar);
            mTitle = findViewById(R.id.tv_title);
            // Tapping the navigation icon finishes the screen; a subclass that clears the icon, as
            // the login screen can, also removes this way out.
            mToolBar.setNavigationOnClickListener(v -> finish());
            // The subclass layout becomes a child of base_content, so its ids are found through
            // the activity like any other view.
            getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content));
        } else {
            setContentView(getLayoutId());
        }
        // Binding runs after the whole layout is in place, so ButterKnife can find the subclass
        // views; the hooks run after it and can use the bound fields.
        ButterKnife.bind(this);
        initArgument();
        initToolBar();
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the addActivity call in onCreate, so a finished screen does not stay in the
        // manager's list.
        ActivityManager.getInstance().removeActivity(this);
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected void initArgument() {
    }

    protected void initToolBar() {
    }

    protected void initViews() {
    }

    protected void loadData() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract int getLayoutId();

    public abstract String getScreenName();
}
