/**
 * Stand-in for the Minecraft 1.7.9 client, the game: window size (d, e), the world (f), the player
 * (h), the font (l) and the screen on show (n, null in play).
 */
public class ban {
	public int d, e;
	public World f;
	public Player h;
	public bbt l;
	public bds n;

	/** Shows a screen, or with null goes back to play: the old one closes, the new one is laid out. */
	public void a(bds screen) {
		if (n != null) {
			n.b();
			n.c();
		}
		n = screen;
		if (screen != null) {
			bbz size = new bbz(this, d, e);
			screen.k = this;
			screen.l = size.a();
			screen.m = size.b();
			screen.q = l;
			screen.r_();
		}
	}
}
