package com.stone.secure.module.trade.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.stone.secure.R;

// A title, a message and two buttons; callers set their texts and listeners before show().
public class MessageDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMessage;
    public Button btnOk;
    public Button btnCancle;

    public MessageDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_message);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnOk = findViewById(R.id.btn_ok);
        btnCancle = findViewById(R.id.btn_cancel);
    }
}
