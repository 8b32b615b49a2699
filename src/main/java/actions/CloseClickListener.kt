package actions

import android.app.Activity
import android.view.View

/**
 * Closes a plant screen: 5 cancels the identification (its view model stops the scan when the
 * screen goes), 6 leaves the photo guide without storing the choice.
 */
class CloseClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            5, 6 -> activity.finish()
        }
    }
}
