/*
 * Dialog showing a version number and notes, whose update button opens the stored URL with an
 * ACTION_VIEW intent. The click handler reads url and force when the button is tapped, so
 * setUpdateUrl and isForce can be called in any order before the dialog is used.
 */
package com.stone.secure.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.stone.secure.R;

// Offers a new app version; a forced update cannot be put off.
public class UpdateVersionDialog extends Dialog {

    private boolean force;
    private String url;

    public UpdateVersionDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_update);
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // A forced update keeps the dialog open after the browser is launched, so returning to
            // the app still shows it.
            if (!force) {
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public void setNewVersion(String version) {
        ((TextView) findViewById(R.id.tv_version)).setText(version);
    }

    public void setUpdateInfo(String info) {
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }

    public void isForce(boolean force) {
        this.force = force;
        // A forced dialog ignores back and outside taps and hides its cancel button, which leaves
        // update as the only action.
        setCancelable(!force);
        findViewById(R.id.btn_cancel).setVisibility(force ? View.GONE : View.VISIBLE);
    }

    public void setUpdateUrl(String url) {
        this.url = url;
    }
}
