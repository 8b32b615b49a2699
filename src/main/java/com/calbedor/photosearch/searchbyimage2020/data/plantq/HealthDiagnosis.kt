/*
 * Pairs a diagnosis result with an optional botanical name.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

data class HealthDiagnosis(val result: DiagnosisResult, val botanicalName: String?)
