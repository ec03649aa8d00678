package app.dispatch;

import android.view.View;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The about screen's taps on the logo (kind 0) and the version (kind 1). Every fifth version tap
 * uploads the logs (TaskDispatcher 15 zips them, CallbackAdapter's default kind uploads the zip)
 * and copies the uploaded file's key for the support team.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public int clicks;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (++clicks % 5 != 0 || kind != 1) {
            return;
        }
        Object logger = locator.ServiceLocator.get(logging.LogProvider.class);
        Single.create(new app.transition.TaskDispatcher(15)).subscribeOn(Schedulers.io())
                .flatMap(zip -> Single.wrap((SingleSource<?>) new app.dispatch.CallbackAdapter(logger, -1).apply(zip)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(key -> {
                    store.KeyValueStore.copyToClipboard(String.valueOf(key));
                    report.ToastReporter.showMessage(com.calvenia.vpn.R.string.about_logs_uploaded);
                }, new ActionDispatcher(locator.ServiceLocator.get(report.ToastReporter.class), 6));
    }
}
