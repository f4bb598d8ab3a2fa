package com.stone.secure.bean;

import java.util.List;

/**
 * The whitelist and the trade symbols with their price digits.
 */
public class WhiteParentBean {

    public List<String> WhiteList;
    public List<SymbolBean> Symbols;

    public static class SymbolBean {
        public String Symbol;
        public int Digits;
    }
}
