/*
 * Test backend built first by every test. The constructor resets app-wide statics, installs
 * default replies for startup calls, starts a MockWebServer that dispatches to this object, and
 * points Api.BASE_URL at it. Each request is recorded and answered from a map keyed by path;
 * unknown paths get a success envelope with null Data. settle and waitFor run the Robolectric main
 * looper so callbacks posted from network threads run before assertions.
 */
package com.stone.secure;

import static org.junit.Assert.assertTrue;

import com.stone.secure.net.Api;
import com.stone.secure.net.rxnet.RxHttpManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

/** The backend for tests: a MockWebServer that Api points at, answering each path as set. */
public class Backend extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    /**
     * Thread-safe collections, since dispatch runs on the server's threads while tests read from
     * the test thread.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();

    public Backend() throws Exception {
        // The app's statics outlive a test in Robolectric: start each test with a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() builds a new bus, dropping
        // subscribers and sticky events from earlier tests.
        bus.set(null, null);
        HSApplication.unreadNum = 0;
        reply("api/version", envelope("{\"UpgradeType\":0}"));
        reply("api/windVane", "{\"WhiteList\":[\"8001\"],\"Symbols\":[{\"Symbol\":\"EURUSD\",\"Digits\":5}]}");
        reply("api/whiteList", envelope("{\"Symbols\":[{\"Symbol\":\"EURUSD\",\"Digits\":5}]}"));
        reply("api/rcState", envelope("false"));
        reply("api/live", "{\"content\":[]}");
        reply("api/hotActivity", "{\"Data\":[]}");
        reply("api/userInfo", envelope("{\"IsBasicAuthentication\":true}"));
        server.setDispatcher(this);
        server.start();
        Api.BASE_URL = server.url("/").toString();
    }

    public static String envelope(String data) {
        return "{\"Success\":true,\"Message\":\"\",\"Data\":" + data + "}";
    }

    public Backend reply(String path, String body) {
        // Keys get a leading slash to match RecordedRequest.getPath, which also includes any query
        // string. A later reply for the same path replaces the earlier one.
        replies.put("/" + path, new MockResponse().setBody(body));
        return this;
    }

    public Backend reply(String path, MockResponse response) {
        replies.put("/" + path, response);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        MockResponse reply = replies.get(request.getPath());
        return reply != null ? reply : new MockResponse().setBody(envelope("null"));
    }

    public int count(String path) {
        // Matches whole paths, so a request carrying a query string is not counted under the bare
        // path.
        return (int) requests.stream().filter(r -> r.getPath().equals("/" + path)).count();
    }

    /** Lets every backend call in flight answer, and the answers run on the main looper. */
    public static void settle() throws Exception {
        Field field = RxHttpManager.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        // Repeats because answers handled on the looper can start new calls. It stops only when a
        // looper pass leaves no call running.
        do {
            waitFor(() -> calls.runningCallsCount() == 0);
            ShadowLooper.idleMainLooper();
        } while (calls.runningCallsCount() != 0);
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // The looper is idled before each check so posted callbacks can change the condition.
        // After five seconds, one last check decides through assertTrue.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
