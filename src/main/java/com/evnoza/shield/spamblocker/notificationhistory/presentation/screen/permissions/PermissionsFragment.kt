/*
 * Shows the notification access and auto-start toggles and connects them to PermissionsViewModel
 * in both directions. Toggle changes go to the view model, and its two LiveData values set the
 * checked state. They are observed with viewLifecycleOwner, so updates stop when the view is
 * destroyed. Each resume asks the view model to re-read both states.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentPermissionsBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionsFragment : BaseFragment<FragmentPermissionsBinding, PermissionsViewModel>(
    R.layout.fragment_permissions
) {

    override val viewModel: PermissionsViewModel by viewModel()
    override val viewBinding: FragmentPermissionsBinding by viewBinding(
        FragmentPermissionsBinding::bind
    )

    override fun lightStatusBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }
            // Any change of this toggle calls the view model, which opens the notification access
            // screen instead of storing the new value.
            poNotificationShield.setCheckedChangeListener { viewModel.onNotificationShieldEnabled(it) }
            poAutoStart.setCheckedChangeListener { viewModel.setAutoStartEnabled(it) }
            viewModel.isNotificationShieldEnabled.observe(viewLifecycleOwner) { enabled -> poNotificationShield.isChecked = enabled }
            viewModel.isAutoStartEnabled.observe(viewLifecycleOwner) { enabled -> poAutoStart.isChecked = enabled }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so the toggles get their first values
        // here and pick up changes made on the notification access screen.
        viewModel.onRefresh()
    }
}
