package unnamed;

public abstract class Constants {

  /**
   * Always 0.
   */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    // Reading the field makes sure FlagValues is initialised.
    int flags = FlagValues.DEFAULT;
  }
}
