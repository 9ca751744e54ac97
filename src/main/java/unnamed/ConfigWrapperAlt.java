/*
 * Hands a GeneratedMessage2 to ConfigBase unchanged, with no added behavior.
 */
package unnamed;

public final class ConfigWrapperAlt extends ConfigBase {

  public ConfigWrapperAlt(GeneratedMessage2 generatedMessageLite) {
    super(generatedMessageLite);
  }
}
