// Stand-in for Room's Transactor.SQLiteTransactionType.
package unnamed;

public enum SQLiteTransactionType {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
