/*
 * Robolectric tests of the main screen's start, tabs, intents, pushed events, resume and back key
 * against Backend. Each test starts MainActivity through start, which first destroys any earlier
 * instance so only one is live. It then settles every network call, so startup requests and
 * answers are done before assertions. Login state is set on the shared LoginState before a start,
 * and tearDown settles again before walking the remaining controllers down.
 */
package com.stone.secure.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.stone.secure.Backend;
import com.stone.secure.R;
import com.stone.secure.database.manager.LoginState;
import com.stone.secure.database.manager.UserManager;
import com.stone.secure.event.BaseEvent;
import com.stone.secure.event.BottomTabEvent;
import com.stone.secure.event.LoginSuccessEvent;
import com.stone.secure.event.TransactionEvent;
import com.stone.secure.module.classroom.HSLiveRoomActivity;
import com.stone.secure.module.dialog.ActivityDialog;
import com.stone.secure.module.dialog.UpdateVersionDialog;
import com.stone.secure.module.helper.TradeUtil;
import com.stone.secure.module.helper.buryingpoint.mplus.bean.HttpPointBean;
import com.stone.secure.module.login.LoginUserActivity;
import com.stone.secure.module.market.KChartActivity;
import com.stone.secure.module.market.MarketNewFragment;
import com.stone.secure.module.me.coupon.MyCouponActivity;
import com.stone.secure.module.trade.TradeFragment;
import com.stone.secure.module.trade.dialog.MessageDialog;
import com.stone.secure.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;
    /**
     * Every MainActivity a test built and has not yet taken down; start keeps at most one.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        // Settles first so calls still in flight are answered before the activities go down.
        Backend.settle();
        for (ActivityController<MainActivity> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private ActivityController<MainActivity> start(Intent intent) throws Exception {
        // Taking down the previous screen first keeps two live activities from both handling the
        // same bus events and backend answers.
        for (ActivityController<MainActivity> c : controllers) {
            c.pause().stop().destroy();
        }
        controllers.clear();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(c);
        // Waits for every startup request and its handling, so callers can count requests right
        // away.
        Backend.settle();
        return c;
    }

    private MainActivity start(int state) throws Exception {
        LoginState.instance().setState(state);
        // A null intent makes Robolectric build the activity with its default launch intent.
        return start((Intent) null).get();
    }

    private static void tap(MainActivity activity, String tab) {
        for (int i = 0; i < activity.tabBottomGroup.getChildCount(); i++) {
            TextView child = (TextView) activity.tabBottomGroup.getChildAt(i);
            // Clicks every child whose label equals the text exactly, then idles the looper so the
            // fragment switch runs.
            if (tab.equals(child.getText().toString())) {
                child.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(MainActivity activity) {
        // Pops the next started activity, or null; some tests call it only to discard one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTabsSavesWindVaneAndReportsActivationOnce() throws Exception {
        MainActivity activity = start(LoginState.GUEST);
        // A guest start builds five tabs, with the first one selected and HomeFragment shown.
        assertEquals(5, activity.tabBottomGroup.getChildCount());
        assertTrue(activity.tabBottomGroup.getChildAt(0).isSelected());
        assertTrue(activity.currentFragment instanceof HomeFragment);
        // The windVane answer is stored as text in the WindVane preferences file; seeing EURUSD
        // there proves the symbols were written.
        Backend.waitFor(() -> new SPUtils("WindVane").getString("WindVaneList").contains("EURUSD"));
        // Startup sends each of these two reports exactly once.
        Backend.waitFor(() -> backend.count("api/behavior/baidu") == 1 && backend.count("api/crm") == 1);
        // Under the default replies, including UpgradeType 0, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        start(LoginState.GUEST);
        // After two starts there is still only one api/behavior/user request.
        assertEquals(1, backend.count("api/behavior/user"));

        // With this process name, the meta-data value below and the activation flag set, the third
        // start must write exactly one log line starting with init under the tag checked below.
        ShadowApplication.setProcessName("com.hsunny8899.app");
        // Edits the package record the shadow package manager hands out, which is where
        // getApplicationInfo reads meta-data from.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "9935");
        new SPUtils("app_Activation").putBoolean("isActivation", true);
        start(LoginState.GUEST);
        assertEquals(1, ShadowLog.getLogsForTag("GismSDK").stream().filter(l -> l.msg.startsWith("init")).count());
    }

    @Test
    public void versionDialogFollowsUpgradeType() throws Exception {
        // Types 0 and 3 must leave the latest dialog unchanged, meaning no version dialog
        // appeared. Types 1 and 2 show UpdateVersionDialog with the version text, and only type 2
        // is cancelable and shows a cancel button.
        for (int type = 0; type < 4; type++) {
            backend.reply("api/version", Backend.envelope("{\"UpgradeType\":" + type + ",\"VersionCode\":\"2.0\"}"));
            // Kept to tell a new dialog from one left over by an earlier iteration, since
            // getLatestDialog spans the whole test.
            Dialog before = ShadowDialog.getLatestDialog();
            start(LoginState.GUEST);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (type == 0 || type == 3) {
                assertSame(before, dialog);
                continue;
            }
            assertTrue(dialog instanceof UpdateVersionDialog && dialog.isShowing());
            assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
            assertEquals(type == 2, shadowOf(dialog).isCancelable());
            assertEquals(type == 2, dialog.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void tabsShowFragmentsCreatedOnce() throws Exception {
        MainActivity activity = start(LoginState.GUEST);
        tap(activity, "交易");
        // For a guest, the trade tab shows the guest guide in place of the trade screen.
        assertTrue(activity.currentFragment instanceof GuestGuideFragment);
        tap(activity, "行情");
        Fragment market = activity.currentFragment;
        assertTrue(market instanceof MarketNewFragment);
        tap(activity, "首页");
        // Switching away hides the market fragment instead of removing it, so returning shows the
        // very same instance again.
        assertTrue(market.isHidden());
        tap(activity, "行情");
        assertSame(market, activity.currentFragment);
        assertFalse(market.isHidden());

        activity = start(LoginState.REAL);
        // rcState calls so far; coming back to the home tab from trade must add exactly one more.
        int checks = backend.count("api/rcState");
        tap(activity, "交易");
        assertTrue(activity.currentFragment instanceof TradeFragment);
        tap(activity, "首页");
        Backend.waitFor(() -> backend.count("api/rcState") == checks + 1);
    }

    @Test
    public void liveCollegeTabOpensLiveRoomOnEntry() throws Exception {
        // One live entry makes ll_video visible. The first tap on the college tab then opens the
        // live room, and a second tap opens nothing.
        backend.reply("api/live", "{\"content\":[{}]}");
        MainActivity activity = start(LoginState.REAL);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_video).getVisibility());
        // Discards whatever the start opened, so the next check sees only what the tab tap starts.
        next(activity);
        tap(activity, "学院");
        assertEquals(HSLiveRoomActivity.class.getName(), next(activity).getComponent().getClassName());
        tap(activity, "学院");
        assertNull(next(activity));
        assertTrue(activity.currentFragment instanceof CollegeFragment);
    }

    @Test
    public void intentsPickTabs() throws Exception {
        LoginState.instance().setState(LoginState.REAL);
        // The tag extra picks the market tab as the screen starts.
        MainActivity activity = start(new Intent().putExtra("tag", MainActivity.MARKET_TAG)).get();
        assertTrue(activity.currentFragment instanceof MarketNewFragment);

        ActivityController<MainActivity> c = start(new Intent().putExtra(MainActivity.JUMP_INDEX, 1));
        activity = c.get();
        // JUMP_INDEX 1 shows home first and switches to market only after a posted delay, which
        // idling 500 ms runs.
        assertTrue(activity.currentFragment instanceof HomeFragment);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.currentFragment instanceof MarketNewFragment);

        // Sent to the running screen, JUMP_INDEX 2 with jumpTwoIndex 2 selects the trade screen
        // with its third radio button checked.
        c.newIntent(new Intent().putExtra(MainActivity.JUMP_INDEX, 2).putExtra("jumpTwoIndex", 2));
        ShadowLooper.idleMainLooper();
        RadioGroup subTabs = activity.currentFragment.getView().findViewById(R.id.rg_trade_tab);
        assertEquals(subTabs.getChildAt(2).getId(), subTabs.getCheckedRadioButtonId());
        // JUMP_INDEX also takes MY_TAG to show that tab, and LOGIN_PAGE to open the login screen
        // instead of a tab.
        c.newIntent(new Intent().putExtra(MainActivity.JUMP_INDEX, MainActivity.MY_TAG));
        assertTrue(activity.currentFragment instanceof MyNewFragment);
        next(activity);
        c.newIntent(new Intent().putExtra(MainActivity.JUMP_INDEX, MainActivity.LOGIN_PAGE));
        assertEquals(LoginUserActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Posts a sticky TransactionEvent before starting the screen. It requires the screen to have
     * removed it by the time the start settles, and returns what the screen started, or null.
     */
    private Intent routed(int state, int flag, String content) throws Exception {
        TransactionEvent event = new TransactionEvent(flag);
        event.messageId = "m1";
        event.content = content;
        EventBus.getDefault().postSticky(event);
        MainActivity activity = start(state);
        assertNull(EventBus.getDefault().getStickyEvent(TransactionEvent.class));
        Intent intent = next(activity);
        // A guest start opens login first, so a login screen at the head of the queue is skipped
        // to reach the routed screen.
        return intent != null && intent.getComponent().getClassName().equals(LoginUserActivity.class.getName())
                ? next(activity) : intent;
    }

    @Test
    public void pushedTransactionsRouteByFlagAndAccount() throws Exception {
        // Flag 28 opens coupons at index 1 and 27 a message page built from messageId. Flag 9
        // passes content as symbol, 25 opens the chat page even for a guest, and 5 opens content
        // as the URL. Flags 26 and 22 only switch tabs, and 21 opens the chart.
        Intent coupons = routed(LoginState.REAL, 28, null);
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(1, coupons.getIntExtra("index", -1));
        assertTrue(routed(LoginState.DEMO, 27, null).getStringExtra("url").contains("message?id=m1"));
        assertEquals("XAUUSD", routed(LoginState.REAL, 9, "XAUUSD").getStringExtra("symbol"));
        assertTrue(routed(LoginState.GUEST, 25, null).getStringExtra("url").endsWith("chat/index.html"));
        assertEquals("http://h5/page", routed(LoginState.REAL, 5, "http://h5/page").getStringExtra("url"));
        assertNull(routed(LoginState.REAL, 26, null));
        // controllers.get(0) is the screen from the latest routed call, since start clears older
        // ones.
        assertTrue(controllers.get(0).get().currentFragment instanceof MyNewFragment);
        assertNull(routed(LoginState.DEMO, 22, null));
        assertTrue(controllers.get(0).get().currentFragment instanceof TradeFragment);
        assertEquals(KChartActivity.class.getName(), routed(LoginState.REAL, 21, "EURUSD").getComponent().getClassName());

        // a guest is asked to log in first; the event waits for after the login
        assertNull(routed(LoginState.GUEST, 27, null));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog opens login and nothing else.
        dialog.btnOk.performClick();
        MainActivity activity = controllers.get(0).get();
        assertEquals(LoginUserActivity.class.getName(), next(activity).getComponent().getClassName());
        assertNull(next(activity));
        // routed saw the sticky event removed at start, so confirming the dialog has to post it
        // sticky again.
        assertEquals(27, EventBus.getDefault().getStickyEvent(TransactionEvent.class).flag);
    }

    @Test
    public void resumeShowsHotActivityOncePerDayAndAccount() throws Exception {
        backend.reply("api/hotActivity", "{\"Data\":[{\"Url\":\"" + backend.server.url("/a.png") + "\",\"Link\":\"http://h5/a\"}]}");
        // 8001 is the account listed in the default windVane WhiteList.
        UserManager.instance().putAccount("8001", null);
        // null selects the Intent overload, so no login state is set here; it becomes real only
        // before the resume.
        ActivityController<MainActivity> c = start(null);
        LoginState.instance().setState(LoginState.REAL);
        // Resuming as a real account fetches user info and shows the hot activity dialog.
        c.pause().resume();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActivityDialog);
        Backend.waitFor(() -> backend.count("api/userInfo") == 1);
        assertEquals(View.GONE, c.get().findViewById(R.id.ivTradeGuest).getVisibility());
        // Resuming again with the same account fetches user info but not the hot activity. The new
        // account below fetches both, for three user info calls and two hot activity calls in all.
        c.pause().resume();
        UserManager.instance().putAccount("8002", null);
        c.pause().resume();
        Backend.waitFor(() -> backend.count("api/userInfo") == 3);
        assertEquals(2, backend.count("api/hotActivity"));
    }

    @Test
    public void loginSuccessLoadsWhitelistChatAndAsksForCertification() throws Exception {
        backend.reply("api/userInfo", Backend.envelope("{\"IsBasicAuthentication\":false}"));
        MainActivity activity = start(LoginState.GUEST);
        LoginState.instance().setState(LoginState.REAL);
        // A login event posted by hand must load the whitelist and check chat once. It must also
        // ask for certification, because IsBasicAuthentication is false.
        EventBus.getDefault().post(new LoginSuccessEvent(0));
        Backend.settle();
        // Digits 5 from the whitelist makes the EURUSD format keep five decimals, so 1.2345 prints
        // as 1.23450.
        assertEquals("1.23450", TradeUtil.getDecimalFormat("EURUSD").format(1.2345));
        assertEquals(1, backend.count("api/rcState"));
        assertEquals("实名认证", ((MessageDialog) ShadowDialog.getLatestDialog()).tvTitle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ivTradeGuest).getVisibility());
    }

    @Test
    public void eventsAndCallsMoveTheScreen() throws Exception {
        MainActivity activity = start(LoginState.REAL);
        // A BottomTabEvent switches tabs the same way a tap does.
        EventBus.getDefault().post(new BottomTabEvent(MainActivity.MY_TAG));
        assertTrue(activity.currentFragment instanceof MyNewFragment);
        tap(activity, "首页");
        // A click on the home fragment's root view switches to market after a delay that 500 ms of
        // idling covers.
        activity.currentFragment.getView().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.currentFragment instanceof MarketNewFragment);
        activity.findViewById(R.id.viewDragFloat_RC).performClick();
        // Chat is started for a result; receiving a result, here code 0, returns the screen to the
        // home tab.
        var chat = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.FROM_RC_CHATROOM_PAGE, chat.requestCode);
        shadowOf(activity).receiveResult(chat.intent, 0, null);
        assertTrue(activity.currentFragment instanceof HomeFragment);

        // BaseEvent code 1000 shows a tip dialog that has closed by itself within three seconds.
        EventBus.getDefault().post(new BaseEvent(1000));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());

        HttpPointBean point = new HttpPointBean();
        point.api = "api/version";
        // A failed request point is posted to api/log as JSON with isSuccess false and the error
        // text.
        MainActivity.setHttpPointResult(point, false, "timeout");
        Backend.waitFor(() -> backend.count("api/log") == 1);
        String body = backend.requests.stream().filter(r -> r.getPath().equals("/api/log"))
                .findFirst().get().getBody().readUtf8();
        assertTrue(body.contains("\"isSuccess\":false") && body.contains("timeout"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = start(LoginState.GUEST);
        // Only two presses within two seconds exit. The second press comes after the two-second
        // idle, so it only restarts the window and the third finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
