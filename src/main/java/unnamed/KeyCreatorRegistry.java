package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Maps parameters classes to the key creators registered for them. */
public final class KeyCreatorRegistry {

  public static final KeyCreatorRegistry instance = new KeyCreatorRegistry();
  public final ConcurrentHashMap creators = new ConcurrentHashMap<>();

  /**
   * Registers a key creator for a parameters class.
   *
   * @param creator A {@link KeyCreator} for the associated parameters class.
   * @param parametersClass The parameters class for which this creator is used.
   */
  public final void register(
      KeyCreator creator,
      Class parametersClass) {
    KeyCreator existingCreator =
        (KeyCreator) creators.putIfAbsent(parametersClass, creator);
    if (existingCreator != null) {
      if (!existingCreator.equals(creator)) {
        Logger7.log(
            "Different key creator for parameters class already inserted");
      }
    }
  }

}
