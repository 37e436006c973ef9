/*
 * Shows user applications with icon, label, package name and a switch, and reports switch clicks
 * to the constructor callback. Each switch state is read from the shared `checked` set when its
 * row is bound, and DiffUtil matches rows by package and rebinds them when label or blocked
 * changes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.adapter

import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ItemApplicationBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserApplicationItem

class ApplicationsAdapter(
    private val onStateChanged: (UserApplicationItem, Boolean) -> Unit
) : ListAdapter<UserApplicationItem, ApplicationsAdapter.ViewHolder>(DIFF_UTIL) {

    inner class ViewHolder(private val binding: ItemApplicationBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The holder is marked non-recyclable, so RecyclerView does not reuse it for another
            // row.
            setIsRecyclable(false)
        }

        fun bind(application: UserApplicationItem) {
            binding.ivIcon.setImageBitmap(application.icon)
            // The label is precomputed with tvLabel's own text metrics params, which must match
            // how tvLabel is styled when the text is set.
            TextViewCompat.setPrecomputedText(
                binding.tvLabel,
                PrecomputedTextCompat.create(application.label, TextViewCompat.getTextMetricsParams(binding.tvLabel))
            )
            binding.tvPackage.text = application.pkg
            // Membership uses the item's equals and hashCode, so `checked` must hold items equal
            // to the current list entries.
            binding.svState.isChecked = checked.contains(application)
            binding.svState.setOnClickListener {
                // Passes the switch state as read at click time; the adapter never updates
                // `checked` itself, so the callback's owner must.
                onStateChanged(application, binding.svState.isChecked)
            }
        }
    }

    /**
     * Only bind reads this set, so changing it does not refresh rows already on screen.
     */
    var checked = hashSetOf<UserApplicationItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemApplicationBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserApplicationItem>() {

            override fun areItemsTheSame(oldItem: UserApplicationItem, newItem: UserApplicationItem): Boolean {
                return oldItem.pkg == newItem.pkg
            }

            override fun areContentsTheSame(oldItem: UserApplicationItem, newItem: UserApplicationItem): Boolean {
                // Icon and `checked` membership are ignored: the same pkg and label with blocked
                // going from false to true causes a rebind, but an icon-only change does not.
                return oldItem.label == newItem.label && oldItem.blocked == newItem.blocked
            }
        }
    }
}
