/*
 * Holds the user's rebate ratios, both boxed.
 */
package com.calvenia.datacenter.http.modules.base.user.agent.beans;

/**
 * The user's invite-rebate info.
 */
public class InfoBean {
    /**
     * Both ratios stay null when absent, so check before unboxing.
     */
    private Float rebate_ratio;
    private Float first_rebate_ratio;

    public Float getRebate_ratio() {
        return rebate_ratio;
    }

    public Float getFirst_rebate_ratio() {
        return first_rebate_ratio;
    }
}
