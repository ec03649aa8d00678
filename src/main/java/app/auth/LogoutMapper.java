/*
 * Picks the logout path from an ApiResult. When remote is true, it sends a GET to the logout
 * endpoint and wraps the reply with InstanceCreator(6). Otherwise it emits ApiResult.EMPTY at
 * once, without any request. The input is cast but not otherwise used.
 */
package app.auth;

import api.ApiResult;
import app.core.TaskRequest;
import app.rx.Function;
import app.rx.Observable;
import app.task.FlatMapObservable;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.LogoutBean;

public final class LogoutMapper implements Function {

    public final boolean remote;

    public LogoutMapper(boolean remote_) {
        remote = remote_;
    }

    @Override
    public Object apply(Object input) {
        ApiResult result = (ApiResult) input;
        return remote ?
                new FlatMapObservable(
                        new TaskRequest("/api/user/passport/logout").get(LogoutBean.class),
                        new InstanceCreator(6),
                        null)
                : Observable.just(ApiResult.EMPTY);
    }

}
