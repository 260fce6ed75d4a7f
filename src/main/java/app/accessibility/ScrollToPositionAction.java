/*
 * Empty BaseArguments subtype; AccessibilityActionCompat records it as the scroll-to-position
 * argument class.
 */
package app.accessibility;

import app.common.BaseArguments;

public abstract class ScrollToPositionAction extends BaseArguments {
}
