package app.ads;

/**
 * What a watched rewarded ad unlocks for this session.
 */
public enum RewardType {
	REWARD_FLOATING_CLOCK,
	REWARD_TEXT_COLOR,
	REWARD_SCREEN_COLOR,
	REWARD_TEXT_BG_COLOR
}
