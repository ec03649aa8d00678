package com.calvenia.datacenter.proxy.beans;

/**
 * The logged-in user's own settings, kept as JSON per user.
 */
public class UserSettingInfo {
    /** Whether the invite activity's rules were shown to this user. */
    private boolean inviteActivityRuleShowed;

    public boolean isInviteActivityRuleShowed() {
        return inviteActivityRuleShowed;
    }

    public void setInviteActivityRuleShowed(boolean inviteActivityRuleShowed) {
        this.inviteActivityRuleShowed = inviteActivityRuleShowed;
    }
}
