/*
 * Base class for use cases. Subclasses implement only executeOnBackground, and invoke turns its
 * return value into Right and any thrown Exception into Left.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.base

import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Either
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<in Params, ResultType> {
    // Runs the work on the IO dispatcher and wraps the outcome; cancellation is rethrown.
    open suspend operator fun invoke(params: Params): Either<Exception, ResultType> {
        return try {
            Either.Right(withContext(Dispatchers.IO) { executeOnBackground(params) })
        } catch (e: Exception) {
            // Without this check, a cancelled coroutine would come back as a Left value instead of
            // stopping.
            if (e is CancellationException) throw e
            Either.Left(e)
        }
    }

    protected abstract suspend fun executeOnBackground(params: Params): ResultType
}
