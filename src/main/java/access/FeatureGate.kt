package access

/** The plant screens' feature gate is the product screen's: one type. */
typealias FeatureGate = n4.FeatureGate
