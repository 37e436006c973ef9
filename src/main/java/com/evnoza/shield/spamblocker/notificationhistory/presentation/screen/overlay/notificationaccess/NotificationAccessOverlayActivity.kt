/*
 * Shows a full-window overlay that takes no input: its window is flagged not touchable, and it
 * swallows key and touch dispatch. After 800 ms it switches its toggle on. It finishes whenever
 * the view model's dismiss LiveData emits.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.delayOnLifecycle
import com.evnoza.shield.spamblocker.notificationhistory.common.setOnSafeClickListener
import com.evnoza.shield.spamblocker.notificationhistory.databinding.ActivityNotificationAccessOverlayBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessOverlayActivity : AppCompatActivity(R.layout.activity_notification_access_overlay) {

    private val viewBinding: ActivityNotificationAccessOverlayBinding by viewBinding(ActivityNotificationAccessOverlayBinding::bind)
    private val viewModel: NotificationAccessOverlayViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With FLAG_NOT_TOUCHABLE, touches go to whatever window lies beneath this one instead of
        // to it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        viewBinding.btnClose.setOnSafeClickListener {
            viewModel.onDismissClicked()
        }
        // The switch turns on 800 ms after creation, scheduled through delayOnLifecycle.
        viewBinding.swState.delayOnLifecycle(800L) {
            viewBinding.swState.setChecked(true)
        }
        // Any emission finishes the activity, whatever value it carries.
        viewModel.dismiss.observe(this) {
            finish()
        }
    }

    // The overlay consumes all input events
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = true
    /**
     * Returning true marks every touch as handled without passing it to the child views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = true

}
