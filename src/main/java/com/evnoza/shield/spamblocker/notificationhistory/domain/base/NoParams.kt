package com.evnoza.shield.spamblocker.notificationhistory.domain.base

/**
 * Parameter of the use cases that need no input.
 */
object NoParams
