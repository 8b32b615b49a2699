package camera

import androidx.lifecycle.ViewModel
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource

/**
 * The photos a plant screen works on, kept across recreation: the file of each health-check slot
 * (0 the sick part, 1 the whole plant) and what the upload server answered for each uploaded
 * file, so a retry does not upload the same file again.
 */
class CameraViewModel : ViewModel() {
    val photos = arrayOfNulls<String>(2)
    val uploads = java.util.concurrent.ConcurrentHashMap<String, Resource>()
}
