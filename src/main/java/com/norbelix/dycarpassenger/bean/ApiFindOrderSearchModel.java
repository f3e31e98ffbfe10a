package com.norbelix.dycarpassenger.bean;

/**
 * Body of the order list request: the page, its size and the order states (null for all).
 */
public class ApiFindOrderSearchModel {

    private int page;
    private int pageSize;
    private int[] orderStatus;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderStatus(int[] orderStatus) {
        this.orderStatus = orderStatus;
    }
}
