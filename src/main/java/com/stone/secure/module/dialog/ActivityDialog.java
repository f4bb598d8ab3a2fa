/*
 * Dialog that loads an image from a URL with Glide and, once setLink has been called, opens that
 * link in the web screen and closes itself when the image is tapped. Until setLink runs, tapping
 * the image does nothing; the close icon always dismisses.
 */
package com.stone.secure.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stone.secure.R;
import com.stone.secure.module.main.MyWebViewActivity;

// A promotion image that opens its link when tapped.
public class ActivityDialog extends Dialog {

    private final ImageView ivActivity;

    public ActivityDialog(Context context) {
        super(context, R.style.Dialog_normal);
        setContentView(R.layout.dialog_activity);
        ivActivity = findViewById(R.id.iv_activity);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setUrl(String url) {
        Glide.with(getContext()).load(url).into(ivActivity);
    }

    public void setLink(String link) {
        ivActivity.setOnClickListener(v -> {
            // The title is empty, so the web screen's bar shows no text for promotion pages.
            MyWebViewActivity.startDiscountActivity(getContext(), link, "");
            dismiss();
        });
    }
}
