import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the Minecraft 1.7.9 client's font: printable ASCII drawn from AWT's monospaced font
 * into 5 by 10 cells at start, then drawn a pixel a quad, so that no texture binding changes.
 */
public class bbt {
	private static final int W = 5, H = 10;
	private final boolean[][] glyphs = new boolean[128][];

	public bbt() {
		BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
		for (char c = 32; c < 127; c++) {
			g.setBackground(new java.awt.Color(0, 0, 0, 0));
			g.clearRect(0, 0, W, H);
			g.drawString(String.valueOf(c), 0, H - 2);
			glyphs[c] = new boolean[W * H];
			for (int p = 0; p < W * H; p++)
				glyphs[c][p] = (img.getRGB(p % W, p / W) >>> 24) > 127;
		}
		g.dispose();
	}

	/** Sets the GL colour; a colour with no alpha is drawn opaque. */
	static void color(int argb) {
		int alpha = argb >>> 24;
		GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (alpha == 0 ? 255 : alpha));
	}

	/** Width of the text in pixels. */
	public int a(String s) {
		return s.length() * W;
	}

	public void a(String s, int x, int y, int argb) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		color(argb);
		GL11.glBegin(GL11.GL_QUADS);
		for (int n = 0; n < s.length(); n++) {
			boolean[] glyph = s.charAt(n) < 128 ? glyphs[s.charAt(n)] : null;
			for (int p = 0; glyph != null && p < glyph.length; p++) {
				if (glyph[p]) {
					int px = x + n * W + p % W, py = y + p / W - 1;
					GL11.glVertex2i(px, py + 1);
					GL11.glVertex2i(px + 1, py + 1);
					GL11.glVertex2i(px + 1, py);
					GL11.glVertex2i(px, py);
				}
			}
		}
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
