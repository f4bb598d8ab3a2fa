/*
 * Robolectric tests of login, logout, the guest start, an expired session, the chat badge and the
 * HTTP callbacks, each against a fresh Backend. Activities are built through Robolectric, fields
 * are filled and buttons clicked. Backend.waitFor then runs the looper until the network answer
 * has been handled. The test subscribes to EventBus only where it wants LoginSuccessEvent
 * collected into got; the callback test reuses got for its results.
 */
package com.stone.secure.module.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.TextView;

import com.google.gson.Gson;
import com.stone.secure.*;
import com.stone.secure.database.manager.*;
import com.stone.secure.event.LoginSuccessEvent;
import com.stone.secure.module.main.*;
import com.stone.secure.net.Api;
import com.stone.secure.net.rxnet.RxHttpManager;
import com.stone.secure.net.rxnet.callback.*;
import com.stone.secure.net.rxnet.result.HotActivityListResult;
import com.stone.secure.utils.SPUtils;

import java.net.ServerSocket;
import java.util.*;

import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private Backend backend;
    private ActivityController<MainActivity> main;
    private ServerSocket chat;
    /**
     * Events and callback results in arrival order; the size tells how many have come in.
     */
    private final ArrayList<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Each test starts as a guest, whatever an earlier test left in the shared LoginState.
        LoginState.instance().setState(LoginState.GUEST);
        HSApplication.unreadNum = 0;
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (main != null) {
            // Only launch sets main, so tests that never built MainActivity skip this.
            main.destroy();
        }
        if (chat != null) {
            chat.close();
        }
    }

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        got.add(event);
    }

    /**
     * Builds a fresh login screen on each call, so repeated calls start from empty fields. The
     * click only sends the request; callers wait for the answer themselves.
     */
    private LoginUserActivity login(String account, String password) {
        LoginUserActivity a = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        a.<TextView>findViewById(R.id.et_account).setText(account);
        a.<TextView>findViewById(R.id.et_password).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    private MainActivity launch(int state) {
        LoginState.instance().setState(state);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private String started(MainActivity a) {
        // Takes the next recorded start off the queue, so a second call sees the one after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private Object result(int n) {
        // Runs the looper until exactly n results are in. If results skip past n, the wait times
        // out and the assertion in waitFor ends the test.
        Backend.waitFor(() -> got.size() == n);
        return got.get(n - 1);
    }

    @Test
    public void loginPostsAccount() throws Exception {
        backend.reply("api/login", Backend.envelope("{\"IsReal\":true}"));
        EventBus.getDefault().register(this);
        LoginUserActivity a = login("u1", "p1");
        // The login screen finishing marks the answer as handled; only then are the request, state
        // and event checked.
        Backend.waitFor(a::isFinishing);
        // takeRequest returns requests in arrival order, so the login post has to be the first
        // request of this test.
        var r = backend.server.takeRequest();
        assertEquals("POST /api/login", r.getMethod() + " " + r.getPath());
        // The body is parsed back from JSON so key order and spacing do not matter; it must hold
        // exactly these two fields.
        assertEquals(Map.of("account", "u1", "password", "p1"), new Gson().fromJson(r.getBody().readUtf8(), Map.class));
        assertTrue(LoginState.instance().isReal());
        assertEquals("u1", UserManager.instance().getAccount());
        assertEquals(1, got.size());
    }

    @Test
    public void loginRefusals() {
        // An empty account is refused on the screen itself before any request, which the later
        // count of one login request confirms.
        login("", "p1");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        backend.reply("api/login", "{\"Success\":false,\"Message\":\"no\",\"Data\":null}");
        // A failure envelope's Message appears as a toast and the state stays guest.
        login("u1", "p2");
        Backend.waitFor(() -> "no".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.count("api/login"));
        assertTrue(LoginState.instance().isGuest());
        backend.reply("api/login", Backend.envelope("{\"IsReal\":false}"));
        // A success answer with IsReal false makes the account a demo one.
        Backend.waitFor(login("u1", "p1")::isFinishing);
        assertTrue(LoginState.instance().isDemo());
    }

    @Test
    public void logout() {
        MainActivity a = launch(LoginState.REAL);
        View guest = a.findViewById(R.id.ivTradeGuest);
        // A real account starts with ivTradeGuest hidden; logout has to show it again.
        assertEquals(View.GONE, guest.getVisibility());
        var tabs = new ArrayList<View>();
        // findViewsWithText matches any child whose text contains the label, ignoring case.
        a.tabBottomGroup.findViewsWithText(tabs, "我的", View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        // Lets the tab switch posted by the click finish before btn_logout is looked up.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.btn_logout).performClick();
        assertTrue(LoginState.instance().isGuest());
        assertEquals(View.VISIBLE, guest.getVisibility());
    }

    @Test
    public void oneTap() {
        // A guest start opens the login screen on top straight away.
        assertEquals(LoginUserActivity.class.getName(), started(launch(LoginState.GUEST)));
    }

    @Test
    public void unauthorized() {
        // A 401 on the user info call is what the screen treats as an expired session, shown with
        // the toast awaited below.
        backend.reply("api/userInfo", new MockResponse().setResponseCode(401));
        MainActivity a = launch(LoginState.REAL);
        Backend.waitFor(() -> "登录失效，请重新登录。".equals(ShadowToast.getTextOfLatestToast()));
        // Hands the intent the screen started back to MainActivity as a new intent, which must
        // then open the login screen.
        main.newIntent(shadowOf(a).getNextStartedActivity());
        assertEquals(LoginUserActivity.class.getName(), started(a));
    }

    @Test
    public void chatBadge() throws Exception {
        // Port 0 lets the system pick a free port. The five-second timeout stops accept from
        // blocking forever if the app never connects.
        chat = new ServerSocket(0);
        chat.setSoTimeout(5000);
        Api.SOCKET_HOST = "127.0.0.1";
        Api.CHAT_PORT = chat.getLocalPort();
        backend.reply("api/rcState", Backend.envelope("true"));
        MainActivity a = launch(LoginState.REAL);
        ViewGroup rc = a.findViewById(R.id.viewDragFloat_RC);
        Backend.waitFor(() -> rc.getVisibility() == View.VISIBLE);
        // Child 1 is the badge, because DragFloatRCView adds the icon first and the badge second.
        TextView badge = (TextView) rc.getChildAt(1);
        try (var s = chat.accept()) {
            // Two newline-terminated lines on the socket must count as two unread messages, both
            // on the badge and in HSApplication.unreadNum.
            s.getOutputStream().write("a\nb\n".getBytes());
            Backend.waitFor(() -> "2".equals(badge.getText().toString()));
        }
        assertEquals(2, HSApplication.unreadNum);
        rc.performClick();
        assertEquals(MyWebViewActivity.class.getName(), started(a));
        // Opening chat once is recorded as a flag in the rc_chatroom preferences file.
        assertTrue(new SPUtils(a, "rc_chatroom").getBoolean("is_rc_used", false));
    }

    @Test
    public void callbackErrors() throws Exception {
        // One anonymous callback is reused for several calls. Each outcome, success or failure, is
        // appended to got, so its position tells which call answered.
        var cb = new CommonObjCallback<Boolean>(Boolean.class) {
            @Override
            public void onSuccess(Boolean data) {
                got.add(data);
            }

            @Override
            public void onFailure(Exception e) {
                got.add(e);
            }
        };
        // A Success false envelope reaches onFailure, carrying the envelope's Message as the
        // exception message.
        backend.reply("api/rcState", "{\"Success\":false,\"Message\":\"bad\",\"Data\":null}");
        RxHttpManager.getRCStateRequest(cb);
        assertEquals("bad", ((Exception) result(1)).getMessage());
        // An HTTP 500 also ends in onFailure.
        backend.reply("api/rcState", new MockResponse().setResponseCode(500));
        RxHttpManager.getRCStateRequest(cb);
        assertTrue(result(2) instanceof Exception);
        // This reply has no Success field; the whole body is parsed straight into
        // HotActivityListResult.
        backend.reply("api/hotActivity", "{\"Data\":[{\"Url\":\"u\"}]}");
        RxHttpManager.getHotActivity(new CustomObjCallback<>(HotActivityListResult.class) {
            @Override
            public void onSuccess(HotActivityListResult data) {
                got.add(data.getData().get(0).getUrl());
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        assertEquals("u", result(3));
        // With the server shut down the call cannot connect, and that too must reach onFailure.
        backend.server.shutdown();
        RxHttpManager.getRCStateRequest(cb);
        assertTrue(result(4) instanceof Exception);
    }
}
