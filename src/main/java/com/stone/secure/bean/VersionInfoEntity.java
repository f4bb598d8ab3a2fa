package com.stone.secure.bean;

public class VersionInfoEntity {

    /** 0 and 3: no update, 1: forced, 2: optional. */
    public int UpgradeType;
    public String VersionCode;
    public String Description;
    public String DownUrls;
}
