/*
 * A concrete ItemList of Item, which TileOverlay uses to mark tiles that are being loaded.
 */
package app.device;

public class TileCache extends ItemList<Item> {
}
