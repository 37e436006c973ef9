/*
 * Shows the spam notifications that an onboarding scan found and lets the user block them all at
 * once. The found items travel as parcelable notifications in the fragment arguments. They are
 * decoded once for the view model, which receives them through Koin parameters, and once more here
 * to show the count. The list itself is drawn only from the view model's LiveData. The block-all
 * button hands off to the view model, which animates the list away and then navigates.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentScanFoundSpamOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toNotification
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.adapter.NotificationsAdapter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.adapter.NotificationsAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScanFoundSpamOnboardingFragment : BaseFragment<FragmentScanFoundSpamOnboardingBinding, ScanFoundSpamOnboardingViewModel>(R.layout.fragment_scan_found_spam_onboarding) {

    companion object {

        /**
         * Each item is converted back to a parcelable UserNotification so the list can live in the
         * arguments Bundle and survive fragment recreation.
         */
        fun newInstance(notifications: List<UserNotificationItem>): Fragment {
            return ScanFoundSpamOnboardingFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(ARGS_NOTIFICATIONS, ArrayList(notifications.map { it.toNotification() })) }
            }
        }

        private const val ARGS_NOTIFICATIONS = "notifications"
    }

    private lateinit var adapter: NotificationsAdapter

    override val viewModel: ScanFoundSpamOnboardingViewModel by viewModel {
        // Koin resolves this lazily on first access, so the arguments must already be set. Null
        // arguments become an empty list, and mapNotNull drops any notification that toItem cannot
        // turn into an item.
        parametersOf(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(ARGS_NOTIFICATIONS, UserNotification::class.java)
            } else {
                requireArguments().getParcelableArrayList<UserNotification>(ARGS_NOTIFICATIONS)
            }).orEmpty().mapNotNull { it.toItem(requireContext()) }
        )
    }

    override val viewBinding: FragmentScanFoundSpamOnboardingBinding by viewBinding(FragmentScanFoundSpamOnboardingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(ARGS_NOTIFICATIONS, UserNotification::class.java)
        } else {
            requireArguments().getParcelableArrayList<UserNotification>(ARGS_NOTIFICATIONS)
        }
        // The count comes from the raw parcelable list and is zero-padded to three digits. For
        // example, 7 shows as "007", while 1234 stays "1234" because padding never truncates.
        viewBinding.tvSpamDetectedValue.text = String.format("%03d", notifications?.size ?: 0)

        viewBinding.btnBlockAll.setOnSafeClickListener {
            viewModel.onBlockAllClicked()
        }

        // The adapter starts empty, and the observer below fills it. Each later LiveData update is
        // handed to the adapter, which animates the change with NotificationsAnimator.
        adapter = NotificationsAdapter().apply {
            submitList(emptyList())
        }

        viewBinding.rvList.run {
            itemAnimator = NotificationsAnimator()
            adapter = this@ScanFoundSpamOnboardingFragment.adapter
        }
        viewModel.notifications.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
