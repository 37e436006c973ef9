/*
 * Shows a searchable list of apps that the user can mark as blocked. Each check, search,
 * select-all, confirm and back action goes to AppsBlockedViewModel, and the screen renders that
 * view model's LiveData streams. The fromHistory flag travels from newInstance through the
 * fragment arguments into the view model's construction parameters. The adapter is created in
 * onViewCreated before any observer is registered, because the data observer writes into its
 * checked set.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemBottomPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.addSystemTopPadding
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentAppsBlockedBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.adapter.ApplicationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AppsBlockedFragment :
    BaseFragment<FragmentAppsBlockedBinding, AppsBlockedViewModel>(R.layout.fragment_apps_blocked) {

    companion object {

        private const val ARGS_FROM_HISTORY = "from_history"

        /**
         * Use this instead of the bare constructor, because the viewModel delegate calls
         * requireArguments, which throws when no arguments bundle was set.
         */
        fun newInstance(fromHistory: Boolean): AppsBlockedFragment {
            val args = bundleOf(ARGS_FROM_HISTORY to fromHistory)
            return AppsBlockedFragment().apply {
                arguments = args
            }
        }

    }

    private lateinit var adapter: ApplicationsAdapter

    /**
     * Koin hands the flag to the view model as a parameter, and a missing key falls back to false.
     */
    override val viewModel: AppsBlockedViewModel by viewModel {
        parametersOf(requireArguments().getBoolean(ARGS_FROM_HISTORY, false))
    }

    override val viewBinding by viewBinding(FragmentAppsBlockedBinding::bind)

    override fun lightStatusBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes the top inset and the list takes the bottom inset, so the last rows can
        // scroll clear of the navigation bar.
        root.addSystemTopPadding(isConsumed = true)
        rvList.addSystemBottomPadding(isConsumed = true)

        adapter = ApplicationsAdapter { app, checked ->
            viewModel.onStateChanged(app, checked)
        }

        rvList.itemAnimator = null
        rvList.setHasFixedSize(true)
        rvList.adapter = adapter

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }

        svSearch.doOnAfterTextChanged {
            viewModel.onQueryChanged(it.toString())
        }

        // isChecked is read after the click has already toggled it, so the view model receives the
        // new state.
        cbSelectAll.setOnClickListener {
            viewModel.onSelectAllClicked(cbSelectAll.isChecked)
        }

        btConfirm.setOnClickListener {
            viewModel.onConfirmClicked()
        }

        viewModel.showSelectAllViewLiveData.observe(viewLifecycleOwner) {
            clSelectAll.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.selectAllViewCheckedLiveData.observe(viewLifecycleOwner) {
            cbSelectAll.isChecked = it
        }

        // Every blocked item in each emission is added to adapter.checked before submitting, so
        // rows already blocked start checked. This observer only adds to that set and never clears
        // it.
        viewModel.data.observe(viewLifecycleOwner) { list ->
            adapter.checked.addAll(list.filter { it.blocked })
            adapter.submitList(list)
        }

        viewModel.showProgress.observe(viewLifecycleOwner) {
            rbProgress.isVisible = it
        }

        viewModel.showConfirmButtonLiveData.observe(viewLifecycleOwner) {
            btConfirm.isVisible = it
        }
    }

    override fun onApplyInsets() {
        // Handled in onViewCreated
    }

}
