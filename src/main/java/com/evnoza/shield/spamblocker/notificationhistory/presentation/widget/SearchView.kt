/*
 * An edit text that forwards each afterTextChanged event to the caller's action. Every call adds
 * another listener, so earlier ones keep firing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener

/**
 * A search field. Its hint comes from android:hint.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun doOnAfterTextChanged(action: (Editable?) -> Unit) {
        addTextChangedListener(afterTextChanged = action)
    }
}
