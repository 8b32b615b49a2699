package jh

/** An action of the plant result screen, run by a click (z4.CallbackClickListener). */
interface ActionCallback {
    fun onAction()
}
