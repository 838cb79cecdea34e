/*
 * Declares an empty public class; it has no members of its own.
 */
package app.mine.handlers;

public class MineSpacer {
}
