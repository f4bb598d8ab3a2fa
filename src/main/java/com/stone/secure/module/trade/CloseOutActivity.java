/*
 * Shows one open position and lets the user choose how much of it to close and an allowed price
 * deviation, then sends the close through SocketTransactionManager. Both amounts are read from
 * their fields anew on every click, and the plus and minus icons step and clamp them. The close
 * button checks the volume against the open volume before sending. On success the reply's first
 * entry goes to CloseOutSucActivity and this screen finishes. On failure the server's message is
 * shown.
 */
package com.stone.secure.module.trade;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.kchart.profit.ProfitView;
import com.stone.secure.module.helper.SymbolUtil;
import com.stone.secure.net.socket.SocketTransactionManager;
import com.stone.secure.utils.NumUtil;
import com.stone.secure.view.DecimalEditText;

// Closes all or part of the position in extra "info"; lots are handled in hundredths.
public class CloseOutActivity extends BaseActivity {

    TextView tvCloseIntroduce;
    ImageView mIvHandSub;
    ImageView mIvHandAdd;
    DecimalEditText mEtHand;
    TextView mTvHandEmpty;
    EditText mEtDeviration;
    ImageView ivMinusDeviation;
    ImageView ivAddDeviation;
    Button tvBtnClose;
    TextView tvSellPrice;
    TextView tvBuyPrice;
    TextView tvProfit;
    ProfitView profitview;
    TextView tvHandNum;
    TextView tvPrompt;
    TextView tvDeviation;
    TextView emptyPian;
    /**
     * The position to close, from the "info" extra. initViews dereferences it, so the extra must
     * be present.
     */
    private TradeInfoEntity.DataBean position;

    @Override
    protected void initArgument() {
        position = (TradeInfoEntity.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initToolBar() {
        mTitle.setText("平仓");
    }

    @Override
    protected void initViews() {
        // Reads as "#<OrderId> 买入 <symbol>" for Command 0, and with 卖出 (sell) for any other
        // Command.
        tvCloseIntroduce.setText("#" + position.OrderId + (position.Command == 0 ? " 买入 " : " 卖出 ")
                + SymbolUtil.symbolDisName(position.Symbol));
        // The volume field starts at the whole open volume, so closing without edits closes all of
        // it.
        mEtHand.setText(lots(position.Volume));
        tvHandNum.setText("可平 " + lots(position.Volume) + " 手");
        mEtDeviration.setText("0");
    }

    private static String lots(int volume) {
        // Converts hundredths to lots: a Volume of 250 is formatted from 2.5.
        return NumUtil.format(volume / 100.0);
    }

    public void onClick(View v) {
        int id = v.getId();
        // Both values are read before the branch, so each button acts on what the fields hold now,
        // whether typed or stepped.
        int volume = NumUtil.volume(mEtHand);
        // The cast drops any fraction, so a typed 2.7 counts as 2.
        int deviation = (int) NumUtil.parse(mEtDeviration);
        if (id == R.id.iv_minus) {
            // Steps down by one hundredth but never below 1, so from 1 it stays at 1.
            mEtHand.setText(lots(Math.max(volume - 1, 1)));
        } else if (id == R.id.iv_add) {
            // Steps up by one hundredth and stops at the position's open Volume.
            mEtHand.setText(lots(Math.min(volume + 1, position.Volume)));
        } else if (id == R.id.tv_hand_empty) {
            mEtHand.setText("");
        } else if (id == R.id.iv_minus_deviation) {
            // The deviation never goes below 0, while the add button below has no upper bound.
            mEtDeviration.setText(String.valueOf(Math.max(deviation - 1, 0)));
        } else if (id == R.id.iv_add_deviation) {
            mEtDeviration.setText(String.valueOf(deviation + 1));
        } else if (id == R.id.tv_deviation_empty) {
            mEtDeviration.setText("");
        } else if (id == R.id.tv_btn_close) {
            // Accepts 1 up to the open Volume. With a Volume of 250, anything from 1 to 250
            // passes.
            if (volume <= 0 || volume > position.Volume) {
                showToast("请输入正确的平仓手数");
                return;
            }
            SocketTransactionManager.getInstance().closeOrder(position, volume, deviation, new SocketTransactionManager.TradeCallback() {
                @Override
                public void onSuccess(TradeInfoEntity reply) {
                    Intent intent = new Intent(CloseOutActivity.this, CloseOutSucActivity.class);
                    // SocketTransactionManager calls onSuccess only when Data is non-empty, so
                    // get(0) always has an entry.
                    intent.putExtra("info", reply.Data.get(0));
                    startActivity(intent);
                    // Finishing here takes the close form off the back stack behind the result
                    // screen.
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    showToast("平仓失败：" + msg);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_out;
    }

    @Override
    public String getScreenName() {
        return "平仓";
    }
}
