/*
 * Empty class with no fields or methods.
 */
package app.ad.view;

public class AdViewPlaceholder {
}
