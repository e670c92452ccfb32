/*
 * Passes a TypefaceResult on in one of two modes, chosen by kind. Kind 0 forwards it to a
 * CallbackWithHandler target and substitutes TypefaceResult(-3) for null. Any other kind treats
 * target as a String key: it takes the waiting dispatchers for that key out of
 * FontRequestWorker.pendingReplies and hands the result to each one.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public void onResult(Object obj) {
        switch (kind) {
            case 0:
                TypefaceResult result = (TypefaceResult) obj;
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                ((CallbackWithHandler) target).onTypefaceResult(result);
                break;
            default:
                TypefaceResult result2 = (TypefaceResult) obj;
                Object lock;
                lock = FontRequestWorker.lock;
                ArrayList arrayList;
                // The list is looked up and removed under FontRequestWorker.lock, so each key's
                // waiters are notified at most once. A missing key returns without doing anything.
                synchronized (lock) {
                    LookupMap pendingRequests = FontRequestWorker.pendingReplies;
                    arrayList = (ArrayList) pendingRequests.get((String) target);
                    if (arrayList == null) {
                        return;
                    }
                    pendingRequests.remove((String) target);
                }
                // The waiting dispatchers are called after the lock is released, in list order.
                for (int i = 0; i < arrayList.size(); i += 1) {
                    ((CallbackDispatcher) arrayList.get(i)).onResult(result2);
                }
                break;
        }
    }
}
