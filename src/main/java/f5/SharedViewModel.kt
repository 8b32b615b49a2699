package f5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calbedor.photosearch.searchbyimage2020.ui.enhance.PhotoAction

/** Carries an action on a photo (e.g. search it) from a screen to whoever observes it. */
class SharedViewModel : ViewModel() {
    val actionLiveData = MutableLiveData<PhotoAction>()
}
