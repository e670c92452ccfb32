// Stand-in for androidx.recyclerview.widget.AdapterHelper.UpdateOp: cmd 1 add, 2 remove, 4 update, 8 move.
package unnamed;

public final class UpdateOperation {
    /**
     * The fields are final in this stub, while RecyclerView's UpdateOp keeps them mutable so ops
     * can be reused from a pool and adjusted when reordered.
     */
    public final int cmd;
    public final int positionStart;
    public final int itemCount;
    public final Object payload;

    public UpdateOperation(int cmd, int positionStart, int itemCount, Object payload) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
        this.payload = payload;
    }
}
