package com.galtano.bqsdk.intro

/** Layout of [BQOnboardingView]: image + copy deck, or card-fit deck. */
enum class BQOnboardingStyle {
    CLASSIC,
    SHOWCASE
}
