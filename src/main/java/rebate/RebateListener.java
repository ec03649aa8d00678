package rebate;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;

/**
 * Told when the rebate info or balance changes.
 */
public interface RebateListener {
    void updateRebate(InfoBean info, boolean force);
}
