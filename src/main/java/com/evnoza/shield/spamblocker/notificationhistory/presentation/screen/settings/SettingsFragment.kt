/*
 * Builds the settings screen. Each button and the web-subscription panel pass their clicks to
 * SettingsViewModel. The fragment then observes the view model's LiveData to update the UI or to
 * run one-shot actions: opening a URL, showing the storage-period dialog, composing an email,
 * copying to the clipboard and showing a toast. Clicks go into the view model and results come
 * back only through these observers. The observers are bound to viewLifecycleOwner, so they stop
 * when the fragment's view is destroyed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.launchUrl
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toast
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentSettingsBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage.HistoryStoragePeriodDialogFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SettingsWebSubView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    override val viewModel: SettingsViewModel by viewModel()

    override val viewBinding: FragmentSettingsBinding by viewBinding()

    override fun lightStatusBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // The hide-ongoing option is visible only on API 26 (Android O) and later. On older
        // devices the button stays hidden, though its click listener below is still attached.
        btnHideOngoingNotifications.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        btnBack.setOnSafeClickListener { viewModel.onBackPressed() }
        swsvWebsub.setActionListener(object : SettingsWebSubView.ActionListener {
            override fun onManageClicked() = viewModel.onManageClicked()
            override fun onEmailClicked() = viewModel.onEmailClicked()
            override fun onContactUsClicked() = viewModel.onContactUsClicked()
        })
        btnWebSubscription.setOnSafeClickListener { viewModel.onWebSubscriptionClicked() }
        btnPermissions.setOnSafeClickListener { viewModel.onPermissionsClicked() }
        btnHideOngoingNotifications.setOnSafeClickListener { viewModel.onHideOngoingNotificationsClicked() }
        btnTermsUse.setOnSafeClickListener { viewModel.onTermsOfUseClicked() }
        btnPrivacy.setOnSafeClickListener { viewModel.onPrivacyClicked() }
        btnBlockApps.setOnSafeClickListener { viewModel.onAppsBlockClicked() }
        btnHistoryStorage.setOnSafeClickListener { viewModel.onHistoryStoragePeriodClicked() }

        // A null value means there is no web subscription, so the plain subscription button is
        // shown and the detail panel is hidden. Any other value hides the button and fills the
        // panel with the subscription's email, premium state and renew date.
        viewModel.webSubscriptionLiveData.observe(viewLifecycleOwner) { data ->
            when (data) {
                null -> {
                    btnWebSubscription.isVisible = true
                    swsvWebsub.isVisible = false
                }
                else -> {
                    btnWebSubscription.isVisible = false
                    swsvWebsub.isVisible = true
                    swsvWebsub.email = data.email
                    swsvWebsub.premiumState = data.premiumState
                    swsvWebsub.renewDate = data.renewDate
                }
            }
        }

        viewModel.navigateToUrlActionLiveEvent.observe(viewLifecycleOwner) { url ->
            requireContext().launchUrl(url)
        }

        viewModel.showHistoryStoragePeriod.observe(viewLifecycleOwner) {
            // Each event creates a new dialog and shows it in the child fragment manager under its
            // TAG, so the dialog is tied to this fragment.
            HistoryStoragePeriodDialogFragment()
                .show(childFragmentManager, HistoryStoragePeriodDialogFragment.TAG)
        }

        viewModel.navigateToEmailActionLiveEvent.observe(viewLifecycleOwner) { email ->
            val intent = getSendEmailIntent(email)
            when (intent.resolveActivity(requireContext().packageManager)) {
                null -> startActivity(Intent.createChooser(intent, getString(R.string.webSub_sendEmailChooser_title)))
                else -> startActivity(intent)
            }
        }

        // The nullable cast means that if the clipboard service is not a ClipboardManager, the
        // copy is skipped without error. data.title becomes the clip's label and data.text its
        // content.
        viewModel.copyTextToClipboardActionLiveEvent.observe(viewLifecycleOwner) { data ->
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText(data.title, data.text))
        }

        viewModel.showToastActionLiveEvent.observe(viewLifecycleOwner) { text ->
            toast(text)
        }
    }

    /**
     * Uses ACTION_SENDTO with a bare mailto: URI so only apps that handle that scheme match. The
     * recipient goes in EXTRA_EMAIL as a one-element array rather than in the URI.
     */
    private fun getSendEmailIntent(sendTo: String): Intent =
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(sendTo))
        }
}
