/*
 * Creates the PDF viewer view model, injecting only the router from the given scope; passed
 * parameters are ignored.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PdfViewerViewModelFactory : (Scope, ParametersHolder) -> PdfViewerViewModel {
    /**
     * Returns a fresh instance on each call.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PdfViewerViewModel =
        PdfViewerViewModel(
            router = scope.get(),
        )
}
