package paywall

/** The two plans of the primary paywall. */
enum class BillingPlan {
    WEEKLY,
    YEARLY,
}
