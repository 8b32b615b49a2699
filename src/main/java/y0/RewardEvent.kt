package y0

/** Rewarded-ad prompts, logged by name. */
enum class RewardEvent(val rewardName: String) {
    UnlockPremiumContent("unlock_premium_content")
}
