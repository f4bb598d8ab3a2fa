package com.stone.secure.net;

/**
 * Where the backend and the two sockets are; all on this machine unless set otherwise.
 */
public class Api {

    public static String BASE_URL = "http://localhost:8080/";
    public static String SOCKET_HOST = "localhost";
    public static int TRADE_PORT = 8081;
    public static int CHAT_PORT = 8082;

    public static class BaseDefaultApi {
        public static final String CUSTOMER_SERVICE_URL = "chat/index.html";
    }

    /** A backend page path as a full address. */
    public static String getRealChatUrl(String url) {
        return BASE_URL + url;
    }
}
