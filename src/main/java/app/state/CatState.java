/*
 * Holds one static category id that screens share, read and reset.
 */
package app.state;

/**
 * The category the lists show. "0" means no category is chosen: the home feed.
 */
public class CatState {
    public static String categoryId = "0";
}
