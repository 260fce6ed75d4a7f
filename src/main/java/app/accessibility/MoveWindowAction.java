/*
 * Empty BaseArguments subtype; AccessibilityActionCompat records it as the move-window argument
 * class.
 */
package app.accessibility;

import app.common.BaseArguments;

public abstract class MoveWindowAction extends BaseArguments {
}
