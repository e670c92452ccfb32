// Stand-in for the block Room runs on a connection (a Function1 from SQLiteConnection), as the renamed build calls it.
package unnamed;

public interface SqliteAction {
    Object invoke(Object connection);
}
