/*
 * Hosts the app's main screen, where a bottom tab bar switches among up to six fragments. The
 * fragments are created lazily and kept in an array indexed by the tab constants, and only one is
 * visible at a time. Creation and resume fire network requests whose callbacks show update,
 * promotion and certification dialogs, cache list data, and toggle the live-broadcast tab icon and
 * the draggable chat button. EventBus subscribers react to login, logout, re-login,
 * unread-message, package and tab events. A sticky TransactionEvent, consumed once in initViews,
 * routes a pending notification to its target screen, and the back key goes through a two-press
 * exit that finishes the activity and then ends the process.
 */
package com.stone.secure.module.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.stone.secure.HSApplication;
import com.stone.secure.R;
import com.stone.secure.base.BaseActivity;
import com.stone.secure.base.rx.RxFragment;
import com.stone.secure.bean.VersionInfoEntity;
import com.stone.secure.bean.WhiteParentBean;
import com.stone.secure.bean.entity.TabBottomEntity;
import com.stone.secure.bean.live.LiveRoomBean;
import com.stone.secure.database.manager.LoginState;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.event.BaseEvent;
import com.stone.secure.event.BottomTabEvent;
import com.stone.secure.event.FOneBtnClickListener;
import com.stone.secure.event.LoginOutEvent;
import com.stone.secure.event.LoginSuccessEvent;
import com.stone.secure.event.RCMessageEvent;
import com.stone.secure.event.ReLoginEvent;
import com.stone.secure.event.TransactionEvent;
import com.stone.secure.module.classroom.HSLiveRoomActivity;
import com.stone.secure.module.dialog.ActivityDialog;
import com.stone.secure.module.dialog.UpdateVersionDialog;
import com.stone.secure.module.helper.CensusHelper;
import com.stone.secure.module.helper.TradeUtil;
import com.stone.secure.module.helper.UserCertificationHelper;
import com.stone.secure.module.helper.buryingpoint.BuryingPointUtil;
import com.stone.secure.module.helper.buryingpoint.mplus.bean.HttpPointBean;
import com.stone.secure.module.login.LoginUserActivity;
import com.stone.secure.module.login.helper.JVerificationHelper;
import com.stone.secure.module.market.KChartActivity;
import com.stone.secure.module.market.MarketNewFragment;
import com.stone.secure.module.me.coupon.MyCouponActivity;
import com.stone.secure.module.trade.TradeFragment;
import com.stone.secure.module.trade.dialog.MessageDialog;
import com.stone.secure.net.Api;
import com.stone.secure.net.rxnet.RxHttpManager;
import com.stone.secure.net.rxnet.callback.CommonObjCallback;
import com.stone.secure.net.rxnet.callback.CustomObjCallback;
import com.stone.secure.net.rxnet.callback.StringCallback;
import com.stone.secure.net.rxnet.result.HotActivityListResult;
import com.stone.secure.net.rxnet.result.UserOtherInfoResult;
import com.stone.secure.net.socket.SocketManager;
import com.stone.secure.net.socket.signal.ReliableClient;
import com.stone.secure.tools.manager.ActivityManager;
import com.stone.secure.utils.CompileManger;
import com.stone.secure.utils.DialogOpportunityUtil;
import com.stone.secure.utils.JsonUtil;
import com.stone.secure.utils.SPUtils;
import com.stone.secure.utils.ShowDialogUtil;
import com.stone.secure.utils.StatusBarUtil;
import com.stone.secure.utils.SysUtil;
import com.stone.secure.view.DragFloatRCView;
import com.stone.secure.view.TabBottomGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the tab-selection callback that the tab bar receives through setData(list, this), and
 * the click listener whose callback moves to the market tab.
 */
public class MainActivity extends BaseActivity implements TabBottomGroup.TabBottomSelect, FOneBtnClickListener {

    private final String TAG = "MainActivity";

    /**
     * Intent extra read by initArgument and onNewIntent; its value is a tab constant or
     * LOGIN_PAGE, and when absent both fall back to the current tab.
     */
    public static final String JUMP_INDEX = "jumpIndex";

    /**
     * Not a tab index: a JUMP_INDEX of this value makes onNewIntent open login instead of checking
     * a tab, and reLogin sends it.
     */
    public static final int LOGIN_PAGE = 99;

    /**
     * Message code the handler uses to clear isExit; it shares the value 2 with TRADE_TAG, but the
     * two are used in unrelated places.
     */
    public static final int EXIT = 2;

    //首页
    public static final int HOME_TAG = 0;
    //行情
    public static final int MARKET_TAG = 1;
    //交易
    public static final int TRADE_TAG = 2;
    //互动
    public static final int INTERACTIVE_TAG = 3;
    //我
    public static final int MY_TAG = 4;
    //游客引导页
    public static final int GUESTGUIDE_TAG = 5;
    //来自融云客服页面标识
    public static final int FROM_RC_CHATROOM_PAGE = 10;
    /**
     * Layout container that addFragment puts every tab fragment into.
     */
    private int containerId = R.id.container;
    /**
     * Index of the tab currently shown, seeded from the tag extra in initArgument and updated by
     * showFragment and processTranscation; it indexes mFragments, so it must stay within 0 to 5.
     */
    private int mCurrTag = HOME_TAG;

    /**
     * One slot per tab constant from 0 to 5. A slot stays null until newFragmet fills it on first
     * display, after which showFragment only hides and shows it; slot 5 holds the guest guide
     * shown in place of the trade tab for guests.
     */
    public RxFragment[] mFragments = new RxFragment[6];

    @BindView(R.id.activity_main)
    RelativeLayout activity_main;

    @BindView(R.id.viewDragFloat_RC)
    DragFloatRCView dragFloatRCView;

    public TabBottomGroup tabBottomGroup;

    /**
     * The fragment now visible; showFragment compares against it to skip re-selection and hides it
     * before showing another.
     */
    public RxFragment currentFragment;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Chat connection client: created by checkRCState when the server enables chat, reconnected
     * there if it dropped, and logged out and nulled on logout or when chat is disabled; onDestroy
     * logs it out.
     */
    private ReliableClient reliableClient;
    /**
     * Set from the live-broadcast response; it picks the college tab icon and decides whether
     * selecting that tab also opens the live room.
     */
    private boolean isViewLive = false;

    /**
     * The EXIT message clears isExit 2000 ms after the first back press, which ends the
     * double-press window.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EXIT)
                isExit = false;
        }
    };
    /**
     * True while the college tab is the selected one, so re-selecting it does not open the live
     * room again; every other tab sets it back to false.
     */
    private boolean isCollege = false;

    //客服聊天是否已使用的存储键
    private final String IS_RC_USED = "is_rc_used";

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Lays the content under the status bar before any view work.
        StatusBarUtil.immersive(this);

        //注册事件总线
        EventBus.getDefault().register(this);
        //查询成功的白名单和交易品种
        getWindVaneListAPI();
        //检查版本更新
        checkVersion();
        //拖动view
        initFloatView();

        // Only for the build whose channel meta-data equals 9999: a guest whose first_app flag is
        // unset or still true (it defaults to true) is sent into the one-tap login flow.
        if ("9999".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))) {

            if (LoginState.instance().isGuest()) {
                SPUtils firstOpenSP = new SPUtils("frist_open_app");
                boolean first_app = firstOpenSP.getBoolean("first_app", true);
                if (first_app)
                    JVerificationHelper.get().loginAuth(this);
            }
        }

        // Activation reporting runs once per install: the flag defaults to true and is written
        // false right after appActivation starts its requests, so later launches skip it.
        SPUtils activationSP = new SPUtils("app_Activation");
        boolean isActivation = activationSP.getBoolean("isActivation", true);
        if (isActivation) {
            appActivation();
            activationSP.putBoolean("isActivation", false);
        }
    }

    /**
     * 设置未读消息监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessage(RCMessageEvent event) {
        // The count comes from the shared application field, not from the event; the badge shows
        // only when that count is above zero, e.g. 3 shows the badge with 3 and 0 hides it.
        dragFloatRCView.setNewVisible(HSApplication.unreadNum > 0);
        dragFloatRCView.setNewMsgNum(HSApplication.unreadNum);
    }


    @Override
    protected void onResume() {
        // Every resume re-fetches the promotion, user info and live state, so these can show
        // dialogs or change the tab bar each time the screen returns.
        super.onResume();
        getHotActivity();
        getUserInfo();
        isLiveBroadcast();
        // A user who logged in while the guest guide stood in for the trade tab is moved to the
        // real trade fragment here; showFragment creates it if slot 2 is still empty.
        if (!LoginState.instance().isGuest() && currentFragment instanceof GuestGuideFragment) {
            showFragment(MainActivity.TRADE_TAG);
        }
        // The ivTradeGuest overlay shows only for guests; the same toggle repeats in several
        // handlers to keep it in step with login state.
        if (LoginState.instance().isGuest()) {
            findViewById(R.id.ivTradeGuest).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ivTradeGuest).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        Glide.get(this).clearMemory();
        // Clears the tracked activity stack and drops the chat connection when the main screen
        // goes away.
        ActivityManager.getInstance().clearAllActivity();
        if (reliableClient != null)
            reliableClient.LogOut();
        handler = null;
    }

    @Override
    protected void initArgument() {
        super.initArgument();
        // mCurrTag comes from the tag extra, defaulting to HOME_TAG; jumpIndex then falls back to
        // that tag when JUMP_INDEX is absent.
        mCurrTag = getIntent().getIntExtra("tag", MainActivity.HOME_TAG);
        int jumpIndex = getIntent().getIntExtra(JUMP_INDEX, mCurrTag);

        // A guest asked to start on the trade tab is sent to login instead; mCurrTag still holds
        // TRADE_TAG.
        if (mCurrTag == TRADE_TAG && LoginState.instance().isGuest()){
            LoginUserActivity.startActivity(this, true, "首页");
        }else if (jumpIndex == MARKET_TAG) {
            // Checks the market tab after 500 ms; the null check covers the tab bar not being
            // assigned yet.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabBottomGroup != null)
                        tabBottomGroup.setChecked(MARKET_TAG);
                }
            },500);
        }
    }

    private void getHotActivity() {
        // Approval mode shows no promotion at all.
        if(CompileManger.getInstance().isApprovalMode()) {
            return;
        }
        // DialogOpportunityUtil decides per account whether the promotion may show now.
        if(DialogOpportunityUtil.canShowDialog("hotactivity_show_time",UserManager.instance().getAccount())) {
            RxHttpManager.getHotActivity(new CustomObjCallback<HotActivityListResult>(HotActivityListResult.class) {
                @Override
                public void onSuccess(HotActivityListResult dataList) {
                    // The show time is recorded on any success, even for an empty list, so an
                    // empty result still uses up the window; only the first entry becomes the
                    // dialog, and failures are ignored.
                    DialogOpportunityUtil.writeShowDialogtime("hotactivity_show_time", UserManager.instance().getAccount());
                    if (null != dataList.getData() && dataList.getData().size() > 0) {
                        ActivityDialog dialog = new ActivityDialog(MainActivity.this);
                        dialog.setUrl(dataList.getData().get(0).getUrl());
                        dialog.setLink(dataList.getData().get(0).getLink());
                        dialog.show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }

    private void checkVersion(){
        RxHttpManager.checkVersion(new CommonObjCallback<VersionInfoEntity>(VersionInfoEntity.class) {
            @Override
            public void onSuccess(VersionInfoEntity versionInfoResult) {
                // UpgradeType 0 and 3 show no dialog; 1 makes the dialog forced, and any other
                // value gives an optional update, e.g. 2 shows it with isForce(false). A null
                // result or a failure shows nothing.
                if (versionInfoResult != null && versionInfoResult.UpgradeType != 0 && versionInfoResult.UpgradeType != 3) {
                    UpdateVersionDialog dialog = new UpdateVersionDialog(MainActivity.this);
                    dialog.setNewVersion(versionInfoResult.VersionCode);
                    dialog.setUpdateInfo(versionInfoResult.Description);
                    dialog.isForce(versionInfoResult.UpgradeType == 1);//强制更新
                    dialog.setUpdateUrl(versionInfoResult.DownUrls);
                    dialog.show();
                }
            }
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void finish() {
        // Closing the socket manager here runs on every finish, including the exit path.
        super.finish();
        SocketManager.getInstance().close();
    }

    /**
     * True during the 2000 ms after the first back press; the handler's EXIT message clears it
     * again.
     */
    private boolean isExit;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an intent delivered to this running instance; without JUMP_INDEX, jumpIndex
        // falls back to mCurrTag, so the current tab is checked again.
        int jumpIndex = intent.getIntExtra(JUMP_INDEX, mCurrTag);
        if (jumpIndex == MainActivity.HOME_TAG) {
            tabBottomGroup.setChecked(MainActivity.HOME_TAG);
        }
        if (jumpIndex == MainActivity.MARKET_TAG) {
            tabBottomGroup.setChecked(MainActivity.MARKET_TAG);
        }
        if (jumpIndex == MainActivity.TRADE_TAG) {
            tabBottomGroup.setChecked(MainActivity.TRADE_TAG);
            // The sub-tab from jumpTwoIndex defaults to 0 and is applied only when currentFragment
            // is a TradeFragment at this point; a guest sees the guest guide there, so nothing is
            // selected.
            int tradeIndex = intent.getIntExtra("jumpTwoIndex", 0);
            if (null != currentFragment && currentFragment instanceof TradeFragment) {
                ((TradeFragment) currentFragment).selectTab(tradeIndex);
            }
        }
        if (jumpIndex == MainActivity.MY_TAG) {
            tabBottomGroup.setChecked(MainActivity.MY_TAG);
        }
        if (jumpIndex == MainActivity.INTERACTIVE_TAG) {
            tabBottomGroup.setChecked(MainActivity.INTERACTIVE_TAG);
        }
        if (jumpIndex == LOGIN_PAGE) {
            LoginUserActivity.startActivity(this, true, "首页");
        }
        // Re-syncs the guest overlay, since the intent may arrive after a login state change.
        if (LoginState.instance().isGuest()) {
            findViewById(R.id.ivTradeGuest).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ivTradeGuest).setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initViews() {
        // Fragments the manager already holds, such as those restored with savedState, are removed
        // first; mFragments starts empty, so keeping them would stack new fragments over old ones.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }
        newFragmet(mCurrTag);
        // Only the starting tab's fragment is created and added; the others wait until
        // showFragment first needs them.
        addFragment(mFragments[mCurrTag]);
        currentFragment = mFragments[mCurrTag];
        tabBottomGroup = findViewById(R.id.tabBottomGroup);
        setDefaultTabBottomGroup();
        // Runs last because the routing can check tabs and needs the tab bar in place.
        processTranscation();
    }

    private void processTranscation() {
        // removeStickyEvent returns the pending event and clears it, so it is routed only once;
        // with none pending nothing happens.
        TransactionEvent event = EventBus.getDefault().removeStickyEvent(TransactionEvent.class);
        if (null == event) return;
        // Other activities are closed first so the target screen opens directly above this one.
        ActivityManager.getInstance().removeOtherActivity(getClass());
        // Flags 27 and 28 open the coupon screen for real accounts at list index 0 or 1
        // respectively; demo accounts get message details, and anyone else gets the login prompt.
        if (event.flag == 27 || event.flag == 28) {
            if (LoginState.instance().isReal()) {
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("index", event.flag == 27 ? 0 : 1);
                startActivity(intent);
            } else if (LoginState.instance().isDemo()) {
                SysUtil.openMessageDetails(this, event.messageId, event.messageType, "消息详情");
            } else {
                showLoginDialog(this, event.flag, event.messageId, event.messageType);
            }
        } else if (event.flag == 26) {
            if (LoginState.instance().isReal()) {
                mCurrTag = MY_TAG;
                tabBottomGroup.setChecked(MY_TAG);
            } else if (LoginState.instance().isDemo()) {
                SysUtil.openMessageDetails(this, event.messageId, event.messageType, "消息详情");
            } else {
                showLoginDialog(this, event.flag, event.messageId, event.messageType);
            }

        } else if (event.flag == 9 || event.flag == 21) {
            Intent intent = new Intent(this, KChartActivity.class);
            intent.putExtra("symbol", event.content);
            intent.putExtra("category", "推送");
            startActivity(intent);

        } else if (event.flag == 22) {
            if (LoginState.instance().isReal() || LoginState.instance().isDemo()) {
                mCurrTag = TRADE_TAG;
                tabBottomGroup.setChecked(TRADE_TAG);
            } else {
                showLoginDialog(this, event.flag, event.messageId, event.messageType);
            }
            if (null != currentFragment && currentFragment instanceof TradeFragment) {
                ((TradeFragment) currentFragment).selectTab(0);
            }
        } else if (event.flag == 25) {
            // Flag 25 hands off to the customer service flow.
            SysUtil.handleCustomerService(this);
        } else {
            //聊天消息为content字段 H5
            if(!TextUtils.isEmpty(event.content)) {
                // Any other flag opens content as a web page when it is non-empty, else the
                // message details.
                MyWebViewActivity.startDiscountActivity(this, event.content, "");
            }else {
                SysUtil.openMessageDetails(this, event.messageId, event.messageType, "消息详情");
            }
        }

    }

    private void setDefaultTabBottomGroup() {
        // Rebuilds all five entries on each call; only the college icon depends on isViewLive.
        // GUESTGUIDE_TAG has no entry, so the guest guide is reached only through the trade tab.
        ArrayList<TabBottomEntity> list = new ArrayList<>();
        list.add(new TabBottomEntity(R.drawable.icon_home_unpress, R.drawable.icon_home_ispress, HOME_TAG, "首页"));
        list.add(new TabBottomEntity(R.drawable.icon_market_unpress, R.drawable.icon_market_ispress, MARKET_TAG, "行情"));

        list.add(new TabBottomEntity(R.drawable.icon_trade_unpress, R.drawable.icon_trade_ispress, TRADE_TAG, "交易"));
        if (isViewLive) {
            list.add(new TabBottomEntity(R.drawable.icon_zb_unpress, R.drawable.icon_zb_ispress, INTERACTIVE_TAG, "学院"));
        } else {
            list.add(new TabBottomEntity(R.drawable.icon_hd_unpress, R.drawable.icon_hd_ispress, INTERACTIVE_TAG, "学院"));
        }
        list.add(new TabBottomEntity(R.drawable.icon_my_unpress, R.drawable.icon_my_ispress, MY_TAG, "我的"));
        tabBottomGroup.setData(list, this);
        tabBottomGroup.notifyDataChanged();
        // Restores the checked tab from mCurrTag after the data is replaced.
        tabBottomGroup.setChecked(mCurrTag);
        if (LoginState.instance().isGuest()) {
            findViewById(R.id.ivTradeGuest).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ivTradeGuest).setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onBottomEvent(BottomTabEvent bottomTabEvent) {
        // No thread mode is given, so this runs on the posting thread with a tab constant as pos.
        tabBottomGroup.setChecked(bottomTabEvent.pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageReturnEvent(BaseEvent baseEvent) {
        // Only event code 1000 shows the tip; other BaseEvent codes are ignored here.
        if (baseEvent.event == 1000)
            showPackageTipDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handling, so it always goes through
        // exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 连续点击两次退出
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Arms the 2000 ms window; a second press before the EXIT message clears isExit takes
            // the else branch.
            handler.sendEmptyMessageDelayed(EXIT, 2000);
        } else {
            // finish runs first so its socket close happens, then the process is killed 500 ms
            // later, with System.exit as a further step.
            finish();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void showFragment(int position) {

        // Selecting the visible tab does nothing and leaves mCurrTag unchanged.
        if (currentFragment == mFragments[position]) return;

        // First use creates and adds the fragment, which makes it visible, and then hides the old
        // one. For example, going from home to market the first time adds a new market fragment;
        // the next time the slot is filled, so home is hidden and market is shown.
        if (mFragments[position] == null) {
            newFragmet(position);
            addFragment(mFragments[position]);
            if (currentFragment != null)
                getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            currentFragment = mFragments[position];
        } else {
            if (currentFragment != null)
                getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(mFragments[position]).commitAllowingStateLoss();
            currentFragment = mFragments[position];
        }
        mCurrTag = position;
    }


    private void addFragment(Fragment fragment) {
        // Adds into the container without hiding anything; callers hide the previous fragment
        // themselves.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    private void newFragmet(int position) {
        // Maps a tab constant to a new fragment in its slot; any other value leaves the array as
        // it was.
        switch (position) {
            case HOME_TAG:
                mFragments[position] = new HomeFragment();
                break;
            case MARKET_TAG:
                mFragments[position] = new MarketNewFragment();
                break;
            case TRADE_TAG:
                mFragments[position] = new TradeFragment();
                break;
            case MY_TAG:
                mFragments[position] = new MyNewFragment();
                break;
            case INTERACTIVE_TAG:
                mFragments[position] = new CollegeFragment();
                break;
            case GUESTGUIDE_TAG:
                mFragments[position] = new GuestGuideFragment();
                break;
        }
    }

    @Override
    public void onTabSelected(int tag) {
        // Tags come from the tab entries. Guests choosing trade get the guest guide in slot 5, and
        // home also re-checks whether the chat button should show.
        switch (tag) {
            case HOME_TAG:
                isCollege = false;
                showFragment(HOME_TAG);
                checkRCState();
                break;
            case MARKET_TAG:
                isCollege = false;
                showFragment(MARKET_TAG);
                break;
            case TRADE_TAG:
                isCollege = false;
                if(LoginState.instance().isGuest()){
                    showFragment(GUESTGUIDE_TAG);
                }else {
                    showFragment(TRADE_TAG);
                }
                break;
            case INTERACTIVE_TAG:
                showFragment(INTERACTIVE_TAG);

                // The live room opens only when a broadcast is live and the user arrives from
                // another tab; isCollege is set afterwards, so a repeat selection on the college
                // tab does not open it again.
                if (isViewLive && !isCollege) {
                    Intent intent = new Intent(this, HSLiveRoomActivity.class);
                    startActivity(intent);
                }
                isCollege = true;
                break;
            case MY_TAG:
                isCollege = false;
                showFragment(MY_TAG);
                break;
        }
    }

    private void showLoginDialog(Context context, int flag, String messageId, String messageType) {
        // Cancel, back or an outside touch just dismisses the prompt.
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.tvTitle.setText("请先登录真实账户");
        dialog.tvMessage.setText("登录后可查看卡券详情，请先登录");
        dialog.btnOk.setText("去登录");
        dialog.btnCancle.setText("取消");

        dialog.btnCancle.setOnClickListener(view ->
                dialog.dismiss());
        // On confirm it reuses any sticky event still held, keeping that event's flag and content,
        // or creates one with this flag; it stores the message id and type and posts it sticky so
        // processTranscation can route it later.
        dialog.btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            TransactionEvent event = EventBus.getDefault().getStickyEvent(TransactionEvent.class);
            if (null == event) {
                event = new TransactionEvent(flag);
            }
            event.messageId = messageId;
            event.messageType = messageType;
            EventBus.getDefault().postSticky(event);
            LoginUserActivity.startActivity(context, true,"我的");
        });
        dialog.show();
    }

    private void start2LoginActivity(Context context, int flag, String messageId, String messageType, String content) {
        postEvent(flag, messageId, messageType, content);
        LoginUserActivity.startActivity(context, true,"我的");
    }

    private void postEvent(int flag, String messageId, String messageType, String content) {
        TransactionEvent event = EventBus.getDefault().getStickyEvent(TransactionEvent.class);
        if (null == event) {
            event = new TransactionEvent(flag);
        }
        event.messageId = messageId;
        event.messageType = messageType;
        event.content = content; //H5消息
        EventBus.getDefault().postSticky(event);
    }

    private void showPackageTipDialog() {
        // The tip closes itself after 3000 ms through a main-looper handler.
        Dialog dialogTip = ShowDialogUtil.showDialogTip(this, "您已经成功退出新用户首入活动。");
        new Handler(Looper.getMainLooper()).postDelayed(dialogTip::dismiss, 3000);
    }

    @Subscribe
    public void reLogin(ReLoginEvent event) {
        // Restarts MainActivity with CLEAR_TOP so activities above it are removed; the LOGIN_PAGE
        // extra opens login when onNewIntent receives it.
        showToast("登录失效，请重新登录。");
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MainActivity.JUMP_INDEX, MainActivity.LOGIN_PAGE);
        startActivity(intent);
    }

    @Subscribe
    public void loginSuccess(LoginSuccessEvent event) {
        // Refreshes the white list and the chat state for the new account; type 0 also fetches
        // account info, which may prompt certification.
        requestTheWhiteList();
        checkRCState();
        //更新用户信息
        if (event.type == 0) {
            getUserOtherInfo();
        }
        if (LoginState.instance().isGuest()) {
            findViewById(R.id.ivTradeGuest).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ivTradeGuest).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        // Hides the chat button and drops the chat client before the white list is fetched again
        // for the logged-out state.
        dragFloatRCView.setVisibility(View.GONE);
        if (reliableClient != null) {
            reliableClient.LogOut();
            reliableClient = null;
        }
        if (LoginState.instance().isGuest()) {
            findViewById(R.id.ivTradeGuest).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ivTradeGuest).setVisibility(View.GONE);
        }
        //查询成功的白名单和交易品种
        requestTheWhiteList();
    }

    private void requestTheWhiteList() {

        RxHttpManager.getWhiteList(new CommonObjCallback<WhiteParentBean>(WhiteParentBean.class) {
            @Override
            public void onSuccess(WhiteParentBean data) {
                // Stores the result in TradeUtil, then re-posts the bean so WhiteParentBean
                // subscribers update; failures only print the stack trace.
                TradeUtil.setWhiteParentBean(data);
                EventBus.getDefault().post(data);
            }

            @Override
            public void onFailure(Exception msg) {
                msg.printStackTrace();
            }
        });
    }

    //查询出风向标组的白名单列表和交易品种 //查询出成功的白名单和交易品种
    private void getWindVaneListAPI() {
        RxHttpManager.getWindVaneListAPI(new CustomObjCallback<WhiteParentBean>(WhiteParentBean.class) {
            @Override
            public void onSuccess(WhiteParentBean model) {
                // Only caches the result as JSON under WindVaneList; nothing in this class reads
                // it back.
                new SPUtils("WindVane").putString("WindVaneList", JsonUtil.toJson(model));
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Preferences file rc_chatroom, created in initFloatView; it holds the IS_RC_USED flag.
     */
    private SPUtils mSPUtils;

    private void initFloatView() {
        mSPUtils = new SPUtils(this, "rc_chatroom");
        dragFloatRCView.setOnDragFloatOnclick(new DragFloatRCView.OnDragFloatOnclick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClickIcon() {
                // Records that chat has been used before opening the chat web page.
                mSPUtils.putBoolean(IS_RC_USED, true);
                MyWebViewActivity.startRCWebActivity(MainActivity.this, "客户经理聊天", Api.getRealChatUrl(Api.BaseDefaultApi.CUSTOMER_SERVICE_URL), "rc-chat");
            }

        });
    }


    private void checkRCState() {
        // Guests never get the chat button or the client.
        if (LoginState.instance().isGuest()) {
            return;
        }
        RxHttpManager.getRCStateRequest(new CommonObjCallback<Boolean>(Boolean.class) {
            @Override
            public void onSuccess(Boolean model) {
                //是否显示客服聊天
                if (model) {
                    dragFloatRCView.setVisibility(View.VISIBLE);
                    if (reliableClient == null) {
                        reliableClient = new ReliableClient();
                    } else {
                        if (!reliableClient.isConected())
                            reliableClient.reConnect();
                    }
                } else {
                    if (reliableClient != null) {
                        reliableClient.LogOut();
                        reliableClient = null;
                    }
                    dragFloatRCView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }

        });
    }


    public static void setHttpPointResult(HttpPointBean httpPointBean, boolean isSucess, String errmsg) {
        // Merges the success flag and error message into the point bean and sends it as a server
        // API log with no callback.
        RxHttpManager.postServerApiLog(BuryingPointUtil.setResultAttr(httpPointBean, isSucess, errmsg), null);

    }


    @Override
    public void onFOneBtnClick() {
        // Moves to the market tab after 500 ms. The null check guards an unbound tab group.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabBottomGroup != null)
                    tabBottomGroup.setChecked(MARKET_TAG);
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_RC_CHATROOM_PAGE:
                // Coming back from a request made with FROM_RC_CHATROOM_PAGE checks the home tab;
                // other request codes are only passed to super.
                tabBottomGroup.setChecked(HOME_TAG);
                break;

            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserOtherInfo() {
        // Real accounts only; unlike getUserInfo, it prompts certification when basic
        // authentication is missing, and it still stores the info either way.
        if (!LoginState.instance().isReal()) return;
        RxHttpManager.getUserInfo(new CommonObjCallback<UserOtherInfoResult>(UserOtherInfoResult.class) {
            @Override
            public void onSuccess(UserOtherInfoResult data) {
                //登录后查询是否认证
                if (!data.IsBasicAuthentication) {
                    UserCertificationHelper.certificationDialog(MainActivity.this);
                }
                UserManager.instance().putAccountInfo(data);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Real accounts only; stores the fetched info and ignores failures.
        if (!LoginState.instance().isReal()) return;
        RxHttpManager.getUserInfo(new CommonObjCallback<UserOtherInfoResult>(UserOtherInfoResult.class) {
            @Override
            public void onSuccess(UserOtherInfoResult data) {
                UserManager.instance().putAccountInfo(data);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 在线直播接口
     */
    public void initLiveView(boolean isLive) {
        // Toggles the video bar, then rebuilds the tab bar, which reads the isViewLive field
        // rather than this argument, so the caller must set that field first.
        if (isLive) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        setDefaultTabBottomGroup();
    }

    private void isLiveBroadcast() {
        // Runs only in the build whose channel meta-data equals 9999; other builds keep isViewLive
        // false.
        if (!"9999".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))) {
            return;
        }
        RxHttpManager.isLiveBroadcast(new StringCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LiveRoomBean liveRoomBean = JsonUtil.fromJson(data, LiveRoomBean.class);
                    // Live means the parsed bean has non-empty content; a null bean, empty content
                    // or a parse error all count as not live.
                    if (null != liveRoomBean && null != liveRoomBean.content && !liveRoomBean.content.isEmpty()) {
                        isViewLive = true;
                    } else {
                        isViewLive = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isViewLive = false;
                }
                initLiveView(isViewLive);

            }

            @Override
            public void onFailure(Exception e) {
                // A request failure shows its message and keeps the previous isViewLive and tab
                // bar.
                showToast(e.getMessage());
            }
        });
    }

    //APP字体不随系统字体大小设置改变
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A blank Configuration with only fontScale set to 1.0 is pushed into the shared Resources
        // on every lookup.
        Configuration config = new Configuration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void appActivation() {

        // Sends the one-time activation event to each analytics endpoint in turn; each call is
        // fire-and-forget, with no callbacks here.
        CensusHelper.requestCRM(this, "z3", "下载量、激活量、渠道", "other", "", "");

        RxHttpManager.sendUserBehavior("ACTIVATION");

        RxHttpManager.sendMiUserBehavior("APP_ACTIVE");

        RxHttpManager.sendOPPODataAPI("1");

        RxHttpManager.sendWhatData("1");

        RxHttpManager.send360DataAPI("APP_ACTIVATION");

        RxHttpManager.sendBaiDuDataAPI("2");

        // Each block covers the listed channels under its own process name, so at most one runs
        // and sends the activation event.
        if (
                "com.wisdom.lion".equals(HSApplication.getProcessName(this)) &&
                        ("9934".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                        || "9935".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                        || "9936".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                        || "9912".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                        || "9910".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL")))
        ) {
            // Both blocks enable debug mode, then set up the SDK with the channel meta-data as
            // appChannel before logging the activation event.
            GismSDK.debug();
            GismSDK.init(GismConfig.newBuilder(HSApplication.getInstance())
                    .appID("YOUR_GISM_APP_ID_1")
                    .appName("wisdom")
                    .appChannel(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                    .build());
            GismSDK.onEvent(GismEventBuilder
                    .onOpenGismEvent().openType("激活")
                    .build());
        }
        // Logs the process name that the two conditions are checked against.
        Log.i("GismSDK-->", "appActivation: " + HSApplication.getProcessName(this));
        if (
                "com.hsunny8899.app".equals(HSApplication.getProcessName(this)) &&
                        ("9938".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL")) ||
                                "9934".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                                || "9935".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                                || "9936".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                                || "9912".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                                || "9910".equals(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                        )) {
            //GISM数数
            GismSDK.debug();
            Log.i("GismSDK-->", "GismSDK: init---------");
            GismSDK.init(GismConfig.newBuilder(HSApplication.getInstance())
                    .appID("YOUR_GISM_APP_ID_2")
                    .appName("sunshine")
                    .appChannel(SysUtil.getAppMetaData(this, "UMENG_CHANNEL"))
                    .build());
            GismSDK.onEvent(GismEventBuilder
                    .onOpenGismEvent().openType("激活")
                    .build());
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the fragment container, the tab bar, the chat button and the video
        // bar.
        return R.layout.activity_main;
    }

    @Override
    public String getScreenName() {
        // One screen name for the whole activity, whatever tab is shown.
        return "首页";
    }
}
