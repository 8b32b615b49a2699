package z4

import android.view.View
import jh.ActionCallback

/** Runs [callback] on a click ([index] 0: the only kind). */
class CallbackClickListener(private val index: Int, private val callback: ActionCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onAction()
    }
}
