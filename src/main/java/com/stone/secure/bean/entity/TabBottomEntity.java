package com.stone.secure.bean.entity;

// One bottom-bar tab: its two icons, its tag and its label.
public class TabBottomEntity {
    public int unSelectIcon;
    public int selectIcon;
    public int tag;
    public String name;

    public TabBottomEntity(int unSelectIcon, int selectIcon, int tag, String name) {
        this.unSelectIcon = unSelectIcon;
        this.selectIcon = selectIcon;
        this.tag = tag;
        this.name = name;
    }
}
