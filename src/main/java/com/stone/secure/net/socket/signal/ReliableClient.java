package com.stone.secure.net.socket.signal;

import com.stone.secure.HSApplication;
import com.stone.secure.event.RCMessageEvent;
import com.stone.secure.net.Api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat connection. It connects when created; each message line counts as unread and is
 * announced with an RCMessageEvent.
 */
public class ReliableClient {

    private volatile Socket socket;

    public ReliableClient() {
        reConnect();
    }

    public boolean isConected() {
        Socket s = socket;
        return s != null && !s.isClosed();
    }

    public void reConnect() {
        // Kept before connecting, so that a check meanwhile sees it and LogOut can stop it.
        Socket s = new Socket();
        socket = s;
        new Thread(() -> {
            try (s) {
                s.connect(new InetSocketAddress(Api.SOCKET_HOST, Api.CHAT_PORT));
                BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                while (reader.readLine() != null) {
                    HSApplication.unreadNum++;
                    EventBus.getDefault().post(new RCMessageEvent());
                }
            } catch (Exception ignored) {
                // not reachable, or closed by LogOut
            }
        }).start();
    }

    public void LogOut() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        socket = null;
    }
}
