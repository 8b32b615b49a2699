package com.calbedor.photosearch.searchbyimage2020.data.plantq

import kg.b_2
import kg.e_2

import xf.x_2
import xf.z_2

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
    ): x_2<HealthDiagnosis> {
        // Only the whole-plant image is sent for identification; the sick-part URL goes to
        // diagnosis alone.
        val identify = service.identify(deviceType, platformId, deviceModel, appVersion, listOf(IdentifyImage(wholeUrl)))
        // A failed identification continues with an empty response, i.e. without a botanical name.
        val identifiedOrEmpty = e_2(identify, IdentifyResponse(), 1)
        // A missing or blank botanical name is passed as null, so diagnosis then runs without a
        // name.
        val diagnoseIdentified: (IdentifyResponse) -> z_2<HealthDiagnosis> = { identified ->
            val botanicalName = identified.result?.plant?.botanicalName?.takeIf { n -> n.isNotBlank() }
            val diagnosis = service.diagnose(DiagnoseRequest(sickUrl, botanicalName))
            val toHealthDiagnosis: (DiagnosisResult) -> HealthDiagnosis = {
                HealthDiagnosis(it.copy(status = canonicalStatus(it)), botanicalName)
            }
            b_2(diagnosis, { p0 -> toHealthDiagnosis(p0) }, 1)
        }
        return b_2(identifiedOrEmpty, { p0 -> diagnoseIdentified(p0) }, 0)
    }
}
