/*
 * Shared base for screen view models, covering navigation through the injected AppRouter,
 * observable progress and keyboard state, in-app review events, and review flags saved through use
 * cases resolved from Koin. Subclasses post to the protected mutable holders, and views observe
 * the read-only LiveData properties that expose those same objects. Progress starts as true, so a
 * screen shows loading until a subclass posts false.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewRequestEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class BaseViewModel(val router: AppRouter) : ViewModel(),
    KoinComponent  {
    /**
     * Both use cases are resolved lazily by Koin on first access, so a Koin context must already
     * be started when onAppReviewChanged runs.
     */
    private val setAppReviewedUseCase: SetAppReviewedUseCase by inject()
    private val setAppReviewRequestEnabledUseCase: SetAppReviewRequestEnabledUseCase by
        inject()

    protected val _showProgressLiveData = MutableLiveData(true)
    protected val _showInAppReviewDialogSingleLiveEvent = SingleLiveEvent<Unit>()
    protected val _showKeyboardSingleLiveEvent = SingleLiveEvent<Unit>()
    val _hideKeyboardSingleLiveEvent = SingleLiveEvent<Unit>()

    val showProgress: LiveData<Boolean> = _showProgressLiveData
    val showInAppReviewDialog: LiveData<Unit> =
        _showInAppReviewDialogSingleLiveEvent
    val showKeyboard: LiveData<Unit> = _showKeyboardSingleLiveEvent
    val hideKeyboard: LiveData<Unit> = _hideKeyboardSingleLiveEvent

    /**
     * Empty hook that subclasses override to start their own loading.
     */
    open fun onLoad() {

    }

    open fun onBackPressed() {
        router.back()
    }

    /**
     * Only the two known link constants lead anywhere. For example, TERMS_OF_USE opens the PDF
     * viewer with the localized title and the terms asset, and any other url returns without
     * navigating.
     */
    fun onPrivacyUrlClicked(url: String) {
        // The context is fetched from Koin on each call and is used only to read the localized
        // titles.
        val context: Context = get()

        val screen = when (url) {
            Constants.TERMS_OF_USE -> {
                val title = context.getString(R.string.terms_of_use)
                Screens.pdfViewer(title, Constants.TERMS_OF_USE_ASSET_NAME)
            }

            Constants.PRIVACY_POLICY -> {
                val title = context.getString(R.string.privacy_policy)
                Screens.pdfViewer(title, Constants.PRIVACY_POLICY_ASSET_NAME)
            }

            else -> null
        }

        if (screen == null) {
            return
        }

        router.navigateTo(screen)
    }

    /**
     * Records that the app was reviewed and then turns off further review requests; because this
     * runs in viewModelScope, it is cancelled if the view model is cleared first.
     */
    fun onAppReviewChanged() {
        viewModelScope.launch {
            setAppReviewedUseCase(true)
            setAppReviewRequestEnabledUseCase(false)
        }
    }
}
