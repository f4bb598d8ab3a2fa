/*
 * Shows a centred, full-screen dialog with a text line, a close icon and an action image, and
 * shares one static instance per owning activity. The constructor inflates the layout, finds the
 * text and image views, and makes the close icon dismiss the dialog. After getInstance, callers
 * fill it in through setText and setOnClickListener.
 */
package com.stone.secure.module.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.stone.secure.R;

public class CardCouponDialog extends Dialog {
    private TextView tv_text;
    private ImageView iv_bt;
    /**
     * Holds the most recent dialog, and through it that activity, until another activity asks for
     * one.
     */
    private static CardCouponDialog cardCouponDialog;
    /**
     * Later calls with the same activity return the same dialog; another activity gets a new one,
     * tied to its own window.
     */
    public static CardCouponDialog getInstance(Activity activity){
        if (cardCouponDialog == null || cardCouponDialog.getOwnerActivity() != activity) {
            cardCouponDialog = new CardCouponDialog(activity);
            cardCouponDialog.setOwnerActivity(activity);
        }
        return cardCouponDialog;
    }
    private CardCouponDialog(Context context) {
        super(context, R.style.Dialog_normal);
        init();
    }

    private void init() {
        // Inflated with no parent, so its size comes from the window attributes set below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_card_coupon, null);
        this.setContentView(v);
        tv_text = v.findViewById(R.id.tv_text);
        iv_bt = v.findViewById(R.id.iv_bt);
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardCouponDialog.this.dismiss();
            }
        });
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT for both width and height makes the dialog window cover the whole screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setText(CharSequence text) {
        // The guard only matters if init did not find the text view in the layout.
        if (tv_text != null) {
            tv_text.setText(text);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays attached to the image.
        if (iv_bt != null && listener != null) {
            iv_bt.setOnClickListener(listener);
        }
    }



}
