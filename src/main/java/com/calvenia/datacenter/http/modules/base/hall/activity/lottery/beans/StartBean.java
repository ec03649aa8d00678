package com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans;

/**
 * Answer of /api/hall/activity/lottery/start: what was won.
 */
public class StartBean {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
