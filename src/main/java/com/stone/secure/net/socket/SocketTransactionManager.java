/*
 * Turns open and close requests into one-line JSON maps for SocketManager and turns its reply
 * lines into TradeCallback results. A reply counts as success only when Success is set and Data
 * has at least one entry. Anything else, and any connection error, reaches onFailure with a
 * message. Both callbacks run on the main thread, because SocketManager posts them there. It also
 * trims server time strings for display.
 */
package com.stone.secure.net.socket;

import com.stone.secure.bean.socket.TradeInfoEntity;
import com.stone.secure.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens and closes orders over the trade connection.
 */
public class SocketTransactionManager {

    public interface TradeCallback {
        void onSuccess(TradeInfoEntity reply);

        void onFailure(String msg);
    }

    private static final SocketTransactionManager instance = new SocketTransactionManager();

    public static SocketTransactionManager getInstance() {
        return instance;
    }

    /** Command 0 buys, 1 sells; volume in hundredths of a lot; pendType -1 for a market order. */
    public void openOrder(String symbol, int command, int volume, int pendType, double price, TradeCallback callback) {
        Map<String, Object> request = new HashMap<>();
        // Type tells the server which action the map asks for.
        request.put("Type", "open");
        request.put("Symbol", symbol);
        request.put("Command", command);
        request.put("Volume", volume);
        request.put("PendType", pendType);
        request.put("Price", price);
        send(request, callback);
    }

    public void closeOrder(TradeInfoEntity.DataBean position, int volume, int deviation, TradeCallback callback) {
        Map<String, Object> request = new HashMap<>();
        // The position's own fields identify the order. Only Volume and Deviation come from the
        // user, and a Volume below the position's makes a partial close.
        request.put("Type", "close");
        request.put("OrderId", position.OrderId);
        request.put("Symbol", position.Symbol);
        request.put("Command", position.Command);
        request.put("Volume", volume);
        request.put("OpenPrice", position.OpenPrice);
        request.put("OpenTime", position.OpenTime);
        request.put("Deviation", deviation);
        send(request, callback);
    }

    private void send(Map<String, Object> request, TradeCallback callback) {
        SocketManager.getInstance().send(JsonUtil.toJson(request), new SocketManager.OnReceiveListener() {
            @Override
            public void onReceive(String line) {
                TradeInfoEntity reply = JsonUtil.fromJson(line, TradeInfoEntity.class);
                // A reply with Success but a null or empty Data still fails, so onSuccess callers
                // may take Data.get(0).
                if (reply.Success && reply.Data != null && !reply.Data.isEmpty()) {
                    callback.onSuccess(reply);
                } else {
                    callback.onFailure(reply.Message);
                }
            }

            @Override
            public void onError(Exception e) {
                // The exception's message, which may be null, is passed on as it is.
                callback.onFailure(e.getMessage());
            }
        });
    }

    /** "2026-01-02T03:04:05.678" from the server becomes "2026-01-02 03:04:05". */
    public String checkDateFormatReplaceSss(String time) {
        // A null time gives an empty string.
        if (time == null) {
            return "";
        }
        // Cuts at the first dot. With no dot the whole string is kept, and only each T becomes a
        // space.
        int dot = time.indexOf('.');
        return (dot < 0 ? time : time.substring(0, dot)).replace('T', ' ');
    }
}
