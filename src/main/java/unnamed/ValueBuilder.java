/*
 * Appends values to the array inherited from ArrayBackedBuilder and freezes them into an
 * ImmutableObjectArray.
 */
package unnamed;

public final class ValueBuilder extends ArrayBackedBuilder {

	public ValueBuilder(int expectedInsertions) {
		super(expectedInsertions);
	}

	@Override
	public final ArrayBackedBuilder add(Object nodePath) {
		append(nodePath);
		return this;
	}

	public final ImmutableObjectArray build() {
		// Marks the contents as shared before handing the array and its size to FrozenLists.
		shared = true;
		return FrozenLists.fromArray(contents, size);
	}
}
