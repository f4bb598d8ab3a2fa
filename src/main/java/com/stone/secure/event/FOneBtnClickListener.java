/*
 * Callback that HomeFragment calls on its host activity when its view is tapped.
 */
package com.stone.secure.event;

public interface FOneBtnClickListener {

    void onFOneBtnClick();
}
