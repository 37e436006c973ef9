/*
 * Displays LanguageItem rows in a RecyclerView, each showing its title and passing the tapped item
 * to the constructor's callback. Lists given to the adapter are diffed by item equality, so only
 * rows that changed are rebound.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemLocaleDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.LanguageItem

class LocalDebugMenuAdapter(
    private val listener: (LanguageItem) -> Unit
) : ListAdapter<LanguageItem, LocalDebugMenuAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Both checks use equals, so an item whose fields change is treated as removed and
         * re-added rather than updated in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(
                oldItem: LanguageItem, newItem: LanguageItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: LanguageItem, newItem: LanguageItem
            ): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemLocaleDebugMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageItem) = with(binding) {
            tvLanguage.text = item.title
            // The click handler is reset on every bind, so a recycled view always reports the item
            // it currently shows.
            itemView.setOnSafeClickListener { listener(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = ItemLocaleDebugMenuBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
