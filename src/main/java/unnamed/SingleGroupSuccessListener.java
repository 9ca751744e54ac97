package unnamed;

public final class SingleGroupSuccessListener {
}
