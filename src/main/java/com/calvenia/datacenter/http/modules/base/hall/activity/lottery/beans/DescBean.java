package com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans;

/**
 * The lottery description; status tells whether the lottery is open.
 */
public class DescBean {
    private String desc;
    private boolean status;

    public String getDesc() {
        return desc;
    }

    public boolean isStatus() {
        return status;
    }
}
