/*
 * Keeps the app's environment setting for a debug screen and lets it be changed. On creation it
 * asks GetEnvironmentUseCase for the stored environment and publishes it through environment,
 * using Environment.Production when the result has no value. A save turns a list position into an
 * Environment constant, stores it, initializes the tracker again with the application and then
 * raises the restart event inherited from the base view model.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetEnvironmentUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuViewModel
import kotlinx.coroutines.launch

class EnvironmentDebugMenuViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val application: Application,
    private val getEnvironmentUseCase: GetEnvironmentUseCase,
    private val setEnvironmentUseCase: SetEnvironmentUseCase
) : BaseDebugMenuViewModel(router) {

    //region LiveData
    private val _environment = MutableLiveData<Environment>()
    val environment: LiveData<Environment> get() = _environment
    //endregion

    init {
        // Loads the stored environment as soon as the view model is created, so observers of
        // environment get a value without the screen asking for it.
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        viewModelScope.launch {
            getEnvironmentUseCase(NoParams)
                .getOrElse(Environment.Production)
                .also { _environment.value = it }
        }
    }

    fun onSaveClicked(position: Int) {
        // A position of -1 is ignored: nothing is stored, the tracker is left alone and no restart
        // is raised.
        if (position == -1) return

        viewModelScope.launch {
            // The position indexes Environment.values() in declaration order, so the list on
            // screen must use that same order. Position 0 picks the first declared constant, and
            // any position other than -1 must be inside the enum's range.
            val selectedEnvironment = Environment.values()[position]
            setEnvironmentUseCase(selectedEnvironment)
            // Runs only after the new environment has been stored and before the restart event is
            // raised.
            tracker.initialize(application)
            _restartAppSingleLiveEvent.call()
        }
    }
}
