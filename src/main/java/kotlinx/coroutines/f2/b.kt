@file:JvmName("b")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.f2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] with [receiver] directly in the caller's thread as the body of [scope].
 * Returns the final state, or [COROUTINE_SUSPENDED] if the block or its children are not done yet.
 * A failed final state is rethrown.
 */
internal fun <T, R> a(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // Links the scope to its parent job before the block runs, so the parent's cancellation
    // reaches it.
    scope.initParentJob()
    val result = try {
        // Runs in the caller's thread with no dispatch and may return the result directly.
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state so it is completed like any other result.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        val state = scope.makeCompletingOnce(result)
        // Children are still running; the scope resumes the caller once they finish.
        if (state === COMPLETING_WAITING_CHILDREN) {
            COROUTINE_SUSPENDED
        } else {
            if (state is CompletedExceptionally) {
                val cause = state.cause
                // Stack traces are rebuilt only when the caller's continuation exposes a stack
                // frame.
                throw if (RECOVER_STACK_TRACES && (scope.uCont is CoroutineStackFrame)) {
                    recoverFromStackFrame(cause, scope.uCont)
                } else {
                    cause
                }
            }
            state.unboxState()
        }
    }
}

/**
 * Starts this block without dispatching, inside the thread context of [completion].
 * Failures and a result that is not [COROUTINE_SUSPENDED] are passed on to [completion].
 */
internal fun <T> (suspend () -> T).a(completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The thread-local context elements stay installed only while the block runs; finally
        // restores them even when it throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous failure goes to completion instead of the caller; return prevents a second
        // resume.
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Starts this block with [receiver] without dispatching, inside the thread context of [completion].
 * Failures and a result that is not [COROUTINE_SUSPENDED] are passed on to [completion].
 */
internal fun <R, T> (suspend R.() -> T).a(receiver: R, completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(value as T))
    }
}
