import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Minecraft 1.7.9 client's screen: the game (k), its scaled size (l, m), its
 * buttons (n) and the font (q). The game lays it out (r_) when it is shown.
 */
public class bds extends Gui {
	public ban k;
	public int l, m;
	public List n = new ArrayList();
	public bbt q;

	/** Lays the screen out. */
	public void r_() {
	}

	/** Draws the buttons. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : n)
			((bca) button).a(k, mouseX, mouseY);
	}

	/** A button was pressed. */
	protected void a(bca button) {
	}

	/** A key was typed: Esc closes the screen. */
	protected void a(char c, int keyCode) {
		if (keyCode == 1)
			k.a(null);
	}

	/** The screen is closing. */
	public void b() {
	}

	/** The screen is closing. */
	public void c() {
	}
}
