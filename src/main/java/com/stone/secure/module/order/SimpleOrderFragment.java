/*
 * Lets the user pick buy or sell and a volume, then sends a market order through the hosting
 * PlaceOrderActivity. selectSide is the only place that changes isBuy, so the look of the two side
 * panels always matches the side that submit sends.
 */
package com.stone.secure.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.utils.NumUtil;
import com.stone.secure.view.HandRadioGroup;
import com.stone.secure.view.orderwidget.SetDataRowView;
import com.stone.secure.view.realtime.BiggerDecimalRealTimeTextView;

// Market order form; its views are set by SimpleOrderFragment_ViewBinding.
public class SimpleOrderFragment extends RxFragment {

    BiggerDecimalRealTimeTextView tvShellPrice;
    BiggerDecimalRealTimeTextView tvBuyPrice;
    HandRadioGroup handRadioGroup;
    RelativeLayout rlShell;
    RelativeLayout rlBuy;
    SetDataRowView handRowView;
    TextView tvBail;
    TextView tv_go_to_ticket;
    TextView tv_usableBail;
    ImageView iv_ticket;
    LinearLayout ll_tip;
    private boolean isBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The side starts from the activity's "isBuy" extra, and counts as a buy when the extra is
        // missing.
        selectSide(requireActivity().getIntent().getBooleanExtra("isBuy", true));
    }

    private void selectSide(boolean buy) {
        isBuy = buy;
        rlBuy.setSelected(buy);
        rlShell.setSelected(!buy);
        // The chosen panel is fully opaque and the other is faded to 40%. rlShell is the sell
        // side.
        rlBuy.setAlpha(buy ? 1f : 0.4f);
        rlShell.setAlpha(buy ? 0.4f : 1f);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_shell) {
            selectSide(false);
        } else if (id == R.id.rl_buy) {
            selectSide(true);
        } else if (id == R.id.btn_submit) {
            PlaceOrderActivity host = (PlaceOrderActivity) requireActivity();
            int volume = NumUtil.volume(handRowView);
            // A zero or negative volume stops the submit with a toast, and nothing is sent.
            if (volume <= 0) {
                host.showToast("请输入正确的手数");
                return;
            }
            // Command 0 buys and 1 sells. A pendType of -1 with a price of 0 marks a market order,
            // unlike the pending form, which passes its type index and the entered price.
            host.submit(isBuy ? 0 : 1, volume, -1, 0);
        }
    }
}
