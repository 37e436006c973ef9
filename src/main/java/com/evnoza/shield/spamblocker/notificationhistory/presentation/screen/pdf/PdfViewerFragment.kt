/*
 * Shows a titled PDF bundled in the app's assets. newInstance stores the title and asset file name
 * in the fragment arguments. onViewCreated reads them back to set the title text and load the PDF
 * into the pdf view, and back taps go to the view model.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentPdfViewerBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfViewerFragment :
    BaseFragment<FragmentPdfViewerBinding, PdfViewerViewModel>(R.layout.fragment_pdf_viewer) {

    companion object {

        private const val ARGS_TITLE = "title"
        private const val ARGS_ASSET_NAME = "asset_name"

        /**
         * Use this factory rather than the bare constructor, because onViewCreated calls
         * requireArguments, which throws if no arguments were set.
         */
        fun newInstance(title: String, assetName: String) = PdfViewerFragment().apply {
            arguments = bundleOf(
                ARGS_TITLE to title,
                ARGS_ASSET_NAME to assetName,
            )
        }
    }

    override val viewModel: PdfViewerViewModel by viewModel()
    override val viewBinding by viewBinding(FragmentPdfViewerBinding::bind)

    override fun lightStatusBar() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding.run {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnClickListener { viewModel.onBackPressed() }

        tvTitle.text = requireArguments().getString(ARGS_TITLE)

        // The asset name must be present, since !! throws on a missing value. A missing title only
        // leaves the title text empty.
        pdf.fromAsset(requireArguments().getString(ARGS_ASSET_NAME)!!)
            .show()
    }
}
