/*
 * Hands a GeneratedMessage2 to ConfigBase, adding no fields or methods.
 */
package unnamed;

public final class ConfigWrapper3 extends ConfigBase {

  public ConfigWrapper3(GeneratedMessage2 generatedMessageLite) {
    super(generatedMessageLite);
  }
}
