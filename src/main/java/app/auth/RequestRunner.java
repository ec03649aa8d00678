package app.auth;

import core.ReactiveSource;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * Runs the repository's request tasks: each subscription calls the task, which builds the chain
 * of steps to run.
 */
public class RequestRunner {
    public Single execute(Callable task) {
        return Single.defer(() -> (SingleSource) task.call());
    }

    public ReactiveSource request(Callable task) {
        return new ReactiveSource(execute(task).toObservable());
    }

    /**
     * Registers with e-mail or phone and password (RegisterRequest type 0 e-mail, else phone):
     * once the HTTP client is ready the account is created, its token saved (InstanceCreator 2
     * e-mail, 3 phone) and the login completed (LoginResultMapper 3 e-mail, 4 phone).
     */
    public Single execute(RegisterRequest request) {
        AuthRepository repository = AuthRepository.getInstance();
        boolean email = request.type == 0;
        return execute(() -> {
            app.task.DisposableTask source = ((app.http.HttpClient) locator.ServiceLocator.get(app.module.NetworkModule.class))
                    .prepare()
                    .scheduleOn(io.reactivex.schedulers.Schedulers.io());
            app.task.DisposableTask registered = new app.task.ChainedTask(source, request, 0);
            app.task.DisposableTask saved = new app.task.ChainedTask(registered, new InstanceCreator(email ? 2 : 3), 1);
            return new app.task.ChainedTask(saved, new LoginResultMapper(repository, email ? 3 : 4), 0);
        });
    }
}
