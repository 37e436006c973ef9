/*
 * A base for dialog fragments that inflate the given layout resource and expose a typed view
 * binding, which each subclass must supply.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding>(
    @LayoutRes layoutResId: Int
) : DialogFragment(layoutResId) {

    protected abstract val viewBinding: VB
}
