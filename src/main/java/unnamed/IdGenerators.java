/*
 * Shares one Random and one raw HashSet of used ids as static state.
 */
package unnamed;

import java.util.HashSet;
import java.util.Random;

public abstract class IdGenerators {

  public static final Random random = new Random();

  public static final HashSet usedIds = new HashSet();
}
