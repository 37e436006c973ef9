/*
 * Shows the debug list of config keys with their current values: the Koin-supplied view model
 * loads the pairs, and this fragment binds the layout, attaches an adapter and hands each emitted
 * list to it. Back presses go through the view model, and restart handling comes from the base
 * fragment.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentConfigDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.adapter.ConfigDebugMenuAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigDebugMenuFragment :
    BaseDebugMenuFragment<FragmentConfigDebugMenuBinding, ConfigDebugMenuViewModel>(R.layout.fragment_config_debug_menu) {
    override val viewModel: ConfigDebugMenuViewModel by viewModel()

    override val viewBinding: FragmentConfigDebugMenuBinding by viewBinding(
        FragmentConfigDebugMenuBinding::bind
    )

    override fun lightStatusBar(): Boolean = true

    private lateinit var adapter: ConfigDebugMenuAdapter

    /**
     * with(viewBinding) lets btnBack and rvList resolve to binding fields; super runs first so the
     * base restart observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }
        // A fresh adapter is made for each created view, so a recreated view never reuses one
        // bound to an old list.
        adapter = ConfigDebugMenuAdapter()
        rvList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        rvList.adapter = adapter
        // Each list the view model publishes replaces what the adapter shows.
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
