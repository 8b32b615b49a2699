package plantmodel

import androidx.activity.result.ActivityResultCallback

/** Result of the photo guide ([index] 0): the guide stores the user's choice itself, so nothing is left to do. */
class GuideResultCallback(private val index: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
    }
}
