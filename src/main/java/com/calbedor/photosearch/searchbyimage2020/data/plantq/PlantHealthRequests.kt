package com.calbedor.photosearch.searchbyimage2020.data.plantq

import io.reactivex.Single
import io.reactivex.SingleSource

/** Builds the identify-then-diagnose request chain for a plant health check. */
object PlantHealthRequests {

    /**
     * Maps the raw diagnosis status to a canonical one:
     *   contains "not_a_plant" -> "not_a_plant"; contains "healthy" -> "healthy";
     *   else hypotheses present -> "diagnosed"; else "unusable".
     */
    fun canonicalStatus(result: DiagnosisResult): String {
        // A null status counts as empty, and matching ignores case, so "Healthy" and "HEALTHY"
        // both match.
        val raw = (result.status ?: "").lowercase()
        return when {
            // The status text wins over hypotheses: a "healthy" status maps to "healthy" even when
            // hypotheses are present.
            raw.contains("not_a_plant") -> "not_a_plant"
            raw.contains("healthy") -> "healthy"
            !result.hypotheses.isNullOrEmpty() -> "diagnosed"
            else -> "unusable"
        }
    }

    /**
     * Identifies the whole plant first and passes its botanical name, if any, to the
     * diagnosis of the sick part. The result carries the canonical status and that name.
     */
    fun diagnose(
        service: PlantQService,
        sickUrl: String,
        wholeUrl: String,
        deviceType: String?,
        platformId: String?,
        deviceModel: String,
        appVersion: String
    ): Single<HealthDiagnosis> {
        // Only the whole-plant image is sent for identification; the sick-part URL goes to
        // diagnosis alone.
        val identify = Single.fromCallable { service.identify(deviceType, platformId, deviceModel, appVersion, listOf(IdentifyImage(wholeUrl))).execute().body()!! }
        // A failed identification continues with an empty response, i.e. without a botanical name.
        val identifiedOrEmpty = identify.onErrorReturnItem(IdentifyResponse())
        // A missing or blank botanical name is passed as null, so diagnosis then runs without a
        // name.
        val diagnoseIdentified: (IdentifyResponse) -> SingleSource<HealthDiagnosis> = { identified ->
            val botanicalName = identified.result?.plant?.botanicalName?.takeIf { n -> n.isNotBlank() }
            val diagnosis = Single.fromCallable { service.diagnose(DiagnoseRequest(sickUrl, botanicalName)).execute().body()!! }
            val toHealthDiagnosis: (DiagnosisResult) -> HealthDiagnosis = {
                HealthDiagnosis(it.copy(status = canonicalStatus(it)), botanicalName)
            }
            diagnosis.map { p0 -> toHealthDiagnosis(p0) }
        }
        return identifiedOrEmpty.flatMap { p0 -> diagnoseIdentified(p0) }
    }
}
