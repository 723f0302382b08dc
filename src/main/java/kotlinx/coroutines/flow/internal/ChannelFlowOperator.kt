/*
 * Runs an upstream flow through an operator implemented by subclasses in flowCollect, choosing how
 * it is collected. When no channel is required and the requested context keeps the collector's
 * dispatcher, collect runs flowCollect in the caller's coroutine. Otherwise it falls back to
 * ChannelFlow, whose producer calls collectTo, which feeds flowCollect through a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path: collect directly in the requested context when possible
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // The operator's context adds nothing new, so collect inline with no context switch.
            if (newContext == collectContext)
                return flowCollect(collector)
            // Same interceptor means no thread hop is needed, so only the context elements are
            // swapped, without dispatching.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return withContextUndispatched(
                    newContext, collector.let {
                        // These collectors pass through as they are, while any other collector is
                        // wrapped with the caller's original context.
                        if (it is SendingCollector || it is NopCollector) it
                        else UndispatchedContextCollector(
                            it,
                            collectContext
                        )
                    },
                    threadContextElements(
                        newContext
                    )
                ) {
                    flowCollect(it)
                }
        }
        // Buffering is requested or the dispatcher differs, so ChannelFlow's channel path is used.
        return super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    // abstract function to be implemented by operators
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
