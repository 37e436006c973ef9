package com.evnoza.shield.spamblocker.notificationhistory.domain.entity

/**
 * Result of a use case: Left holds the error, Right the value.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}

/**
 * A null receiver, as from firstOrNull() of an empty flow, also gives the default.
 */
fun <R> Either<*, R>?.getOrElse(default: R): R = if (this is Either.Right) value else default

fun <R> Either<*, R>.getOrNull(): R? = if (this is Either.Right) value else null

fun <R> Either<Exception, R>.getOrThrow(): R = when (this) {
    is Either.Right -> value
    is Either.Left -> throw value
}
