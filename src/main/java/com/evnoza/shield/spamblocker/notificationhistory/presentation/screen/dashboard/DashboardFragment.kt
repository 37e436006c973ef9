/*
 * Runs the dashboard screen: clicks on its views go to DashboardViewModel, the view model's
 * LiveData drives the protection, warning and counter views, and one-off actions from actionsFlow
 * are carried out here because they need the Activity, such as permission prompts, the settings
 * screen and dialogs. Results of those prompts and dialogs go back to the view model through its
 * callback methods, which closes the loop. Both result launchers are created as fields so they
 * exist before the fragment starts. onLoad runs only after every observer and the action collector
 * are attached.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnDebugMenuAccessClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toast
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentDashboardBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.BlockAppsHintDialog
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.InformationDialogFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.NeedPostNotificationPermissionDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetTextI18n")
class DashboardFragment :
	BaseFragment<FragmentDashboardBinding, DashboardViewModel>(R.layout.fragment_dashboard) {
	
	/**
	 * Sends the answer to the system POST_NOTIFICATIONS prompt to the view model as a single
	 * granted flag.
	 */
	private val requestPermissionLauncher: ActivityResultLauncher<String> =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
			viewModel.onRequestPostNotificationPermissionResult(granted)
		}
	
	private val requestManualPermissionLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			// The settings screen returns nothing useful, so the result is ignored and the view
			// model only learns that the user came back.
			viewModel.onRequestPostNotificationPermissionThroughAppSettingsResult()
		}

	override val viewModel: DashboardViewModel by viewModel()
	override val viewBinding: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(viewBinding) {
		super.onViewCreated(view, savedInstanceState)
		prSwitch.setListener { viewModel.onProtectionStateChanged(enabled = it) }
		btnWarningPermissionClose.setOnSafeClickListener {
			viewModel.onWarningPermissionCancelClicked()
		}
		btnWarningPremiumClose.setOnSafeClickListener {
			viewModel.onWarningPremiumCancelClicked()
		}
		// Hides the permission warning exactly as its close button does, then starts the
		// permission flow.
		btnGiveAccess.setOnSafeClickListener {
			viewModel.onWarningPermissionCancelClicked()
			viewModel.onWarningPermissionClicked()
		}
		btnGetPremium.setOnSafeClickListener {
			// Hides the premium warning first, then reports the premium request.
			viewModel.onWarningPremiumCancelClicked()
			viewModel.onGetPremiumClicked()
		}
		btnNotifications.setOnSafeClickListener {
			viewModel.onHistoryClicked()
		}
		btnSettings.setOnSafeClickListener {
			viewModel.onSettingsClicked()
		}
		// Opens history with true and the Web type, while the plain notifications button opens it
		// without arguments.
		tvBlockedWeb.setOnSafeClickListener {
			viewModel.onHistoryClicked(true, NotificationType.Web)
		}
		tvBlockedNotifications.setOnSafeClickListener {
			viewModel.onHistoryClicked(true, NotificationType.Application)
		}
		// Confirms through onShowDialogToAccessDebugMenu before the view model is told to open the
		// debug menu.
		ivLogo.setOnDebugMenuAccessClickListener {
			onShowDialogToAccessDebugMenu { viewModel.onDebugMenuClicked() }
		}

		// Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
		// are attached again on the next onViewCreated.
		viewModel.isProtectionEnabled.observe(viewLifecycleOwner) { enabled ->
			updateViewProtect(enabled)
		}
		viewModel.showWarningPermissionPopup.observe(viewLifecycleOwner) { show ->
			updateViewNotification(show)
		}
		viewModel.showWarningPremiumPopup.observe(viewLifecycleOwner) { show ->
			updateViewPremium(show)
		}
		// Sets the switch separately from updateViewProtect, which also sets it along with the
		// status views.
		viewModel.checkProtectionSwitcher.observe(viewLifecycleOwner) { isChecked ->
			prSwitch.setChecked(isChecked)
		}
		viewModel.notifications.observe(viewLifecycleOwner) {
			// Pads the count to at least three digits: 7 becomes "007", while 1234 stays "1234".
			tvBlockedNotifications.text = "%03d".format(it)
		}
		viewModel.spam.observe(viewLifecycleOwner) {
			tvBlockedWeb.text = "%03d".format(it)
		}

		// Collection runs in the view lifecycle scope and is cancelled along with the view.
		viewModel.actionsFlow.onEach { action: DashboardViewModel.Action ->
			when(action) {
				is DashboardViewModel.Action.ShowMessage ->
					toast(action.msg)
				DashboardViewModel.Action.RequestPostNotificationPermission -> {
					// Below API 33 there is no runtime notification permission, so nothing is
					// launched and the view model gets no result callback.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
					}
				}
				DashboardViewModel.Action.CheckShouldShowRequestPermissionRationale -> {
					// The rationale answer is sent straight back so the view model can choose
					// between prompting again and explaining first.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						val shouldShow = requireActivity().shouldShowRequestPermissionRationale(
							Manifest.permission.POST_NOTIFICATIONS)
						viewModel.onCheckShouldShowRequestPermissionRationaleResult(shouldShow)
					}
				}
				DashboardViewModel.Action.OpenNotificationSectionInAppSettings -> {
					val intent = getAppInfoNotificationsIntent(requireContext())
					// Uses the settings launcher so that returning from settings reaches the
					// callback declared above.
					requestManualPermissionLauncher.launch(intent)
				}
				DashboardViewModel.Action.ShowBlockAppsHintDialog -> showBlockAppsHintDialog()
				DashboardViewModel.Action.ShowTrialHintDialog -> showTrialDialog()
				DashboardViewModel.Action.ShowExplainPostNotificationPermissionDialog ->
					NeedPostNotificationPermissionDialog.show(parentFragmentManager,
						object : NeedPostNotificationPermissionDialog.Listener {
							override fun onPositiveClicked() {
								viewModel.onGrantClickedInPermissionDialog()
							}

							override fun onNegativeClicked() {
								viewModel.onCancelClickedInPermissionDialog()
							}
						})
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)

		// Called last so that any state or action it produces already has an observer or
		// collector.
		viewModel.onLoad()
	}

	override fun onResume() {
		super.onResume()
		// Forwarded on every resume, including the one after returning from the settings screen or
		// a permission prompt.
		viewModel.onResume()
	}

	private fun showTrialDialog() {
		InformationDialogFragment.show(
			fm = parentFragmentManager,
			title = getString(R.string.websub_trialDialog_title),
			msg = getString(R.string.websub_trialDialog_msg),
			buttonText = getString(R.string.ok),
			cancelable = true,
			listener = object : InformationDialogFragment.Listener {
				// Pressing the button and cancelling the dialog are reported as separate events.
				override fun onActionClicked() {
					viewModel.onActionClickedInTrialHintDialog()
				}

				override fun onCancelled() {
					viewModel.onTrialHintDialogCancelled()
				}
			}
		)
	}

	private fun showBlockAppsHintDialog() {
		// The dialog has three outcomes: select, later and cancel. Each one has its own view model
		// method.
		BlockAppsHintDialog.show(parentFragmentManager, object : BlockAppsHintDialog.Listener {
			override fun onSelectClicked() {
				viewModel.onSelectClickedInBlockAppsDialog()
			}

			override fun onLaterClicked() {
				viewModel.onLaterClickedInBlockAppsDialog()
			}

			override fun onCancelled() {
				viewModel.onBlockAppsDialogCancelled()
			}
		})
	}

	private fun FragmentDashboardBinding.updateViewProtect(isProtectionEnabled: Boolean) {
		// Must come before the changes below so that they fade in as one transition.
		TransitionManager.beginDelayedTransition(root, Fade())
		plState.setChecked(isProtectionEnabled)
		tvStatus.setText(
			getString(
				if (isProtectionEnabled) {
					R.string.protection_turn_on
				} else {
					R.string.protection_turn_off
				}
			)
		)
		radarScan.setEnabled(isProtectionEnabled)
		prSwitch.setChecked(isProtectionEnabled, false)
	}

	private fun FragmentDashboardBinding.updateViewNotification(show: Boolean) {
		TransitionManager.beginDelayedTransition(root, Fade())
		vgWarningPermission.isVisible = show
	}

	private fun FragmentDashboardBinding.updateViewPremium(show: Boolean) {
		TransitionManager.beginDelayedTransition(root, Fade())
		vgWarningPremium.isVisible = show
	}

	// Carries both the legacy package/uid extras and the platform package extra
	private fun getAppInfoNotificationsIntent(context: Context): Intent {
		return Intent().apply {
			// This string is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
			action = "android.settings.APP_NOTIFICATION_SETTINGS"
			putExtra("app_package", context.packageName)
			putExtra("app_uid", context.applicationInfo.uid)
			putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
		}
	}
}
