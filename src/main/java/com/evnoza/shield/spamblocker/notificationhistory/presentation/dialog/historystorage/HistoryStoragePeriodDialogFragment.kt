/*
 * Shows a dialog where the user picks how many hours notification history is kept, with one radio
 * button for each period the view model offers. The fragment observes the view model's periods and
 * dismiss streams. Each periods emission rebuilds the radio group, and a selection change sends
 * the tagged hour count back to the view model. Done only notifies the view model, which closes
 * the dialog through its dismiss event.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.layoutInflater
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.common.toPx
import com.evnoza.shield.spamblocker.notificationhistory.databinding.DialogFragmentHistoryStoragePeriodBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryStoragePeriodDialogFragment :
    DialogFragment(R.layout.dialog_fragment_history_storage_period) {
    companion object {
        const val TAG = "HistoryStoragePeriodDialogFragment"
    }

    private val viewModel: HistoryStoragePeriodViewModel by viewModel()

    private val viewBinding: DialogFragmentHistoryStoragePeriodBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding.run {
        super.onViewCreated(view, savedInstanceState)

        btnClose.setOnSafeClickListener { dismissAllowingStateLoss() }
        btnDone.setOnSafeClickListener { viewModel.onDoneClicked() }

        viewModel.periods.observe(viewLifecycleOwner) { data ->
            doOnSetupPeriods(data)
        }

        viewModel.dismiss.observe(viewLifecycleOwner) {
            // Allowing state loss lets the dismiss go through even if it arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Together with the match-parent width, the transparent inset leaves a 16 (via toPx)
            // margin around the dialog content.
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 16.toPx))
        }
    }

    private fun doOnSetupPeriods(data: HistoryStoragePeriodViewModel.Data) = viewBinding.run {
        // Without a fragment view, no options are built.
        val layoutInflater = view?.layoutInflater ?: return@run

        // Clearing first keeps a repeated emission from stacking duplicate buttons.
        vgOptions.removeAllViews()

        data.periods.forEach { hours ->
            val checked = hours == data.selected

            val radioButton =
                layoutInflater.inflate(R.layout.layout_radio_button, null) as? RadioButton
            radioButton?.run {
                // A fresh id per button lets the RadioGroup track the checked one, since every
                // inflated button would otherwise carry the same layout id.
                id = View.generateViewId()
                text = resources.getQuantityString(R.plurals.hours, hours, hours)
                // The period in hours is read back from the tag on selection
                tag = hours
                isChecked = checked
            }

            vgOptions.addView(radioButton)
        }

        vgOptions.setOnCheckedChangeListener { _, _ ->
            val viewId = vgOptions.checkedRadioButtonId
            // A NO_ID result, such as a cleared check, sends nothing to the view model.
            if (viewId == View.NO_ID) return@setOnCheckedChangeListener

            val checkedView = vgOptions.findViewById<View>(viewId)
            // A missing view or a non-Int tag sends null.
            viewModel.onPeriodSelected(checkedView?.tag as? Int)
        }
    }
}
