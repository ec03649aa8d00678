/*
 * Hands a holder's value to a flow sink, either directly or under a class-wide lock, following the
 * suspend convention of a trailing continuation. A call with a null sink and a matching
 * continuation resumes from the state stored there; any other call uses the given sink and holder.
 * Both paths end in resume.
 */
package app.collect;

import app.coroutine.CollectFlowContinuation;
import app.coroutine.CollectFlowLockedContinuation;
import app.flow.FlowSink;
import app.result.ResultHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Hands a held value to a sink. A call that resumes a suspended collection (sink and holder
 * null) returns the value the continuation was resumed with.
 */
public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static Object collectFlow(FlowSink sink, ResultHolder holder, Continuation continuation) {
        if (sink == null && continuation instanceof CollectFlowContinuation) {
            CollectFlowContinuation state = (CollectFlowContinuation) continuation;
            return resume(state.sink, state.holder, state.result);
        }
        return resume(sink, holder, null);
    }

    public static Object collectFlowLocked(FlowSink sink, ResultHolder holder, Continuation continuation) {
        if (sink == null && continuation instanceof CollectFlowLockedContinuation) {
            CollectFlowLockedContinuation state = (CollectFlowLockedContinuation) continuation;
            return resume(state.sink, state.holder, state.result);
        }
        // Only the direct path takes the class lock; a resumed call skips it.
        synchronized (FlowCollectors.class) {
            return resume(sink, holder, null);
        }
    }

    private static Object resume(FlowSink sink, ResultHolder holder, Object result) {
        // A Result.Failure means the suspended step failed, so its exception is rethrown wrapped.
        if (result instanceof kotlin.Result.Failure) {
            throw new RuntimeException(((kotlin.Result.Failure) result).exception);
        }
        // If sink or holder is null, nothing is emitted, but Unit is still returned.
        if (sink != null && holder != null) {
            sink.emit(holder.value);
        }
        return Unit.INSTANCE;
    }
}
