/*
 * Shows notification items in a RecyclerView with one of two row layouts, chosen by notification
 * type. getItemViewType returns a layout id, and onCreateViewHolder uses that id to pick the
 * matching holder. onBindViewHolder hands each item to its holder's bind, which fills the views
 * and wires the row's buttons to the caller's callbacks. When a row is recycled, onViewRecycled
 * calls the holder's unbind. Row ids come from each item's key, and list changes are diffed
 * through DIFF_UTIL.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toHHMM
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemNotificationAppBinding
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemNotificationWebBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem

/**
 * The caller supplies the three callbacks, and each is invoked with the bound row's item. App rows
 * wire all three, while web rows wire only onClean.
 */
internal class NotificationsAdapter(
    private val onOpen: (UserNotificationItem) -> Unit,
    private val onClean: (UserNotificationItem) -> Unit,
    private val onDisable: (UserNotificationItem) -> Unit
) : ListAdapter<UserNotificationItem, NotificationsAdapter.BaseViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * ListAdapter runs this callback off the main thread whenever a new list is submitted, to
         * work out which rows were inserted, removed, moved or changed.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserNotificationItem>() {
            override fun areItemsTheSame(oldItem: UserNotificationItem, newItem: UserNotificationItem): Boolean {
                // Identity is the key itself, so keys with equal hashCode() stay separate rows.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: UserNotificationItem, newItem: UserNotificationItem): Boolean {
                // This check is reached only for pairs whose keys matched, and the row is rebound
                // only when it returns false.
                return oldItem == newItem
            }
        }
    }

    init {
        // Stable ids must be set before the adapter gets observers, that is before it is attached.
        // After that, RecyclerView keys rows by getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = parent.layoutInflater
        // For example, a Web item's view type is R.layout.item_notification_web, so this branch
        // inflates the web binding. Any other value throws.
        return when (viewType) {
            R.layout.item_notification_app -> AppViewHolder(ItemNotificationAppBinding.inflate(layoutInflater, parent, false))
            R.layout.item_notification_web -> WebViewHolder(ItemNotificationWebBinding.inflate(layoutInflater, parent, false))
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemId(position: Int): Long {
        // The id is the key's Int hashCode widened to Long, so a hash of -5 becomes -5L.
        return getItem(position).key.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as view types, so onCreateViewHolder can match on them
        // directly. The when has no else branch.
        return when (getItem(position).type) {
            NotificationType.Application -> R.layout.item_notification_app
            NotificationType.Web -> R.layout.item_notification_web
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The holder's unbind runs after the base handling, before the holder is reused for
        // another item.
        holder.unbind()
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: UserNotificationItem)
        abstract fun unbind()
    }

    inner class AppViewHolder(private val binding: ItemNotificationAppBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: UserNotificationItem) {
            with(binding) {
                ivIcon.setImageDrawable(item.icon)
                tvTitle.text = item.title
                tvDate.text = item.createdAt.toHHMM()
                tvMessage.text = item.text

                // Each lambda captures this item, so a click reports the item from the holder's
                // most recent bind.
                btnOpen.setOnSafeClickListener { onOpen(item) }
                btnClean.setOnSafeClickListener { onClean(item) }
                btnDisable.setOnSafeClickListener { onDisable(item) }
            }
        }

        override fun unbind() {
            with(binding) {
                // Passing null clears the listeners, so a recycled row no longer holds the
                // previous item.
                btnOpen.setOnSafeClickListener(null)
                btnClean.setOnSafeClickListener(null)
                btnDisable.setOnSafeClickListener(null)
            }
        }
    }

    inner class WebViewHolder(private val binding: ItemNotificationWebBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: UserNotificationItem) {
            with(binding) {
                ivIcon.setImageDrawable(item.icon)
                tvTitle.text = item.title
                tvDate.text = item.createdAt.toHHMM()
                tvMessage.text = item.text

                btnClean.setOnSafeClickListener { onClean(item) }
            }
        }

        override fun unbind() {
        }
    }
}
