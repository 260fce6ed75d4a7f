/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its id, an optional
 * AccessibilityViewCommand and an optional argument class. Static constants cover a few actions,
 * and the static block builds instances for the remaining standard actions. Where the running SDK
 * has the platform constant, that constant is taken; otherwise an action is built from the
 * matching android.R.id value. Equality, hashing and getId all read the wrapped platform action,
 * while toString names it from actionId.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {
    /**
     * These int-id instances get a platform action built from the id with a null label.
     */
    public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(16);
    public static final AccessibilityActionCompat ACTION_EXPAND = new AccessibilityActionCompat(262144);
    public static final AccessibilityActionCompat ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
    /**
     * Left blank here and assigned in the static block below, which runs after the field
     * initializers above it.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_DISMISS = new AccessibilityActionCompat(1048576);
    /**
     * Never null after construction: either the action passed in or one built from actionId and
     * label.
     */
    public final Object action;
    /**
     * The id as passed to the constructor; toString uses it, while getId reads the id from action.
     */
    public final int actionId;
    /**
     * In this file either null or one of the BaseArguments subtypes of this package.
     */
    public final Class viewCommandArgumentClass;
    /**
     * Null for every instance built in this file.
     */
    public final AccessibilityViewCommand command;

    static {
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, MoveAtGranularityAction.class);
        new AccessibilityActionCompat(512, MoveAtGranularityAction.class);
        new AccessibilityActionCompat(1024, MoveHtmlAction.class);
        new AccessibilityActionCompat(2048, MoveHtmlAction.class);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionAction.class);
        new AccessibilityActionCompat(2097152, SetTextAction.class);
        int sdk = Build.VERSION.SDK_INT;
        // Stays null; it is the fallback for the scroll-in-direction action below when the SDK is
        // under 34.
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = null;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionAction.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Under API 29 the null action makes the constructor build one from the resource id, so an
        // instance is still made on older versions; the gated lines below follow the same pattern.
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressAction.class);
        new AccessibilityActionCompat(sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowAction.class);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        new AccessibilityActionCompat(sdk >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : accessibilityAction, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Shorthand for an action with no preset platform object, label or command.
     */
    public AccessibilityActionCompat(int actionId) {
        this(null, actionId, null, null, null);
    }

    public AccessibilityActionCompat(int actionId, Class viewCommandArgumentClass) {
        this(null, actionId, null, null, viewCommandArgumentClass);
    }

    /**
     * Takes the platform action as given when non-null; otherwise creates one from actionId and
     * label, e.g. id 16 with a null label.
     */
    public AccessibilityActionCompat(Object action, int actionId, String label, AccessibilityViewCommand command, Class viewCommandArgumentClass) {
        this.actionId = actionId;
        this.command = command;
        if (action != null) {
            this.action = action;
        } else {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        }
        this.viewCommandArgumentClass = viewCommandArgumentClass;
    }

    /**
     * Assumes action holds a platform AccessibilityAction, which every constructor in this file
     * provides.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object ownAction = this.action;
        Object otherAction = ((AccessibilityActionCompat) other).action;
        // A null action matches only another null action; otherwise the platform action's own
        // equals decides.
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped action alone, consistent with equals.
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        // When NodeInfoCompat.getActionName gives ACTION_UNKNOWN and the action has a label, the
        // label replaces it, e.g. a custom action labelled Archive prints as
        // "AccessibilityActionCompat: Archive".
        String name = NodeInfoCompat.getActionName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        builder.append(name);
        return builder.toString();
    }
}
