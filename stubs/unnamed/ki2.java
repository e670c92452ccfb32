// Stand-in for Room's Transactor.SQLiteTransactionType, as the renamed build calls it.
package unnamed;

public enum ki2 {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
