package com.evnoza.shield.spamblocker.notificationhistory.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every use case is a single, so each is built once on first request and then shared. The
 * repositories they resolve must be declared in another loaded module, or that first request
 * fails.
 */
val useCaseModule: Module = module {
  single(definition = SetProtectionEnabledUseCaseFactory)
  single(definition = IsProtectionEnabledUseCaseFactory)
  single(definition = AddUserApplicationToBlockedUseCaseFactory)
  single(definition = RemoveUserApplicationFromBlockedUseCaseFactory)
  single(definition = IsNotificationCanBeBlockedUseCaseFactory)
  single(definition = CleanupOldestUserNotificationsUseCaseFactory)
  single(definition = SetAutoStartEnabledUseCaseFactory)
  single(definition = IsAutoStartEnabledUseCaseFactory)
  single(definition = AddPendingIntentToCacheUseCaseFactory)
  single(definition = RemovePendingIntentToCacheUseCaseFactory)
  single(definition = GetPendingIntentUseCaseFactory)
  single(definition = SetHistoryStoragePeriodUseCaseFactory)
  single(definition = GetHistoryStoragePeriodUseCaseFactory)
  single(definition = AddApplicationToDisabledUseCaseFactory)
  single(definition = RemoveApplicationFromDisabledUseCaseFactory)
}
