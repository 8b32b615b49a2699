package language

import com.galtano.bqsdk.manager.LanguageId
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected language as the language screens share it: a state flow of its id. */
typealias Language = MutableStateFlow<LanguageId>
