package com.stone.secure.bean.socket;

import java.io.Serializable;
import java.util.List;

/**
 * The trade server's reply to an order or a close-out.
 */
public class TradeInfoEntity implements Serializable {

    public boolean Success;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public String OrderId;
        /** 0 buy, 1 sell. */
        public int Command;
        /** In hundredths of a lot. */
        public int Volume;
        public String Symbol;
        public double OpenPrice;
        public String OpenTime;
        public String CloseTime;
        public double ClosePrice;
        public double Profit;
    }
}
