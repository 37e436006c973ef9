/*
 * Gives debug screens a shared restart hook: once the view exists, the fragment listens to its
 * view model's restartApp event and calls restart() each time it fires.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.evnoza.shield.spamblocker.notificationhistory.common.restart
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment

abstract class BaseDebugMenuFragment<VB : ViewBinding, VM : BaseDebugMenuViewModel>(@LayoutRes layoutId: Int) :
    BaseFragment<VB, VM>(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner binds the subscription to the view, so it ends when
        // the view is destroyed.
        viewModel.restartApp.observe(viewLifecycleOwner) {
            restart()
        }
    }
}
