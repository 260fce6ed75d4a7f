/*
 * An abstract class with no members, so it holds no state or behaviour.
 */
package app.arrays;

public abstract class ArrayUtilsBase {
}
