/*
 * Shows a full-width dialog at the bottom of the screen with a one-column wheel of strings, a
 * title and cancel and confirm labels. The caller must set the items, title and current item
 * before the dialog is created, because onCreate reads them to fill the wheel. Both buttons
 * dismiss the dialog, and only the right one fires the OnConfirm callback. The caller then reads
 * the selection through getCurrentItem or getCurrentIndex.
 */
package com.stone.secure.module.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.genview.GenWheelView;
import com.codbking.widget.genview.WheelGeneralAdapter;
import com.codbking.widget.view.WheelView;
import com.stone.secure.R;
import com.stone.secure.utils.SysUtil;

import java.util.ArrayList;
import java.util.Date;

public class SelectDialog extends Dialog implements OnChangeLisener {


    /**
     * Must be set before show. initView calls setData and indexOf on it, and getCurrentItem
     * indexes into it.
     */
    private ArrayList<String> items;
    private String title;
    private String curr;

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The wheel's first position is found with indexOf, so this must equal one of the items. A
     * value not in the list gives index -1.
     */
    public void setCurrItem(String curr) {
        this.curr = curr;
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }

    public SelectDialog(Context context) {

        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        // Window parameters are applied before the views are looked up and filled.
        initParas();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        tvLeft = findViewById(R.id.left);
        tvRight = findViewById(R.id.right);
        wheel = findViewById(R.id.wheelview);
        // Sets one line per row, a text size of 18 and a grey color for each wheel row.
        MyGenWheelText wheelText = new MyGenWheelText(1, 18, 0xffa0a0a0);
        WheelGeneralAdapter wheelAdapter = new WheelGeneralAdapter(getContext(), wheelText);
        wheelAdapter.setData(items);

        wheel.setSelectTextColor(0xffa0a0a0,0xff303030);
        // Non-cyclic, so scrolling stops at the first and last item instead of wrapping.
        wheel.setCyclic(false);
        wheel.setViewAdapter(wheelAdapter);
        wheel.setCurrentItem(items.indexOf(curr));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels without calling the confirm callback.
                SelectDialog.this.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The callback can still call
                // getCurrentItem, because the wheel object keeps its position after dismissal.
                SelectDialog.this.dismiss();
                if (onConfirm != null) onConfirm.onConfirm();


            }
        });

    }

    public WheelView wheel;
    public TextView tvLeft, tvRight, tvTitle;

    /**
     * Valid only after onCreate has assigned wheel. The wheel index is used directly as a position
     * in items.
     */
    public String getCurrentItem() {
        return items.get(wheel.getCurrentItem());
    }

    public int getCurrentIndex() {
        return wheel.getCurrentItem();
    }

    private void initParas() {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM;
        // MATCH_PARENT width together with BOTTOM gravity makes the dialog span the screen's width
        // along its lower edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }


    @Override
    public void onChanged(Date date) {
    }

    public interface OnConfirm {
        void onConfirm();
    }

    private OnConfirm onConfirm;

    public static class MyGenWheelText extends GenWheelView {
        /**
         * These defaults are overwritten by every constructor, because each one ends in the
         * three-argument form.
         */
        private int line = 1;
        private int textSize = 24;
        private int textColor;

        public MyGenWheelText() {
            this(1, 24, 0x444444);
        }

        public MyGenWheelText(int c) {
            this(1, 24, c);
        }

        public MyGenWheelText(int line, int textSize, int color) {
            this.line = line;
            this.textSize = textSize;
            this.textColor = color;

        }


        @Override
        protected View genBody(Context context, View convertView, Object item, int pos) {
            // A recycled row already carries its ViewHolder in its tag. A new row is inflated once
            // and tagged here.
            ViewHolder viewHolder = null;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.cbk_wheel_default_inner_text, null);
                viewHolder = new ViewHolder();
                viewHolder.text = convertView.findViewById(R.id.text);
                // Adds 3dp of vertical padding, converted to pixels, applied only when the row is
                // first created.
                int p = SysUtil.dpTopx(3.0F);
                viewHolder.text.setPadding(0, p, 0, p);
                convertView.setTag(viewHolder);
            }
            // Size, line count, text and color are set on every call, because a recycled row may
            // have shown any other item.
            viewHolder.text.setTextSize(textSize);
            viewHolder.text.setMaxLines(line);
            viewHolder.text.setText(item.toString());
            viewHolder.text.setTextColor(textColor);
            return convertView;
        }


        public static class ViewHolder {
            public TextView text;
        }
    }
}
