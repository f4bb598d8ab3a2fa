/*
 * Hosts an order form fragment for one symbol and sends the order through
 * SocketTransactionManager.openOrder when submit is called. BaseActivity runs initArgument before
 * initToolBar and initViews, so symbol and orderType are set before those use them. On success the
 * screen opens PlaceOrderSucceedActivity and closes; on failure it stays open and shows a toast.
 */
package com.stone.secure.module.order;

import android.content.Context;
import android.content.Intent;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.module.helper.SymbolUtil;
import com.stone.secure.net.socket.SocketTransactionManager;

// Order entry for one symbol: a market order (orderType 0) or a pending order.
public class PlaceOrderActivity extends BaseActivity {

    private String symbol;
    private int orderType;

    public static void startActivityForOrderType(String symbol, Context context, String category, int orderType, boolean isBuy) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra("category", category);
        intent.putExtra("ordertype", orderType);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);
    }

    @Override
    protected void initArgument() {
        symbol = getIntent().getStringExtra("symbol");
        mCategory = getIntent().getStringExtra("category");
        // Without the extra, 0 selects the market order form.
        orderType = getIntent().getIntExtra("ordertype", 0);
    }

    @Override
    protected void initToolBar() {
        mTitle.setText(SymbolUtil.symbolDisName(symbol));
    }

    @Override
    protected void initViews() {
        // After recreation the fragment manager restores the earlier form, so a new fragment is
        // added only the first time.
        if (mFragmentManager.findFragmentById(R.id.fl_container) == null) {
            mFragmentManager.beginTransaction()
                    .add(R.id.fl_container, orderType == 0 ? new SimpleOrderFragment() : new PricePendOrderFragment())
                    .commit();
        }
    }

    /**
     * Package-private, so only classes in this package can call it; the command, volume, pending
     * type and price are passed on to openOrder unchanged.
     */
    void submit(int command, int volume, int pendType, double price) {
        SocketTransactionManager.getInstance().openOrder(symbol, command, volume, pendType, price, new SocketTransactionManager.TradeCallback() {
            @Override
            public void onSuccess(TradeInfoEntity reply) {
                Intent intent = new Intent(PlaceOrderActivity.this, PlaceOrderSucceedActivity.class);
                // TradeInfoEntity and its DataBean implement Serializable, so the whole reply can
                // travel as one extra.
                intent.putExtra("info", reply);
                intent.putExtra("category", mCategory);
                intent.putExtra("ordertype", orderType);
                startActivity(intent);
                // Finishing after the start takes the form off the back stack, so back from the
                // confirmation does not return to it.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The screen stays open, so the user can submit again.
                showToast("下单失败：" + msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_order;
    }

    @Override
    public String getScreenName() {
        return "下单";
    }
}
