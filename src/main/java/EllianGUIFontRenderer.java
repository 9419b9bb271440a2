/**
 * Shared static bbt text drawer, null at start, read by GUI screens.
 */
public class EllianGUIFontRenderer {

	public static bbt ELLIANGUIFONTRENDERER = null;
}
