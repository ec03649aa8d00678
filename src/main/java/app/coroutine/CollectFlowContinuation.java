/*
 * Stores the suspended locals of a FlowCollectors.collectFlow call: collector, sink, result
 * holder, resumed result and label. Resuming saves the result, sets label's sign bit and re-enters
 * collectFlow with null arguments and this continuation.
 */
package app.coroutine;

import app.flow.FlowSink;

import app.result.ResultHolder;

import app.collect.FlowCollectors;

public final class CollectFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public coroutines.FlowCollector collector;
    public FlowSink sink;
    public ResultHolder holder;
    public Object result;
    public int label;

    public CollectFlowContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowCollectors.collectFlow(null, null, this);
    }
}
