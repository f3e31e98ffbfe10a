package com.norbelix.dycarpassenger.adapter;

import com.norbelix.dycarpassenger.domain.MyScrollADNotice;

import java.util.List;

/**
 * Feeds the notices to MyScrollADView. The list is held by reference.
 */
public class MyScrollADAdapter {

    private List<MyScrollADNotice> notices;

    public MyScrollADAdapter(List<MyScrollADNotice> notices) {
        this.notices = notices;
    }

    public int getCount() {
        return notices.size();
    }

    public MyScrollADNotice getItem(int position) {
        return notices.get(position);
    }
}
