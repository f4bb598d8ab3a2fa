/*
 * Sends each request through one shared OkHttpClient to Api.BASE_URL plus a path: GETs carry no
 * body and POSTs carry their object as JSON. enqueue is the one place where replies are handled. A
 * 401 raises a ReLoginEvent, and a non-2xx status or a parse error becomes a failure. A good body
 * is parsed by the callback on OkHttp's thread before onSuccess runs on the main thread. What
 * parse returns depends on the callback type: the whole body, an object made from it, or the Data
 * of an envelope. Behaviour reports pass no callback, so their replies and failures go unread.
 */
package com.stone.secure.net.rxnet;

import android.os.Handler;
import android.os.Looper;

import com.stone.secure.bean.VersionInfoEntity;
import com.stone.secure.bean.WhiteParentBean;
import com.stone.secure.bean.socket.LoginResultEntity;
import com.stone.secure.event.ReLoginEvent;
import com.stone.secure.module.helper.buryingpoint.mplus.bean.HttpPointBean;
import com.stone.secure.net.Api;
import com.stone.secure.net.rxnet.callback.CommonObjCallback;
import com.stone.secure.net.rxnet.callback.CustomObjCallback;
import com.stone.secure.net.rxnet.callback.HttpCallback;
import com.stone.secure.net.rxnet.callback.StringCallback;
import com.stone.secure.net.rxnet.result.HotActivityListResult;
import com.stone.secure.net.rxnet.result.UserOtherInfoResult;
import com.stone.secure.utils.JsonUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The backend's calls. Replies reach the callback on the main thread; a null callback drops them.
 */
public class RxHttpManager {

    /**
     * One client for every call, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The content type of every POST body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void getHotActivity(CustomObjCallback<HotActivityListResult> callback) {
        get("api/hotActivity", callback);
    }

    public static void checkVersion(CommonObjCallback<VersionInfoEntity> callback) {
        get("api/version", callback);
    }

    public static void getWhiteList(CommonObjCallback<WhiteParentBean> callback) {
        get("api/whiteList", callback);
    }

    public static void getWindVaneListAPI(CustomObjCallback<WhiteParentBean> callback) {
        get("api/windVane", callback);
    }

    public static void getRCStateRequest(CommonObjCallback<Boolean> callback) {
        get("api/rcState", callback);
    }

    public static void getUserInfo(CommonObjCallback<UserOtherInfoResult> callback) {
        get("api/userInfo", callback);
    }

    public static void isLiveBroadcast(StringCallback callback) {
        get("api/live", callback);
    }

    public static void login(String account, String password, CustomObjCallback<LoginResultEntity> callback) {
        // Sent as a JSON object with the keys account and password.
        Map<String, String> body = new HashMap<>();
        body.put("account", account);
        body.put("password", password);
        post("api/login", body, callback);
    }

    public static void postServerApiLog(HttpPointBean bean, StringCallback callback) {
        post("api/log", bean, callback);
    }

    public static void sendUserBehavior(String type) {
        // The body is a one-key map under "type". With no callback, the reply is never read.
        post("api/behavior/user", Collections.singletonMap("type", type), null);
    }

    public static void sendMiUserBehavior(String type) {
        post("api/behavior/mi", Collections.singletonMap("type", type), null);
    }

    public static void sendOPPODataAPI(String type) {
        post("api/behavior/oppo", Collections.singletonMap("type", type), null);
    }

    public static void sendWhatData(String type) {
        post("api/behavior/what", Collections.singletonMap("type", type), null);
    }

    public static void send360DataAPI(String type) {
        post("api/behavior/360", Collections.singletonMap("type", type), null);
    }

    public static void sendBaiDuDataAPI(String type) {
        post("api/behavior/baidu", Collections.singletonMap("type", type), null);
    }

    /**
     * Public, so other classes can post to any path. The body may be any object JsonUtil can turn
     * into JSON.
     */
    public static void post(String path, Object body, HttpCallback<?> callback) {
        enqueue(new Request.Builder().url(Api.BASE_URL + path)
                .post(RequestBody.create(JsonUtil.toJson(body), JSON)).build(), callback);
    }

    private static void get(String path, HttpCallback<?> callback) {
        enqueue(new Request.Builder().url(Api.BASE_URL + path).build(), callback);
    }

    private static <T> void enqueue(Request request, HttpCallback<T> callback) {
        // The call runs on OkHttp's own threads, so neither method below runs on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response on every path frees the connection, also when an exception
                // leaves early.
                try (response) {
                    // A 401 raises the relogin event and then, since it is not successful, also
                    // reaches onFailure with "HTTP 401".
                    if (response.code() == 401) {
                        // Posted from the main thread, like the callback replies.
                        mainHandler.post(() -> EventBus.getDefault().post(new ReLoginEvent()));
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // With no callback, the body is never read.
                    if (callback != null) {
                        // parse runs here, off the main thread. An exception from it, such as
                        // CommonObjCallback's on a false Success, lands in the catch and becomes
                        // onFailure.
                        T data = callback.parse(response.body().string());
                        mainHandler.post(() -> callback.onSuccess(data));
                    }
                } catch (Exception e) {
                    fail(e);
                }
            }

            // Network errors and failed replies both end here and reach onFailure on the main
            // thread.
            private void fail(Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
