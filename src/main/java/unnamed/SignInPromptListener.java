package unnamed;

public final class SignInPromptListener {
}
