/*
 * Empty BaseArguments subtype; AccessibilityActionCompat records it as an action's argument class.
 */
package app.accessibility;

import app.common.BaseArguments;

public abstract class MoveHtmlAction extends BaseArguments {
}
