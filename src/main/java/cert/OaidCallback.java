package cert;

import api.ApiResult;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import oaid.OaidState;

/**
 * The OAID steps: as a source it loads the certificate (none is bundled: EMPTY), as a consumer
 * (kind 11) it marks the lookup initialized and passes the result to the outer emitter.
 */
public final class OaidCallback implements SingleOnSubscribe<Object>, Consumer<Object> {
    public final OaidState oaidState;
    public final android.content.Context context;
    public final SingleEmitter emitter;
    public final int kind;

    public OaidCallback(OaidState oaidState, android.content.Context context) {
        this(oaidState, context, null, 0);
    }

    public OaidCallback(OaidState oaidState, android.content.Context context, SingleEmitter emitter, int kind) {
        this.oaidState = oaidState;
        this.context = context;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> source) {
        source.onSuccess(ApiResult.EMPTY);
    }

    @Override
    public void accept(Object result) {
        oaidState.initialized = true;
        emitter.onSuccess(result);
    }
}
