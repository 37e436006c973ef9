/*
 * Shows notification items as rows in a RecyclerView list during onboarding. ListAdapter compares
 * each submitted list with the previous one through DIFF_UTIL, so only changed rows are rebound.
 * Each row is inflated from the item binding and filled by its holder with the icon, label, text
 * and a formatted creation time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.toHHMM
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemNotificationOnboardingBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem

class NotificationsAdapter :
    ListAdapter<UserNotificationItem, NotificationsAdapter.ViewHolder>(DIFF_UTIL) {

    init {
        // Needed for getItemId to be used; ids come from row positions, not from the items
        // themselves.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationOnboardingBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            bind(item)
        }
    }

    /**
     * A row's id equals its index, so the row at position 3 reports id 3 whatever item it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(private val binding: ItemNotificationOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebinding overwrites all four views, so a reused holder shows nothing from its previous
         * item.
         */
        fun bind(item: UserNotificationItem) {
            with(binding) {
                ivIcon.setImageDrawable(item.icon)
                tvApplication.text = item.label
                tvMessage.text = item.text
                tvDate.text = item.createdAt.toHHMM()
            }
        }
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserNotificationItem>() {
            override fun areItemsTheSame(
                oldItem: UserNotificationItem,
                newItem: UserNotificationItem
            ): Boolean {
                // Rows count as the same item only when both key and groupKey match; matched rows
                // are then checked by areContentsTheSame.
                return oldItem.key == newItem.key && oldItem.groupKey == newItem.groupKey
            }

            override fun areContentsTheSame(
                oldItem: UserNotificationItem,
                newItem: UserNotificationItem
            ): Boolean {
                // Any difference reported by the item's equals makes a matched row rebind.
                return oldItem == newItem
            }
        }
    }
}
