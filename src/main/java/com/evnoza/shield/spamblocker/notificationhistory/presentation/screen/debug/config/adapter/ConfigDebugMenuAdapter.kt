/*
 * Lists config entries as key/value rows in a RecyclerView, taking whole lists through
 * ListAdapter's submitList and letting DiffUtil work out which rows changed. The DIFF_UTIL
 * callback matches rows by key, then compares whole items to decide on a rebind.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at a position to
 * ViewHolder.bind, which writes the key and the value into two text views.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemConfigDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.AppConfigItem

class ConfigDebugMenuAdapter :
    ListAdapter<AppConfigItem, ConfigDebugMenuAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<AppConfigItem>() {

            // Rows with the same key count as the same row, so a changed value rebinds that row
            // instead of removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: AppConfigItem, newItem: AppConfigItem) =
                oldItem.key == newItem.key

            // Relies on AppConfigItem's equals, so any field it compares that differs triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: AppConfigItem, newItem: AppConfigItem) =
                oldItem == newItem

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemConfigDebugMenuBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemConfigDebugMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AppConfigItem) {
            with(binding) {
                tvKey.text = item.key
                tvValue.text = item.value
            }
        }

    }

}
