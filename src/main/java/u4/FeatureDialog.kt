package u4

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.calbedor.photosearch.searchbyimage2020.R

/**
 * Tells the user that [feature] needs premium or coins and reports the choice to [onAction]:
 * buy premium, buy coins, or cancel.
 */
class FeatureDialog(context: Context, feature: String, onAction: (Action) -> Unit) : AlertDialog(context) {

    enum class Action { BUY_PREMIUM, BUY_COINS, CANCEL }

    init {
        setTitle(R.string.get_premium_today)
        setMessage(context.getString(R.string.v2_feature_locked, feature))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.v2_buy_premium)) { _, _ ->
            onAction(Action.BUY_PREMIUM)
        }
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.v2_buy_coins)) { _, _ ->
            onAction(Action.BUY_COINS)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ ->
            onAction(Action.CANCEL)
        }
    }
}
