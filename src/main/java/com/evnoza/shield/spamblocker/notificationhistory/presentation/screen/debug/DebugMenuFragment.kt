/*
 * Debug menu screen that forwards each button tap to DebugMenuViewModel. The binding and view
 * model come from property delegates and reach the base fragment through these overrides, with the
 * layout id passed to the base constructor.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugMenuFragment : BaseDebugMenuFragment<FragmentDebugMenuBinding, DebugMenuViewModel>(R.layout.fragment_debug_menu) {

    /**
     * Binds to the view inflated from R.layout.fragment_debug_menu, the layout given to the base
     * constructor.
     */
    override val viewBinding: FragmentDebugMenuBinding by viewBinding(FragmentDebugMenuBinding::bind)

    override val viewModel: DebugMenuViewModel by viewModel()

    override fun lightStatusBar(): Boolean {
        return true
    }

    /**
     * The base setup runs first, then with(viewBinding) lets the six buttons be referenced
     * directly by name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnSafeClickListener { viewModel.onBackPressed() }
        btnEnvironment.setOnSafeClickListener { viewModel.onEnvironmentClicked() }
        btnLocale.setOnSafeClickListener { viewModel.onLocaleClicked() }
        // The host activity is passed on to the view model; requireActivity throws if the fragment
        // is not attached.
        btnFenlavikDebugger.setOnSafeClickListener { viewModel.onFenlavikDebuggerClicked(requireActivity()) }
        btnConfig.setOnSafeClickListener { viewModel.onConfigClicked() }
        btnClearData.setOnSafeClickListener { viewModel.onClearDataClicked() }
    }
}
