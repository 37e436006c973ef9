/*
 * Adds nothing to BaseViewModel; the PDF screen uses it only for the inherited onBackPressed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf

import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

class PdfViewerViewModel(
    router: AppRouter
) : BaseViewModel(router)
