package unnamed;

public final class RewardRequest {
}
