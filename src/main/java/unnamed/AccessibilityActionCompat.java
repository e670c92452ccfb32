/*
 * Wraps platform AccessibilityNodeInfo.AccessibilityAction objects with an integer id and an
 * optional argument class, and builds a fixed table of standard actions once at class load. Every
 * shorter constructor delegates to the five-argument one. When no action object is passed, that
 * constructor creates a platform action from the id and label. Equality and hashing follow the
 * wrapped action object. toString prefers a symbolic name for the id and falls back to the
 * action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Platform action object, never null after construction because the constructor substitutes a
     * new AccessibilityAction when none is given.
     */
    public final Object action;
    /**
     * The id as passed to the constructor; getId() instead reads the id from the wrapped action
     * object.
     */
    public final int id;
    /**
     * Class describing the action's arguments, such as SetTextArguments, or null for entries
     * registered without one.
     */
    public final Class viewClass;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

    static {
        // the standard actions are all created here; only some of them are kept in fields
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // Entries built from a bare integer get a new platform action with that id and no label;
        // these also record the argument class they take.
        new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionArguments.class);
        new AccessibilityActionCompat(262144);
        new AccessibilityActionCompat(524288);
        new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // From here the action object comes from platform constants or version-gated helpers, and
        // the id from android resource ids, with no label.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // The SDK level is read once; each check below passes null on levels lower than it needs,
        // and the constructor then builds a plain action from the resource id.
        int sdk = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdk >= 29 ? Assertions.pageUpAction() : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? Assertions.pageDownAction() : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? Assertions.pageLeftAction() : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? Assertions.pageRightAction() : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(sdk >= 24 ? Assertions.setProgressAction() : null, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat(sdk >= 26 ? Assertions.moveWindowAction() : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(sdk >= 28 ? Assertions.showTooltipAction() : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 28 ? Assertions.hideTooltipAction() : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? Assertions.pressAndHoldAction() : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? Assertions.imeEnterAction() : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? Assertions.dragStartAction() : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? Assertions.dragDropAction() : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? Assertions.dragCancelAction() : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdk >= 33 ? Assertions.showTextSuggestionsAction() : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The API 34 action comes from AccessibilityActionsApi34 rather than Assertions, and like
        // the others it becomes a plain action on older levels.
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(sdk >= 34 ? AccessibilityActionsApi34.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * When action is null a new AccessibilityAction is made from id and label; for example, id
     * 4096 with a null label gives an unlabeled action with that id.
     */
    public AccessibilityActionCompat(Object action, int id, String label, ActionCommand command, Class viewClass) {
        this.id = id;
        this.action = action == null ? new AccessibilityNodeInfo.AccessibilityAction(id, label) : action;
        this.viewClass = viewClass;
    }

    public AccessibilityActionCompat(int id) {
        this(null, id, null, null, null);
    }

    public AccessibilityActionCompat(int id, Class viewClass) {
        this(null, id, null, null, viewClass);
    }

    /**
     * The cast throws ClassCastException if the constructor was given an action object of some
     * other type.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Two wrappers are equal when their action objects are equal; the id and viewClass fields play
     * no part.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        if (this.action == null) {
            return otherAction == null;
        }
        return this.action.equals(otherAction);
    }

    /**
     * Hashes only the action object, matching what equals compares.
     */
    public final int hashCode() {
        Object action = this.action;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    /**
     * When the symbolic lookup answers ACTION_UNKNOWN and the action has a label, the label is
     * shown instead; a custom action labelled Share prints as AccessibilityActionCompat: Share.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String name = AccessibilityActionNames.symbolicName(this.id);
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        return sb.append(name).toString();
    }
}
