package app.home;

import android.view.View;

import com.calvenia.datacenter.http.modules.base.trans.shop.card.beans.ExchangeInfoBean;

import functions.ItemConsumer;

/**
 * Mode 0 scrolls to the top and ignores value. Any other mode expects an ExchangeInfoBean and shows
 * the record layout only while the exchange is open.
 */
public final class MineScrollConsumer implements ItemConsumer {
    public final int mode;
    public final MineFragment fragment;

    public MineScrollConsumer(MineFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                fragment.scrollView.scrollTo(0, 0);
                break;
            default:
                ExchangeInfoBean infoBean = (ExchangeInfoBean) value;
                fragment.recordLayout.setVisibility(infoBean.isOpen() ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
