/*
 * Keeps one trade socket shared by every caller. send runs on a fresh thread, connects if no
 * socket is open and writes the line under the instance lock, so connecting and writing never
 * overlap. A reader thread for each connection forwards each line. When the server ends the stream
 * or the socket is closed, that thread clears socket so the next send connects again.
 */
package com.stone.secure.net.socket;

import android.os.Handler;
import android.os.Looper;

import com.stone.secure.net.Api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The trade connection: one JSON object a line each way. It connects on the first send; each
 * reply line reaches the last sender's listener on the main thread.
 */
public class SocketManager {

    public interface OnReceiveListener {
        void onReceive(String line);

        void onError(Exception e);
    }

    private static final SocketManager instance = new SocketManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Socket socket;
    private PrintWriter writer;
    /**
     * volatile so that the reader thread sees the listener set by the newest send.
     */
    private volatile OnReceiveListener listener;

    public static SocketManager getInstance() {
        return instance;
    }

    public void send(String line, OnReceiveListener listener) {
        // Replaced before writing, so any reply still due to an earlier send goes to this caller.
        this.listener = listener;
        new Thread(() -> {
            try {
                synchronized (this) {
                    if (socket == null) {
                        connect();
                    }
                    writer.println(line);
                }
            } catch (Exception e) {
                // On a failed connect or write the socket is dropped, so the next send starts a
                // new connection.
                close();
                // This uses the listener passed to this send, not the field, so the error reaches
                // its own caller.
                mainHandler.post(() -> listener.onError(e));
            }
        }).start();
    }

    private void connect() throws Exception {
        Socket s = new Socket(Api.SOCKET_HOST, Api.TRADE_PORT);
        // Autoflush is on, so each println is sent at once.
        writer = new PrintWriter(s.getOutputStream(), true);
        BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        // socket is set only after both streams exist, so a failed connect leaves it null and the
        // next send retries.
        socket = s;
        new Thread(() -> {
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    String reply = line;
                    // The listener field is read when the main thread runs this, not when the line
                    // arrived.
                    mainHandler.post(() -> listener.onReceive(reply));
                }
            } catch (Exception ignored) {
                // the socket was closed
            }
            synchronized (this) {
                // Clears only its own socket, so a newer connection made in the meantime stays in
                // place.
                if (socket == s) {
                    socket = null;
                }
            }
        }).start();
    }

    public synchronized void close() {
        try {
            if (socket != null) {
                // Closing the socket makes the reader's readLine throw, which ends that thread.
                socket.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        socket = null;
    }
}
