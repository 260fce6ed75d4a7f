/*
 * Empty BaseArguments subtype; AccessibilityActionCompat records it as the set-progress argument
 * class.
 */
package app.accessibility;

import app.common.BaseArguments;

public abstract class SetProgressAction extends BaseArguments {
}
