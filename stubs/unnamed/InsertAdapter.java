// Stand-in for AndroidX Room's EntityInsertAdapter.
package unnamed;

public interface InsertAdapter {
    void insert(SqlConnection connection, Object entity);
}
