package com.stone.secure.module.helper;

import android.content.res.Resources;

import com.stone.secure.HSApplication;
import com.stone.secure.R;

import java.util.Arrays;

public class SymbolUtil {

    /** The symbol's display name, or the symbol itself when it has none. */
    public static String symbolDisName(String symbol) {
        Resources res = HSApplication.getInstance().getResources();
        int index = Arrays.asList(res.getStringArray(R.array.symbol_codes)).indexOf(symbol);
        return index < 0 ? symbol : res.getStringArray(R.array.symbol_names)[index];
    }
}
