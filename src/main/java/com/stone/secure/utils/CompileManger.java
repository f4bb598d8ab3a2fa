/*
 * A single shared instance reads the approval_mode boolean from the application's resources each
 * time it is asked.
 */
package com.stone.secure.utils;

import com.stone.secure.HSApplication;
import com.stone.secure.R;

public class CompileManger {

    private static final CompileManger instance = new CompileManger();

    public static CompileManger getInstance() {
        return instance;
    }

    /** The build for store review hides the promotions. */
    public boolean isApprovalMode() {
        return HSApplication.getInstance().getResources().getBoolean(R.bool.approval_mode);
    }
}
