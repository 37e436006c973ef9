package com.evnoza.shield.spamblocker.notificationhistory.common

import android.animation.ObjectAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.color(@ColorRes resId: Int): Int = context.color(resId)

/**
 * Only the sides that are passed change.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * The block gets the padding the view had when this was called, so repeated inset passes don't
 * add up. Its result is what the children receive.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Insets) -> WindowInsetsCompat) {
    val initialPadding = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
    }
    if (isAttachedToWindow) ViewCompat.requestApplyInsets(this)
    else doOnAttach { ViewCompat.requestApplyInsets(it) }
}

/**
 * With isConsumed, the top system bar inset is not passed on to the children.
 */
fun View.addSystemTopPadding(isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = initialPadding.top + bars.top)
        if (isConsumed) insets.withSystemBars(Insets.of(bars.left, 0, bars.right, bars.bottom)) else insets
    }
}

/**
 * With isConsumed, the bottom system bar inset is not passed on to the children.
 */
fun View.addSystemBottomPadding(isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, insets, initialPadding ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialPadding.bottom + bars.bottom)
        if (isConsumed) insets.withSystemBars(Insets.of(bars.left, bars.top, bars.right, 0)) else insets
    }
}

private fun WindowInsetsCompat.withSystemBars(bars: Insets): WindowInsetsCompat =
    WindowInsetsCompat.Builder(this).setInsets(WindowInsetsCompat.Type.systemBars(), bars).build()

/**
 * Runs the block after the delay in the scope of the view tree's lifecycle owner, so it is dropped
 * once that owner is destroyed. With no owner, nothing runs.
 */
fun View.delayOnLifecycle(durationMillis: Long, block: () -> Unit) {
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(durationMillis)
        block()
    }
}

/**
 * Animates from the current progress to the given one.
 */
fun ProgressBar.withAnimation(progress: Int) {
    ObjectAnimator.ofInt(this, "progress", this.progress, progress).start()
}

/**
 * Replaces the text's URL spans with spans that hand the link's href to onUrlClick instead of
 * opening it.
 */
fun TextView.handleUrlClicks(onUrlClick: (String) -> Unit) {
    text = SpannableStringBuilder.valueOf(text).apply {
        getSpans(0, length, URLSpan::class.java).forEach { span ->
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onUrlClick(span.url)
                },
                getSpanStart(span),
                getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            removeSpan(span)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
}
