/*
 * Base for use cases that return a flow. Subclasses supply the raw flow in executeOnBackground,
 * and invoke adapts it so that collectors get Either values, with upstream work moved to
 * Dispatchers.IO.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.base

import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Either
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class FlowUseCase<in Params, ResultType> {
    // Like UseCase, but each value of the flow is wrapped; an error ends the flow with a Left.
    open operator fun invoke(params: Params): Flow<Either<Exception, ResultType>> {
        return executeOnBackground(params)
            .map<ResultType, Either<Exception, ResultType>> { Either.Right(it) }
            .catch { e ->
                if (e !is Exception || e is CancellationException) throw e
                // Cancellation and non-Exception throwables are rethrown so coroutine cancellation
                // still works. Only an ordinary Exception becomes a final Left, after which the
                // flow completes.
                emit(Either.Left(e))
            }
            .flowOn(Dispatchers.IO)
    }

    protected abstract fun executeOnBackground(params: Params): Flow<ResultType>
}
