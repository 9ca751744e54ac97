// Stand-in for Firebase components' container, from which registrars build their components.
package unnamed;

public interface go6 {
}
