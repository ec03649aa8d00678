/*
 * Takes a quick-login answer and opens its URL through the Navigator, passing null as the second
 * argument.
 */
package results;

import io.reactivex.functions.Consumer;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.QuickLoginInfoBean;

import navigation.Navigator;

/**
 * kind 6: opens the quick-login page of the answer.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The value must be a QuickLoginInfoBean; any other type fails the cast.
        Navigator.getInstance().openUrl(((QuickLoginInfoBean) value).getUrl(), null);
    }
}
