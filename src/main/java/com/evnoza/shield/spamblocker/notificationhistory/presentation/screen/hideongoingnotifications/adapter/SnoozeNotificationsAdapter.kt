/*
 * Shows a list of notification items, each row with its label, icon, package name and an eye icon
 * that reflects the item's hidden flag. Taps on the eye are passed to the onHide callback, and the
 * adapter never changes the flag itself. The caller must submit a new list with the updated item
 * so that DIFF_UTIL finds the change and the row is rebound. Rows are matched by key, and a
 * recycled holder has its click listener cleared.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemSnoozeNotificationBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.HiddenSnoozeNotificationItem

/**
 * onHide receives the item as it was bound. Updating its hidden state and resubmitting the list is
 * left to the caller.
 */
class SnoozeNotificationsAdapter(
    private val onHide: (notification: HiddenSnoozeNotificationItem) -> Unit
) : ListAdapter<HiddenSnoozeNotificationItem, SnoozeNotificationsAdapter.ViewHolder>(DIFF_UTIL) {

    inner class ViewHolder(
        private val binding: ItemSnoozeNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: HiddenSnoozeNotificationItem) {
            binding.apply {
                tvLabel.text = notification.label
                ivIcon.setImageDrawable(notification.icon)
                tvPackage.text = notification.pkg

                // When hidden is true the row shows the crossed eye, and otherwise the plain eye.
                // The icon only changes after the row is rebound.
                ivHide.setImageResource(
                    if (notification.hidden) R.drawable.ic_eye_cross else R.drawable.ic_eye2
                )
                // The lambda captures the item bound at this moment. Each call to bind replaces
                // it, so a click always reports the row's current data.
                ivHide.setOnSafeClickListener {
                    onHide(notification)
                }
            }
        }

        fun unbind() {
            binding.ivHide.setOnSafeClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSnoozeNotificationBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the eye's click listener so that a recycled view cannot call onHide with the item
        // it showed before.
        holder.unbind()
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HiddenSnoozeNotificationItem>() {
            override fun areItemsTheSame(
                oldItem: HiddenSnoozeNotificationItem,
                newItem: HiddenSnoozeNotificationItem,
            ): Boolean {
                // Identity is the key alone. An item whose hidden flag flipped keeps the same key,
                // so it is updated in place rather than removed and reinserted.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: HiddenSnoozeNotificationItem,
                newItem: HiddenSnoozeNotificationItem,
            ): Boolean {
                // Uses the item's equals. A change to hidden must make this false, or the row
                // keeps its old eye icon.
                return oldItem == newItem
            }
        }
    }
}
