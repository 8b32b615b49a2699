package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class DiagnosisResult(
    val status: String? = null,
    val logId: String? = null,
    val plantContext: String? = null,
    val hypotheses: List<Hypothesis>? = null,
    val followUpQuestions: List<FollowUpQuestion>? = null,
    val askForPhoto: PhotoRequest? = null
) {
    // Longest positive repeat interval among all treatments, or 7 days if none is given.
    fun reminderDays(): Int {
        // Null hypotheses or null treatment lists count as empty here.
        val allTreatments = hypotheses.orEmpty().flatMap { it.treatments.orEmpty() }
        // Null, zero and negative repeatDays are dropped; repeats of 3 and 14 give 14.
        return allTreatments
            .mapNotNull { it.repeatDays?.takeIf { days -> days > 0 } }
            .maxOrNull() ?: 7
    }
}
