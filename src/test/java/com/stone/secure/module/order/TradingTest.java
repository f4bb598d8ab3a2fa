/*
 * Robolectric tests drive the order, pending-order, close-out, success, chart and coupon screens
 * against a local socket server that plays the trade backend. setUp opens that server on a free
 * port, points Api at it, and starts a thread that accepts one connection, records each received
 * line in lines and answers each one with the same success reply. Tests launch screens through
 * helpers that store the current activity in a, then click views and assert on text, toasts, spans
 * and started intents. sent() and next() wait through Backend.waitFor and each consumes one item,
 * so assertions must follow the order in which requests and screens occur.
 */
package com.stone.secure.module.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.stone.secure.Backend;
import com.stone.secure.R;
import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.event.SocketReceiveEvent;
import com.stone.secure.module.helper.TradeUtil;
import com.stone.secure.module.main.MainActivity;
import com.stone.secure.module.me.coupon.MyCouponActivity;
import com.stone.secure.module.trade.*;
import com.stone.secure.net.Api;
import com.stone.secure.net.socket.SocketManager;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TradingTest {

    /**
     * The server thread adds lines and the test thread removes them, so the queue has to be
     * concurrent.
     */
    Queue<String> lines = new ConcurrentLinkedQueue<>();
    ServerSocket server;
    /**
     * Each start, order or succeed call replaces this, and every view helper reads from the
     * activity stored here.
     */
    Activity a;
    /**
     * Written only while the test is registered on EventBus, which happens in closeOutSucceed.
     */
    int event;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the next line copies that port into Api.
        server = new ServerSocket(0);
        Api.SOCKET_HOST = "127.0.0.1";
        Api.TRADE_PORT = server.getLocalPort();
        new Thread(() -> {
            // accept runs once, so only the first connection in a test is served.
            try (Socket s = server.accept()) {
                Scanner in = new Scanner(s.getInputStream());
                PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                while (in.hasNextLine()) {
                    lines.add(in.nextLine());
                    // The reply ignores the request, so every order gets OrderId 5 back; closeOut
                    // checks that value.
                    out.println("{\"Success\":true,\"Data\":[{\"OrderId\":\"5\"}]}");
                }
            } catch (IOException e) {
                // closed
            }
        }).start();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the app's socket ends the reader loop, and closing the server makes a
        // still-waiting accept throw, so the thread exits through the catch.
        SocketManager.getInstance().close();
        server.close();
    }

    @Subscribe
    public void onEvent(SocketReceiveEvent e) {
        event = e.type;
    }

    /**
     * Volume 150 is expected on screen as 1.5 lots. OpenTime is expected to appear without the T
     * and without the milliseconds.
     */
    TradeInfoEntity.DataBean bean(String id, int cmd, String sym) {
        TradeInfoEntity.DataBean b = new TradeInfoEntity.DataBean();
        b.OrderId = id;
        b.Command = cmd;
        b.Volume = 150;
        b.Symbol = sym;
        b.OpenPrice = 2000.5;
        b.OpenTime = "2026-01-02T03:04:05.678";
        b.CloseTime = b.OpenTime;
        b.ClosePrice = 1.2345;
        return b;
    }

    /**
     * Every screen started this way also gets ordertype 1.
     */
    void start(Class<? extends Activity> c, String key, Serializable v) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, v).putExtra("ordertype", 1);
        a = Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * The screen is opened from the intent that the static starter builds, so the test uses the
     * extras that the starter really writes.
     */
    void order(int type) {
        a = Robolectric.setupActivity(Activity.class);
        PlaceOrderActivity.startActivityForOrderType("XAUUSD", a, "test", type, true);
        a = Robolectric.buildActivity(PlaceOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    void succeed(int cmd) {
        TradeInfoEntity e = new TradeInfoEntity();
        e.Data = List.of(bean("7", cmd, "XAUUSD"));
        start(PlaceOrderSucceedActivity.class, "info", e);
    }

    void click(int id) {
        a.findViewById(id).performClick();
        // Runs the main-thread work queued by the click, such as toasts, dialogs and started
        // activities, before anything is asserted.
        ShadowLooper.idleMainLooper();
    }

    TextView tv(int id) {
        return a.findViewById(id);
    }

    void set(int id, String s) {
        tv(id).setText(s);
    }

    String text(int id) {
        return tv(id).getText().toString();
    }

    Intent next(Class<?> c) {
        // The reply arrives on the socket thread, so the wait covers the delay before the next
        // screen starts. getNextStartedActivity then consumes that intent.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    void sent(String parts) {
        Backend.waitFor(() -> !lines.isEmpty());
        // Removing quotes turns {"Volume":150} into {Volume:150}, so parts can be written as
        // Key:Value. The check is by substring, so key order does not matter.
        String line = lines.remove().replace("\"", "");
        for (String p : parts.split(" ")) {
            assertTrue(line, line.contains(p));
        }
    }

    void step(int view, int field, String s) {
        click(view);
        assertEquals(s, text(field));
    }

    void toast(String s) {
        assertEquals(s, ShadowToast.getTextOfLatestToast());
    }

    void main(int id, int two) {
        click(id);
        Intent i = next(MainActivity.class);
        assertEquals(2, i.getIntExtra("jumpIndex", -1));
        assertEquals(two, i.getIntExtra("jumpTwoIndex", -1));
        // The MainActivity intent must carry jumpIndex 2 and the CLEAR_TOP flag.
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    void span(int id, int color, String part) {
        Spanned s = (Spanned) tv(id).getText();
        // Only the first colour span is checked, for its colour and for the text it covers.
        ForegroundColorSpan sp = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(a.getColor(color), sp.getForegroundColor());
        assertEquals(part, s.toString().substring(s.getSpanStart(sp), s.getSpanEnd(sp)));
    }

    @Test
    public void marketOrder() {
        order(0);
        click(R.id.rl_shell);
        set(R.id.handSetDataRowView, "1.5");
        click(R.id.btn_submit);
        // 1.5 lots becomes Volume 150 (×100), and PendType -1 marks a market order. After the
        // rl_shell click the order carries Command 1.
        sent("Command:1 Volume:150 Symbol:XAUUSD PendType:-1");
        Intent i = next(PlaceOrderSucceedActivity.class);
        assertNotNull(i.getSerializableExtra("info"));
        // Although the order screen was opened with type 1 passed to order, the success screen
        // receives ordertype 0.
        assertEquals(0, i.getIntExtra("ordertype", -1));
    }

    @Test
    public void pendingOrder() {
        order(1);
        // Each pass picks the fourth wheel row and confirms with one side: left gives 买入限价 and
        // right gives 卖出止损. The right pass runs last, so it is the choice that gets sent.
        for (int side : new int[] {R.id.left, R.id.right}) {
            click(R.id.rl_pendTyep);
            SelectDialog d = (SelectDialog) ShadowDialog.getLatestDialog();
            d.wheel.getChildAt(3).performClick();
            d.findViewById(side).performClick();
            assertFalse(d.isShowing());
            assertEquals(side == R.id.left ? "买入限价" : "卖出止损", text(R.id.tv_pendType));
        }
        click(R.id.tv_go_to_ticket);
        // The ticket link opens the coupon list on tab 0.
        assertEquals(0, next(MyCouponActivity.class).getIntExtra("index", -1));
        set(R.id.typeLimitRowView, "2001.5");
        set(R.id.handRowView, "0.5");
        click(R.id.btn_submit);
        // PendType 3 comes from the row and side chosen last. A price of 2001.5 is sent as is, and
        // 0.5 lots becomes Volume 50.
        sent("PendType:3 Command:1 Price:2001.5 Volume:50");
        next(PlaceOrderSucceedActivity.class);
    }

    @Test
    public void orderRules() {
        order(0);
        set(R.id.handSetDataRowView, "0");
        click(R.id.btn_submit);
        // Zero lots is rejected before anything is sent.
        toast("请输入正确的手数");
        order(1);
        click(R.id.btn_submit);
        // Checks are ordered: for a pending order a missing price is reported before the lot size.
        toast("请输入挂单价格");
        set(R.id.typeLimitRowView, "3");
        set(R.id.handRowView, "");
        click(R.id.btn_submit);
        toast("请输入正确的手数");
        set(R.id.handRowView, "0.02");
        click(R.id.btn_submit);
        // 0.02 lots becomes Volume 2, the smallest step that passes.
        sent("Volume:2");
        next(PlaceOrderSucceedActivity.class);
    }

    @Test
    public void succeedScreen() {
        succeed(0);
        // XAUUSD is shown by its display name, and Volume 150 is shown as 1.5.
        assertEquals("#7 买入 1.5 现货黄金 at 2000.5", text(R.id.tv_order_info));
        // Command 0 (buy) is coloured with R.color.up. The succeed(1) case below expects
        // R.color.down.
        span(R.id.tv_order_info, R.color.up, "买入 1.5 ");
        assertEquals("2026-01-02 03:04:05", text(R.id.tv_order_time));
        main(R.id.btn_check_my_trading, 0);
        click(R.id.btn_continue_trading);
        // "Continue trading" reopens the order screen for the same symbol with ordertype 1 and
        // isBuy true.
        Intent i = next(PlaceOrderActivity.class);
        assertEquals("XAUUSD", i.getStringExtra("symbol"));
        assertEquals(1, i.getIntExtra("ordertype", -1));
        assertTrue(i.getBooleanExtra("isBuy", false));
        succeed(1);
        span(R.id.tv_order_info, R.color.down, "卖出 1.5 ");
    }

    @Test
    public void closeOut() {
        start(CloseOutActivity.class, "info", bean("9", 0, "XAUUSD"));
        // With the order at Volume 150 the add button shows 1.50, with two decimals. The next
        // steps show that minus stays at 0.01 and that the empty buttons clear each field.
        step(R.id.iv_add, R.id.et_volume, "1.50");
        set(R.id.et_volume, "0.01");
        step(R.id.iv_minus, R.id.et_volume, "0.01");
        step(R.id.tv_hand_empty, R.id.et_volume, "");
        step(R.id.iv_minus_deviation, R.id.et_deviation, "0");
        step(R.id.iv_add_deviation, R.id.et_deviation, "1");
        step(R.id.tv_deviation_empty, R.id.et_deviation, "");
        click(R.id.tv_btn_close);
        // An empty lot field is rejected with this toast.
        toast("请输入正确的平仓手数");
        set(R.id.et_volume, "1.00");
        set(R.id.et_deviation, "2");
        click(R.id.tv_btn_close);
        // 1.00 lots becomes Volume 100, and the order id comes from the bean.
        sent("Type:close OrderId:9 Volume:100 Deviation:2");
        Intent i = next(CloseOutSucActivity.class);
        // The success screen receives the server's reply (OrderId 5), not the order that was sent
        // (9).
        assertEquals("5", ((TradeInfoEntity.DataBean) i.getSerializableExtra("info")).OrderId);
        CloseOutActivity_ViewBinding binding = new CloseOutActivity_ViewBinding((CloseOutActivity) a);
        binding.unbind();
        // A second unbind on the same binding throws.
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void closeOutSucceed() {
        TradeUtil.setWhiteParentBean(null);
        // The test is registered only while the screen is set up, so event holds the type posted
        // during creation, which must be 2.
        EventBus.getDefault().register(this);
        start(CloseOutSucActivity.class, "info", bean("123", 1, "EURUSD"));
        EventBus.getDefault().unregister(this);
        assertEquals(2, event);
        assertEquals("2026-01-02 03:04:05", text(R.id.tv_time));
        assertTrue(text(R.id.tv_detail).startsWith("#123 卖出 1.5 欧元美元 at "));
        span(R.id.tv_detail, R.color.down, "卖出 ");
        // ClosePrice 1.2345 is shown with two decimals as 1.23.
        assertEquals("被平仓1.5  at 1.23", text(R.id.tv_loder));
        // The loss/profit button jumps to sub-tab 2 and the trade button to sub-tab 0.
        main(R.id.btn_lossprofit, 2);
        main(R.id.btn_check_trade, 0);
    }

    @Test
    public void chartAndCoupon() {
        start(BBIKChartActivity.class, "symbol", "XAUUSD");
        assertEquals("现货黄金", text(R.id.varieties_tv));
        CardCouponDialog.getInstance(a);
        Activity other = Robolectric.setupActivity(Activity.class);
        // After an instance was made for a, asking with another activity gives a dialog owned by
        // that activity, and repeated calls with it return the same instance.
        CardCouponDialog d = CardCouponDialog.getInstance(other);
        assertSame(d, CardCouponDialog.getInstance(other));
        assertSame(other, d.getOwnerActivity());
        d.setText("券");
        d.show();
        assertEquals("券", ((TextView) d.findViewById(R.id.tv_text)).getText());
        // The close icon dismisses the dialog.
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
    }
}
