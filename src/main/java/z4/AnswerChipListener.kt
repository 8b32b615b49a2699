/*
 * Answers a follow-up question on the plant result screen and runs the diagnosis again. A click
 * writes the chosen value into the activity's answers map, which is shared across all chips. It
 * then makes one blocking diagnose call on an IO thread and handles the outcome on the main
 * thread. The call's subscription is added to the activity's subscriptions.
 */
package z4

import android.view.View
import android.widget.Toast
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.plantq.DiagnoseRequest
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantHealthRequests
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * A follow-up answer chip: records [option] (value, label) as the answer to question [key] and asks
 * for the diagnosis again with all answers given so far, then shows the new result.
 */
class AnswerChipListener(
    private val activity: PlantHealthActivity,
    private val key: String,
    private val option: Pair<String, String>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.answers[key] = option.first
        // The answers are copied into a new HashMap, so later chip clicks that write into
        // activity.answers do not change a request that is already built.
        val request = DiagnoseRequest(activity.uploadedUrl, activity.botanicalName, HashMap(activity.answers))
        activity.subscriptions.add(
            Single.fromCallable {
                val response = activity.plantQService.diagnose(request).execute()
                // A null body becomes an IOException that carries the status code, so it reaches
                // the error toast instead of the success branch.
                response.body() ?: throw IOException("Plant server answered " + response.code())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        activity.current = result.copy(status = PlantHealthRequests.canonicalStatus(result))
                        // What gets rendered is the stored result, whose status has already been
                        // replaced by PlantHealthRequests.canonicalStatus of the server's result.
                        activity.renderResult(activity.current)
                    },
                    { Toast.makeText(activity, R.string.error_occurred, Toast.LENGTH_SHORT).show() },
                )
        )
    }
}
