package startup;

import androidx.activity.ComponentActivity;

import app.creator.CallbackHandler;
import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;
import app.init.StatementTask;
import app.stream.ResultEmitter;

import core.AppRuntime;

import io.reactivex.Single;

import operators.Emitter;
import signals.Signal;

/** The privacy and statement steps of start-up: emitter waits for the user's answer on activity. */
public final class PrivacyState {
    public Emitter emitter;
    public ComponentActivity activity;

    /** Agreeing marks privacy checked and ends the step; refusing closes the app. */
    public void showPrivacy(ComponentActivity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText(activity.getString(com.calvenia.vpn.R.string.startup_privacy_title));
        dialog.setMessageText(activity.getString(com.calvenia.vpn.R.string.startup_privacy_text));
        dialog.useDoubleButtons();
        dialog.setCancelable(false);
        dialog.listener = new DialogListener() {
            @Override
            public void onDialogConfirm(ConfirmDialog d) {
                AppRuntime.getInstance().onPrivacyChecked();
                done();
            }

            @Override
            public void onDialogCancel(ConfirmDialog d) {
                activity.finish();
            }
        };
        dialog.show();
    }

    /** The statement of the day; its confirm (CallbackHandler kind 18) records the time and ends the step. */
    public void showStatement(ComponentActivity activity) {
        StatementTask task = new StatementTask();
        Single.create(e -> task.emitter = new ResultEmitter(e)).subscribe(result -> done());
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText(activity.getString(com.calvenia.vpn.R.string.startup_statement_title));
        dialog.setMessageText(activity.getString(com.calvenia.vpn.R.string.startup_statement_text));
        dialog.useSingleButton();
        dialog.setCancelable(false);
        dialog.listener = new CallbackHandler(task, 18);
        dialog.show();
    }

    private void done() {
        Emitter e = emitter;
        emitter = null;
        if (e != null) {
            e.onSuccess(Signal.DONE);
        }
    }
}
