/*
 * Checks that an app's subclass of the SDK's language screen saves the picked language. The test
 * scrolls the list to Japanese, clicks its card and taps Save. It then expects AppLanguageManager
 * to report Japanese and the screen to be finishing.
 */
package com.galtano.bqsdk.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtano.bqsdk.R
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The SDK's language screen, as an app's own screen extends it: Save keeps the picked language. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * An empty subclass, so the screen runs with only the behavior an app's screen inherits.
     */
    class AppScreen : LanguageActivity()

    @Test
    fun saveKeepsThePickedLanguage() {
        val screen = Robolectric.buildActivity(AppScreen::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcvLanguages)!!
        val japanese = AppLanguageManager.supportedLanguages.indexOfFirst { it.id == LanguageId.JAPANESE }
        /**
         * A RecyclerView creates holders only for rows it has laid out. Scrolling and then idling
         * the looper makes the Japanese row's holder exist, so the lookup below does not return
         * null.
         */
        list.scrollToPosition(japanese)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(japanese)!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()
        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals(LanguageId.JAPANESE, AppLanguageManager.getAppLanguage())
        assertTrue(screen.isFinishing)
    }
}
