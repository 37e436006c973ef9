/*
 * Inflates every generated view-binding class of the app under its main theme and collects each
 * failure with its cause, so one test run reports all broken layouts at once. The binding classes
 * are found by listing their package directory on the test classpath. The test then checks that
 * the shield images of three onboarding layouts get a drawable.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.InAppPurchaseFeatureView
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.OnboardingCardViewItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AppTestRunner::class)
class LayoutsTest {

    @Test
    fun `every layout inflates through its binding class under the app theme`() {
        // The theme wrapper lets theme attributes in the layouts resolve as they do in the app.
        val context = ContextThemeWrapper(AppRunner.app, R.style.Theme_PushBlocked)
        val inflater = LayoutInflater.from(context)
        val pkg = "com.evnoza.shield.spamblocker.notificationhistory.databinding"
        // File(toURI()) needs the package to be a directory on disk. Classes packed in a jar would
        // give a non-file URI, and this line would throw.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("$pkg.$name")
            try {
                // Bindings whose layout has a <merge> root have no one-argument inflate and need a
                // parent, so the two-argument form with a FrameLayout parent is the fallback.
                val one = binding.methods.find { it.name == "inflate" && it.parameterTypes.size == 1 }
                if (one != null) one.invoke(null, inflater)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e)}"
            }
        }
        // The count of binding classes is fixed, so it must change whenever a layout is added or
        // removed.
        assertEquals(48, names.size)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Each pair is a layout and its shield image, which must inflate with a drawable.
        for ((layout, shield) in listOf(
            R.layout.fragment_onboarding to R.id.la_spam_shield,
            R.layout.fragment_notification_access_request_onboarding to R.id.iv_shield,
            R.layout.fragment_notification_access_granted_onboarding to R.id.iv_shield,
        )) assertNotNull(inflater.inflate(layout, FrameLayout(context), false).findViewById<ImageView>(shield).drawable)
        // Declared with no icon attribute, the feature and card views inflate with no icon.
        for (view in listOf(InAppPurchaseFeatureView(context), OnboardingCardViewItemView(context)))
            assertNull(view.findViewById<ImageView>(R.id.iv_icon).drawable)
    }
}
