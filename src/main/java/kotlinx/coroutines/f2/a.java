/*
 * Starts a suspending block, with or without a receiver, or an already built continuation. Each
 * overload creates and intercepts the continuation, then passes it to k0.a together with a Unit
 * success result. Any Throwable thrown while building or handing over the continuation is caught
 * and resumed as a failure on a completion continuation, so it does not escape to the caller.
 */
package kotlinx.coroutines.f2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.k0;

public final class a {
    /**
     * The continuation argument becomes the completion of the new coroutine and also receives the
     * failure if startup throws.
     */
    public static final <T> void a(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        try {
            // createCoroutineUnintercepted wraps the block without running it, and intercepted
            // lets the ContinuationInterceptor in the completion's context wrap it, for example
            // with a dispatcher.
            Continuation startCoroutineUnintercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, continuation));
            Result.Companion companion = Result.Companion;
            // Unit is the value the new coroutine is first resumed with, since a fresh block
            // ignores it.
            k0.a(startCoroutineUnintercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        }
    }

    public static final <R, T> void a(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation) {
        try {
            // Same as the one-argument overload, except that the receiver is bound as the block's
            // first argument.
            Continuation createCoroutineUnintercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
            Result.Companion companion = Result.Companion;
            k0.a(createCoroutineUnintercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        }
    }

    /**
     * The continuation is already built here, so only interception is applied, and failures go to
     * fatalCompletion rather than to the continuation.
     */
    public static final void a(Continuation<? super Unit> continuation, Continuation<?> fatalCompletion) {
        try {
            Continuation createCoroutineUnintercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            k0.a(createCoroutineUnintercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            fatalCompletion.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        }
    }
}
