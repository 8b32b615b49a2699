package f5

import androidx.lifecycle.ViewModel

/** The product screen's view model; the screen keeps its state itself. */
class ProductViewModel : ViewModel()
