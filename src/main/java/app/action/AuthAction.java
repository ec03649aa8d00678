package app.action;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * A Google/Firebase sign-in step: 14 signs in with the credential in target, 15 reads the user's
 * ID token, 16 runs the step in target. Firebase is not part of this build, so 14 and 15 fail.
 */
public final class AuthAction implements SingleOnSubscribe<Object> {
    public final Object target;
    public final int kind;

    public AuthAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        if (kind == 16) {
            ((AuthAction) target).subscribe(emitter);
            return;
        }
        emitter.onError(new UnsupportedOperationException("Firebase sign-in is not available"));
    }
}
