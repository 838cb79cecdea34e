/*
 * Declares an empty public class with no fields or methods of its own.
 */
package app.news.stubs;

public class NewsPlaceholder {
}
