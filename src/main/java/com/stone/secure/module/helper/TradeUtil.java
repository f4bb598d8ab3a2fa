package com.stone.secure.module.helper;

import android.content.res.Resources;

import com.stone.secure.R;
import com.stone.secure.bean.WhiteParentBean;

import java.text.DecimalFormat;

/**
 * Trade colours, and prices formatted with each symbol's digits from the whitelist reply.
 */
public class TradeUtil {

    private static WhiteParentBean whiteParentBean;

    public static void setWhiteParentBean(WhiteParentBean bean) {
        whiteParentBean = bean;
    }

    public static int upColor(Resources res) {
        return res.getColor(R.color.up);
    }

    public static int downColor(Resources res) {
        return res.getColor(R.color.down);
    }

    /** Two decimals for a symbol that the whitelist does not list. */
    public static DecimalFormat getDecimalFormat(String symbol) {
        int digits = 2;
        if (whiteParentBean != null && whiteParentBean.Symbols != null) {
            for (WhiteParentBean.SymbolBean bean : whiteParentBean.Symbols) {
                if (bean.Symbol.equals(symbol)) {
                    digits = bean.Digits;
                }
            }
        }
        DecimalFormat format = new DecimalFormat("0");
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format;
    }
}
