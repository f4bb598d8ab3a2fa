/*
 * Collects a pending order's type, price and volume and hands them to the hosting
 * PlaceOrderActivity. The type is one of the four PEND_TYPES labels. pendType holds its index and
 * tvPendType shows the matching label, and the picker's confirm changes both together. On submit
 * the price is checked before the volume, and only a form that passes both reaches host.submit.
 */
package com.stone.secure.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stone.secure.R;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.utils.NumUtil;
import com.stone.secure.module.me.coupon.MyCouponActivity;
import com.stone.secure.view.ConditionRadioGroup;
import com.stone.secure.view.orderwidget.ProfitLossDataGroupView;
import com.stone.secure.view.orderwidget.SetDataRowView;
import com.stone.secure.view.orderwidget.TimeLimitSetDataRowView;
import com.stone.secure.view.realtime.BiggerDecimalRealTimeTextView;

import java.util.ArrayList;
import java.util.Arrays;

// Pending order form; its views are set by PricePendOrderFragment_ViewBinding.
public class PricePendOrderFragment extends RxFragment {

    /**
     * The order matters: even indexes are buys and odd ones sells (buy limit, sell limit, buy
     * stop, sell stop), which lets submit take the side from pendType % 2.
     */
    private static final String[] PEND_TYPES = {"买入限价", "卖出限价", "买入止损", "卖出止损"};

    TextView tvPendType;
    TimeLimitSetDataRowView typeLimitRowView;
    SetDataRowView handRowView;
    BiggerDecimalRealTimeTextView tvShellPrice;
    BiggerDecimalRealTimeTextView tvBuyPrice;
    ProfitLossDataGroupView profitLossGroupView;
    ScrollView scroll;
    ConditionRadioGroup conditionRadioGroup;
    ImageView ivTicket;
    LinearLayout llTip;
    View viewStub;
    /**
     * Index into PEND_TYPES, from 0 to 3.
     */
    private int pendType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_pend_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "isBuy" extra counts as a buy, so the form opens on index 0 (buy limit) or 1
        // (sell limit). The stop types are reached only through the picker.
        pendType = requireActivity().getIntent().getBooleanExtra("isBuy", true) ? 0 : 1;
        tvPendType.setText(PEND_TYPES[pendType]);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_pendTyep) {
            SelectDialog dialog = new SelectDialog(requireContext());
            dialog.setItems(new ArrayList<>(Arrays.asList(PEND_TYPES)));
            dialog.setTitle("挂单类型");
            // The dialog is given the label now shown, so it opens on the present choice.
            dialog.setCurrItem(tvPendType.getText().toString());
            dialog.setOnConfirm(() -> {
                pendType = dialog.getCurrentIndex();
                tvPendType.setText(dialog.getCurrentItem());
            });
            dialog.show();
        } else if (id == R.id.btn_submit) {
            PlaceOrderActivity host = (PlaceOrderActivity) requireActivity();
            double price = NumUtil.parse(typeLimitRowView);
            // Written as !(price > 0) so that a NaN price is refused along with zero and
            // negatives.
            if (!(price > 0)) {
                host.showToast("请输入挂单价格");
                return;
            }
            int volume = NumUtil.volume(handRowView);
            if (volume <= 0) {
                host.showToast("请输入正确的手数");
                return;
            }
            // The side comes from the type's parity: sell stop, index 3, gives 3 % 2 = 1, a sell,
            // and buy stop, index 2, gives 0. The arguments follow the command, volume, pendType,
            // price order of openOrder.
            host.submit(pendType % 2, volume, pendType, price);
        } else if (id == R.id.tv_go_to_ticket) {
            Intent intent = new Intent(requireContext(), MyCouponActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
    }
}
