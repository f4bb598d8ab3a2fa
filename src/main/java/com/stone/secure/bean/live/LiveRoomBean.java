package com.stone.secure.bean.live;

import java.util.List;

public class LiveRoomBean {

    /** The rooms that are live now. */
    public List<Object> content;
}
