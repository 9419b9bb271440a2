import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the Minecraft 1.7.9 client: the drawing helpers that its screens (bds) and buttons
 * (bca) share, drawn plainly with GL11.
 */
public class Gui {

	/** Fills the rectangle x1..x2, y1..y2 with an ARGB colour. */
	protected void a(int x1, int y1, int x2, int y2, int argb) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		// A fill colour with zero alpha comes out opaque here, unlike Minecraft's rectangle fill,
		// which uses the alpha as given.
		bbt.color(argb);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2i(Math.min(x1, x2), Math.max(y1, y2));
		GL11.glVertex2i(Math.max(x1, x2), Math.max(y1, y2));
		GL11.glVertex2i(Math.max(x1, x2), Math.min(y1, y2));
		GL11.glVertex2i(Math.min(x1, x2), Math.min(y1, y2));
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/** Text centred on x. */
	protected void a(bbt font, String s, int x, int y, int argb) {
		font.a(s, x - font.a(s) / 2, y, argb);
	}

	/** Text from x. */
	protected void b(bbt font, String s, int x, int y, int argb) {
		font.a(s, x, y, argb);
	}
}
