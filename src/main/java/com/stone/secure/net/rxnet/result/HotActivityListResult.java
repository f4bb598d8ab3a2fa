/*
 * The whole body of the hot-activity reply, as CustomObjCallback hands it on: a Data list whose
 * items each carry a Url and a Link.
 */
package com.stone.secure.net.rxnet.result;

import java.util.List;

public class HotActivityListResult {

    private List<Item> Data;

    public List<Item> getData() {
        return Data;
    }

    public static class Item {
        private String Url;
        private String Link;

        public String getUrl() {
            return Url;
        }

        public String getLink() {
            return Link;
        }
    }
}
