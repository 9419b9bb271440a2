/**
 * Stand-in for the Minecraft 1.7.9 client's button: its size (f, g), place (h, i), text (j),
 * enabled (l) and visible (m) flags.
 */
public class bca extends Gui {
	public int f, g, h, i;
	public String j;
	public boolean l = true, m = true;

	public bca(int id, int x, int y, int width, int height, String text) {
		h = x;
		i = y;
		f = width;
		g = height;
		j = text;
	}

	/** Draws the button. */
	public void a(ban game, int mouseX, int mouseY) {
		if (m) {
			a(h, i, h + f, i + g, 0xA0000000);
			a(game.l, j, h + f / 2, i + (g - 8) / 2, l ? -1 : 0xFF808080);
		}
	}

	/** Whether a press at the mouse position hits the button. */
	public boolean c(ban game, int mouseX, int mouseY) {
		return l && m && mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
	}
}
