package com.stone.secure.bean.socket;

/**
 * The login reply: Success, Message and the account's Data.
 */
public class LoginResultEntity {

    public boolean Success;
    public String Message;
    public Data Data;

    public static class Data {
        public double Balance;
        public boolean IsReal;
    }
}
