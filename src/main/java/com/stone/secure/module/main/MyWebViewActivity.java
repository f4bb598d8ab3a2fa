/*
 * Both static starters build the same intent with title, url and category extras. The activity
 * reads category in initArgument, sets the bar title from title, and loads url into its WebView.
 */
package com.stone.secure.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;

// Shows the "url" extra's page under the "title" extra.
public class MyWebViewActivity extends BaseActivity {

    // From an Activity the chat page starts for a result, MainActivity.FROM_RC_CHATROOM_PAGE.
    public static void startRCWebActivity(Context context, String title, String url, String category) {
        Intent intent = intent(context, title, url, category);
        // Only an Activity can receive a result, so any other context starts the page normally and
        // no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, MainActivity.FROM_RC_CHATROOM_PAGE);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startDiscountActivity(Context context, String url, String title) {
        // Category is null here, so discount pages leave mCategory null.
        context.startActivity(intent(context, title, url, null));
    }

    private static Intent intent(Context context, String title, String url, String category) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("category", category);
        // A context that is not an Activity has no task to start into, so the platform requires
        // FLAG_ACTIVITY_NEW_TASK; both starters get it through this helper.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initArgument() {
        mCategory = getIntent().getStringExtra("category");
    }

    @Override
    protected void initToolBar() {
        mTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initViews() {
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public String getScreenName() {
        return "网页";
    }
}
