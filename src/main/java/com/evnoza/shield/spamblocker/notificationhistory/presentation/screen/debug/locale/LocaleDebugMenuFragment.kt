/*
 * Debug screen that lists the supported languages and applies the one the user picks. Taps on the
 * list go to LocaleDebugMenuViewModel. That view model publishes the chosen LanguageItem and then
 * raises a restart. This fragment observes the language event, builds a Locale from the item's
 * language and optional country, and passes it to LocaleHelper together with the fragment's
 * context.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.FragmentLocaleDebugMenuBinding
import com.evnoza.shield.spamblocker.notificationhistory.presentation.helper.language.LocaleHelper
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.adapter.LocalDebugMenuAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class LocaleDebugMenuFragment : BaseDebugMenuFragment<FragmentLocaleDebugMenuBinding, LocaleDebugMenuViewModel>(R.layout.fragment_locale_debug_menu) {

    override val viewModel: LocaleDebugMenuViewModel by viewModel()
    override val viewBinding: FragmentLocaleDebugMenuBinding by viewBinding(FragmentLocaleDebugMenuBinding::bind)

    private lateinit var adapter: LocalDebugMenuAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

            // The adapter hands each tapped LanguageItem straight to the view model.
            adapter = LocalDebugMenuAdapter {
                viewModel.onLanguageClicked(it)
            }

            rvList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            rvList.adapter = adapter

            // Observing with viewLifecycleOwner ties updates to the view's lifetime, so submitList
            // is never called on an adapter whose view is gone.
            viewModel.data.observe(viewLifecycleOwner) { adapter.submitList(it) }

            viewModel.changeAppLanguage.observe(viewLifecycleOwner, {
                val language = it.language
                // A country is used only when it is present. For example, language "pt" with
                // country "BR" gives Locale("pt", "BR"), and "pt" with a null country gives
                // Locale("pt").
                val locale = it.country?.let { country ->
                    Locale(language, country)
                } ?: Locale(language)
                LocaleHelper.setLanguage(requireContext(), locale)
            })
        }
    }

    /**
     * Tells the base fragment to use a light status bar on this screen.
     */
    override fun lightStatusBar(): Boolean = true
}
