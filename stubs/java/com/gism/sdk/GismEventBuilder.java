// Stand-in for the Gism attribution SDK: builds an event as a text line; not the real library.
package com.gism.sdk;

public class GismEventBuilder {
    private String openType;

    public static GismEventBuilder onOpenGismEvent() {
        return new GismEventBuilder();
    }

    public GismEventBuilder openType(String openType) {
        this.openType = openType;
        return this;
    }

    public String build() {
        return "open openType=" + openType;
    }
}
