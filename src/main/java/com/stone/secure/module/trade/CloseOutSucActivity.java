/*
 * Shows the result of a closed position for the TradeInfoEntity.DataBean passed in the "info"
 * extra. The screen displays the close time, a detail line and the closed volume with its price.
 * The detail line holds the order id, the direction coloured up or down, the volume, the symbol
 * name and the open price. When the views are set up, it posts a SocketReceiveEvent to EventBus
 * and records an analytics event. Every way out of the screen sets the static isFromCloseSucess
 * flag first: the toolbar arrow, the back key and the two navigation buttons. The two buttons
 * return to MainActivity's trade tab with a sub-tab index.
 */
package com.stone.secure.module.trade;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.bean.socket.LoginResultEntity;
import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.event.SocketReceiveEvent;
import com.stone.secure.module.helper.SymbolUtil;
import com.stone.secure.module.helper.TradeUtil;
import com.stone.secure.module.main.MainActivity;
import com.stone.secure.net.socket.SocketTransactionManager;
import com.stone.secure.utils.EventCountUtil;
import com.stone.secure.utils.NumUtil;
import com.stone.secure.utils.TextUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 平仓成功页面
 */

public class CloseOutSucActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_loder)
    TextView tvLoder;
    @BindView(R.id.tv_draw_chance)
    TextView tv_draw_chance;
    /**
     * Read from the intent in initViews; every later method reads its fields.
     */
    private TradeInfoEntity.DataBean closeBean;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.activity_close_success)
    LinearLayout activityCloseSuccess;
    /*是否从平仓后跳转而来，特定操作*/
    public static boolean isFromCloseSucess;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_success;
    }

    @Override
    protected void initViews() {

        // The "info" extra is required, because the next line dereferences the result straight
        // away.
        closeBean = (TradeInfoEntity.DataBean) getIntent().getSerializableExtra("info");
        tvTime.setText(SocketTransactionManager.getInstance().checkDateFormatReplaceSss(closeBean.CloseTime));
        StringBuilder builder = new StringBuilder();
        // Up colour is the default, so a Command other than 0 or 1 keeps it and adds no direction
        // word.
        ForegroundColorSpan span = new ForegroundColorSpan(TradeUtil.upColor(getResources()));
        DecimalFormat format = TradeUtil.getDecimalFormat(closeBean.Symbol);
        builder.append("#").append(closeBean.OrderId);
        if (closeBean.Command == 0) {
            builder.append(" 买入 ");
            span = new ForegroundColorSpan(TradeUtil.upColor(getResources()));
        }
        if (closeBean.Command == 1) {
            builder.append(" 卖出 ");
            span = new ForegroundColorSpan(TradeUtil.downColor(getResources()));
        }
        // Volume is held in hundredths of a lot; for example, 150 becomes 1.5.
        float volume = (float) closeBean.Volume / 100;
        // The open price is formatted with the symbol's own DecimalFormat, so its decimal places
        // follow the symbol.
        builder.append(volume).append(" ").append(SymbolUtil.symbolDisName(closeBean.Symbol)).append(" at ").append(format.format(closeBean.OpenPrice));
        SpannableString spannableString = new SpannableString(builder.toString());
        try {
            // The text starts with "#" plus the order id, so the direction word starts at index 2
            // plus the id's length; for id "123" the span covers indices 5 to 8, which is the
            // two-character word and its trailing space.
            spannableString.setSpan(span, 2 + closeBean.OrderId.length(), 5 + closeBean.OrderId.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDetail.setText(spannableString);
        String price = format.format(closeBean.ClosePrice);
        // Uses the same volume value as the detail line, followed by the close price formatted
        // like the open price.
        tvLoder.setText("被平仓" + volume + "  at " + price);
        // Notifies EventBus subscribers with a SocketReceiveEvent carrying 2.
        EventBus.getDefault().post(new SocketReceiveEvent(2));

        EventCountUtil.sendEvent("交易-平仓成功","平仓成功");

    }


    @Override
    protected void initToolBar() {
        /* 使用activity实现标题返回键 */
        mTitle.setText("平仓成功");
        mToolBar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag before finishing so screens shown next can tell they were reached
                // from here.
                isFromCloseSucess = true;
                finish();
            }
        });
    }

    @OnClick({R.id.btn_lossprofit, R.id.btn_check_trade, R.id.btn_share_close})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.btn_lossprofit:
                isFromCloseSucess = true;
                // CLEAR_TOP returns to an existing MainActivity and drops the activities above it.
                // The trade tab holds the positions, and jumpTwoIndex picks the sub-tab: 2 for
                // pending orders here, 0 for holdings below.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(MainActivity.JUMP_INDEX, MainActivity.TRADE_TAG);//跳 到持仓页面
                intent.putExtra("jumpTwoIndex", 2);//挂单
                startActivity(intent);
                finish();
                break;
            case R.id.btn_check_trade:
                // Same return as the branch above, but with sub-tab 0 and an extra analytics
                // event.
                isFromCloseSucess = true;
                EventCountUtil.sendEvent("交易-平仓成功","查看我的持仓","平仓成功");
                Intent intentCloseSuccess = new Intent(this, MainActivity.class);
                intentCloseSuccess.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentCloseSuccess.putExtra(MainActivity.JUMP_INDEX, MainActivity.TRADE_TAG);//跳 到持仓页面
                intentCloseSuccess.putExtra("jumpTwoIndex", 0);//持仓
                startActivity(intentCloseSuccess);
                finish();
                break;
            default:
                break;
        }

    }

    private String getTitleOne() {

        // A positive profit puts the app name and the amount into the sentence; zero or a loss
        // returns text decoded by TextUtils.Base64BaseToDefaultApi.
        if (closeBean.Profit > 0) {
            return "我刚在" + getString(R.string.app_name) + "赚了" + closeBean.Profit + "美元，好友邀你一起赚钱。";
        } else {
            return TextUtils.Base64BaseToDefaultApi("5oiR5bey5byA5ZCv5oqV6LWE5Lqk5piT5Lq655Sf77yM5L2g6KaB5LiN5Lmf5p2l6K+V6K+V77yf");
        }
    }

    private String getRate() {
        // Profit is shown as a percentage of the account balance; for example, a profit of 25 on a
        // balance of 1000 formats 2.5.
        LoginResultEntity socketInfo = UserManager.instance().getSocketInfo();
        if (socketInfo != null && socketInfo.Data != null) {
            double balance = socketInfo.Data.Balance;
            // balance is a double, so a zero balance gives an infinite or NaN value here instead
            // of an exception.
            return NumUtil.format((closeBean.Profit / balance) * 100);
        } else {
            // An empty string stands in for the rate while no login data is held.
            return "";
        }

    }

    private String getTitleTwo() {

        // Joins the app name with text decoded by TextUtils.Base64BaseToDefaultApi.
        return getString(R.string.app_name) + TextUtils.Base64BaseToDefaultApi("77yM5rOo5YaM5bCx6LWgNTAw576O5YWD5Lqk5piT5pys6YeR77yM6K6p5oKo6L275p2+5Lqk5piT5LiN5Li65oqV6LWE5Lqk5a2m6LS544CC");
    }

    @Override
    public void onBackPressed() {
        // The back key sets the same flag as the toolbar arrow and the buttons before the activity
        // closes.
        isFromCloseSucess = true;
        super.onBackPressed();
    }

    @Override
    public String getScreenName() {
        return "平仓成功";
    }
}
