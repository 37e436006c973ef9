/*
 * Debug screen that shows the active environment's name, app GUID and host and lets the user save
 * another environment picked from a spinner. The view model's environment LiveData fills the text
 * views and moves the spinner selection. Save passes the spinner position back to the view model,
 * and Back is handled by the view model too. Spinner positions and Environment.values() indices
 * line up because the adapter is built from that array in the same order.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentEnvironmentDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentDebugMenuFragment :
    BaseDebugMenuFragment<FragmentEnvironmentDebugMenuBinding, EnvironmentDebugMenuViewModel>(
        R.layout.fragment_environment_debug_menu
    ) {

    override val viewModel by viewModel<EnvironmentDebugMenuViewModel>()
    override val viewBinding by viewBinding(FragmentEnvironmentDebugMenuBinding::bind)

    override fun lightStatusBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. LiveData only
        // delivers once that lifecycle is started, which is after the spinner adapter below has
        // been set.
        viewModel.environment.observe(viewLifecycleOwner) { environment ->
            tvEnvironmentValue.text = environment.name
            tvAppGuidValue.text = environment.appGuid
            tvHostValue.text = environment.host
            // Maps the constant back to its position, for example the third declared constant
            // selects row 2.
            spEnvironments.setSelection(Environment.values().indexOf(environment))
        }

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }

        // Spinner lists the environment names in declaration order
        val spAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            Environment.values().map { it.name })
        // The open dropdown uses a different row layout from the closed spinner.
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spEnvironments.adapter = spAdapter

        btnSave.setOnSafeClickListener {
            // Sends a position, not a name, so the view model must read it as an index into
            // Environment.values().
            viewModel.onSaveClicked(spEnvironments.selectedItemPosition)
        }

    }
}
