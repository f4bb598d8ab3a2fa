/*
 * Shows the confirmation screen after an order is placed, built from the serialized trade result
 * passed in the launching intent. initArgument reads the trade entity, the category and the order
 * type from the intent. loadData uses the first trade record to build a colored summary line and
 * the formatted open time. The two buttons either return to the main screen's trade tab or reopen
 * the order screen for the same symbol and direction. Each path sends an analytics event tagged
 * with the category.
 */
package com.stone.secure.module.order;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.bean.socket.LoginResultEntity;
import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.module.helper.SymbolUtil;
import com.stone.secure.module.helper.TradeUtil;
import com.stone.secure.module.main.MainActivity;
import com.stone.secure.net.socket.SocketTransactionManager;
import com.stone.secure.utils.EventCountUtil;
import com.stone.secure.utils.NumUtil;
import com.stone.secure.utils.TextUtils;

public class PlaceOrderSucceedActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bound by ButterKnife, while the two buttons below are looked up by hand in initViews.
     */
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    Button btnkMyTrading;
    Button btnContinue;
    private TradeInfoEntity entity;

    @Override
    protected void initToolBar() {
        mTitle.setText("下单成功");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Defaults to 0 when the intent has no "ordertype" extra. It is only passed back to
     * PlaceOrderActivity when the user continues trading.
     */
    int orderType = 0;

    @Override
    protected void initArgument() {
        Intent i = getIntent();
        // loadData and onClick both read Data.get(0), so this extra must be present and hold at
        // least one record before either runs.
        entity = (TradeInfoEntity) i.getSerializableExtra("info");
        mCategory =  getIntent().getStringExtra("category");
        orderType = i.getIntExtra("ordertype",0);
    }

    @Override
    protected void initViews() {
        btnkMyTrading=findViewById(R.id.btn_check_my_trading);
        btnContinue=findViewById(R.id.btn_continue_trading);
        btnkMyTrading.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        // Sends the screen-shown event with mCategory as read from the intent, so initArgument
        // must have run first.
        EventCountUtil.sendEvent(mCategory, "下单成功", "下单成功");
    }

    @Override
    protected void loadData() {
        // Only the first record is shown, even if the result holds several.
        TradeInfoEntity.DataBean dataBean = entity.Data.get(0);
        StringBuilder builder = new StringBuilder();
        builder.append('#').append(dataBean.OrderId);

        // Command 0 adds the buy label and 1 adds the sell label.
        if (dataBean.Command == 0) {
            builder.append(" 买入 ");
        }
        if (dataBean.Command == 1) {
            builder.append(" 卖出 ");
        }
        // Volume is divided by 100 as a float, so Volume 150 prints as 1.5, giving text like "#42
        // 买入 1.5 SYM at 1.2345".
        builder.append(dataBean.Volume / 100f).append(" ").append(SymbolUtil.symbolDisName(dataBean.Symbol)).append(" at ").append(dataBean.OpenPrice);
        SpannableString spannable = new SpannableString(builder.toString());
        // The span runs from the start of the label to the first occurrence of the symbol's
        // display name. This colors the label and the volume but not the symbol or the price.
        if (dataBean.Command == 0) {
            int upColor = TradeUtil.upColor(getResources());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(upColor);
            spannable.setSpan(colorSpan, builder.toString().indexOf("买入"),
                    builder.toString().indexOf(SymbolUtil.symbolDisName(dataBean.Symbol)),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            int downColor = TradeUtil.downColor(getResources());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(downColor);
            spannable.setSpan(colorSpan, builder.toString().indexOf("卖出"),
                    builder.toString().indexOf(SymbolUtil.symbolDisName(dataBean.Symbol)),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvOrderInfo.setText(spannable);
        // The raw open time is reformatted by the socket manager before display.
        String openTime = SocketTransactionManager.getInstance().checkDateFormatReplaceSss(dataBean.OpenTime);
        tvOrderTime.setText(openTime);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordersuccess;
    }

    @Override
    public String getScreenName() {
        return "下单成功";
    }


    @Override
    public void onClick(View v) {
        // CLEAR_TOP with SINGLE_TOP returns to the existing MainActivity, which receives this
        // intent in onNewIntent instead of being recreated. The trade tab and jumpTwoIndex 0 choose
        // the tab it opens.
        if(v==btnkMyTrading){
            EventCountUtil.sendEvent(mCategory+"-下单成功", "查看我的持仓", "下单成功");
            Intent activityIntent = new Intent(this, MainActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activityIntent.putExtra(MainActivity.JUMP_INDEX, MainActivity.TRADE_TAG);
            activityIntent.putExtra("jumpTwoIndex", 0);
            startActivity(activityIntent);
            finish();

        }else if(v==btnContinue){
            EventCountUtil.sendEvent(mCategory+"-下单成功", "继续交易", "下单成功");
            // Reopens the order screen for the same symbol and order type, with the direction
            // preset to buy when Command was 0. The last argument is the source screen name.
            PlaceOrderActivity.startActivityForOrderType(entity.Data.get(0).Symbol,this, "下单成功",orderType,entity.Data.get(0).Command == 0);
            finish();
        }
    }

    /**
     * Returns a message with the app name and the profit when profit is above zero. Otherwise it
     * returns the text that TextUtils produces from a fixed encoded string.
     */
    private String getTitleOne() {
        if (entity.Data.get(0).Profit > 0) {
            return "我刚在" + getString(R.string.app_name) + "赚了" + entity.Data.get(0).Profit + "美元，好友邀你一起赚钱。";
        } else {
            return TextUtils.Base64BaseToDefaultApi("5oiR5bey5byA5ZCv5oqV6LWE5Lqk5piT5Lq655Sf77yM5L2g6KaB5LiN5Lmf5p2l6K+V6K+V77yf");
        }
    }

    /**
     * Gives the profit as a percentage of the account balance. For example, profit 50 on balance
     * 1000 gives 5.0 before NumUtil formatting. It returns an empty string when no socket login
     * info is stored.
     */
    private String getRate() {
        LoginResultEntity socketInfo = UserManager.instance().getSocketInfo();
        if (socketInfo == null || socketInfo.Data == null) return "";
        double balance = socketInfo.Data.Balance;
        return NumUtil.format(entity.Data.get(0).Profit / balance * 100);
    }


}
