// Stand-in for a piece of Play services: the state of a signed-in account.
package unnamed;

public class AccountState {
}
