// Stand-in for the Gism attribution SDK: the config, acting as its own builder; not the real library.
package com.gism.sdk;

import android.content.Context;

public class GismConfig {
    String appID;
    String appName;
    String appChannel;

    public static GismConfig newBuilder(Context context) {
        return new GismConfig();
    }

    public GismConfig appID(String appID) {
        this.appID = appID;
        return this;
    }

    public GismConfig appName(String appName) {
        this.appName = appName;
        return this;
    }

    public GismConfig appChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public GismConfig build() {
        return this;
    }
}
