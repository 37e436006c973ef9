/*
 * Gives every screen fragment shared wiring: system-bar insets, the in-app review prompt, keyboard
 * hiding, bar colours, and a numeric-code dialog that guards an action. onViewCreated runs the
 * insets and review hooks, then observes the view model's keyboard event. onResume applies the bar
 * colours and appearance from overridable properties. onStop closes any open code dialog, so its
 * handle is only non-null while that dialog is on screen.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.base

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.evnoza.shield.spamblocker.notificationhistory.App
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.doOnApplyWindowInsets
import com.evnoza.shield.spamblocker.notificationhistory.common.hideKeyboard
import com.evnoza.shield.spamblocker.notificationhistory.common.updatePadding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.review.ReviewManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(
    @LayoutRes layoutResId: Int
) : Fragment(layoutResId) {

    /**
     * Resolved lazily from Koin on first access, so the lookup only happens when a review is
     * actually requested.
     */
    internal val reviewManager by inject<ReviewManager>()

    /**
     * Subclasses must have both the binding and the view model ready by onViewCreated, because
     * this class reads viewModel there.
     */
    protected abstract val viewBinding: VB
    protected abstract val viewModel: VM

    /**
     * Set while the code dialog exists; cleared by its dismiss listener and by onStop.
     */
    private var debugMenuAlertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subclasses that override these hooks must call super, since each one installs a listener
        // or observer.
        onApplyInsets()
        onAppReview()

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        viewModel.hideKeyboard.observe(viewLifecycleOwner) {
            hideKeyboard()
        }
    }

    // Pads the root for the system bars and passes only the horizontal insets on.
    @CallSuper
    protected open fun onApplyInsets() {
        // If root is null, no listener is installed. Example: a base top padding of 8 with a 24
        // status bar gives a top padding of 32.
        root?.doOnApplyWindowInsets { v, insets, padding ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = padding.top + systemBarsInsets.top,
                bottom = padding.bottom + systemBarsInsets.bottom
            )
            // Top and bottom are zeroed in the returned insets so children do not pad for the bars
            // a second time.
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, 0)
                )
                .build()
        }
    }

    @CallSuper
    protected open fun onAppReview() {
        viewModel.showInAppReviewDialog.observe(viewLifecycleOwner) {
            // show is awaited, so onAppReviewChanged runs only after it returns; if the scope is
            // cancelled first, it is never called.
            lifecycleScope.launch {
                reviewManager.show(requireActivity(), parentFragmentManager)
                viewModel.onAppReviewChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val window = requireActivity().window
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Both bar appearances follow the single lightStatusBar flag.
            isAppearanceLightStatusBars = lightStatusBar()
            isAppearanceLightNavigationBars = lightStatusBar()
        }
        // The default of 0 is a fully transparent ARGB colour.
        window.navigationBarColor = navigationBarColor
        window.statusBarColor = statusBarColor
    }

    protected open val root: View?
        get() = view

    protected open val statusBarColor: Int
        @ColorInt
        get() = 0

    protected open val navigationBarColor: Int
        @ColorInt
        get() = 0

    protected open val navigationDividerColor: Int
        @ColorInt
        get() = -1

    @CallSuper
    protected open fun lightStatusBar() = false

    protected fun onShowDialogToAccessDebugMenu(onAccess: () -> Unit) {
        // Once the flag is set, later calls run onAccess straight away with no prompt.
        if (App.isDebugMenuActivated) {
            onAccess()
            return
        }

        // Prevents stacking a second dialog on top of a visible one.
        if (debugMenuAlertDialog?.isShowing == true) return

        val input = TextInputEditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The dialog is not cancelable, so back or an outside tap cannot close it; only the
        // buttons can. A wrong code just returns, and the button still closes the dialog.
        debugMenuAlertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.debug_menu_access)
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (input.text.toString() != Constants.DEBUG_MENU_PASSWORD.toString()) return@setPositiveButton
                onAccess()
                App.isDebugMenuActivated = true
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->

            }
            .setOnDismissListener {
                debugMenuAlertDialog = null
            }
            .show()
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the dialog from outliving the visible fragment.
        debugMenuAlertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                debugMenuAlertDialog = null
            }
        }
    }
}
