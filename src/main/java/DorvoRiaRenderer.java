import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.HashMap;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class DorvoRiaRenderer {

	private static DorvoRiaRenderer renderer = null;

	private HashMap textureMap;	

	public static DorvoRiaRenderer getInstance() {
		if (renderer == null)
			renderer = new DorvoRiaRenderer();
		return renderer;
	}

	private BufferedImage missingTexture;

	private IntBuffer buffer;

	private bbi gamesettings;

	private int boundTexture;

	private py imageMap = new py();

	private DorvoRiaRenderer() {
		// Uploads put width*height ints into this buffer, so an image may hold at most 4194304
		// pixels, for example 2048 by 2048.
		buffer = DorvoRiaTextures.f(4194304);

		// Create the missing texture image

		textureMap = new HashMap();
		missingTexture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D) missingTexture.getGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(Color.WHITE);
		g2d.fillOval(0, 0, 64, 64);
		g2d.setColor(Color.BLACK);
		// Writes "missing" and "texture" on alternate lines, adding an extra 5 pixels after each
		// pair, until y reaches 64.
		for (int y = 10, i = 0; y < 64; i++) {
			String str = "missing";
			if (i % 2 != 0)
				str = "texture";
			g2d.drawString(str, 1, y);
			y += g2d.getFont().getSize();
			if (i % 2 != 0)
				y += 5;
		}
		g2d.dispose();
	}

	public void uploadTexture(BufferedImage image, int textureId) {
		uploadTexture(image, textureId, false, false);
	}

	public void uploadTexture(BufferedImage image, int textureId,
			boolean blur, boolean clamp) {
		bindTexture(textureId);
		// The first pair of parameters is always set; the second pair replaces it only when
		// blur is true.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		if (blur) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		}
		if (clamp) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
		} else {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
		}
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getRGB(0, 0, width, height, pixels, 0, width);

			// Recolouring happens only when gamesettings is set and its g flag is true.
			if (gamesettings != null && gamesettings.g)
			pixels = recolor(pixels);

			// Clear, put, then reset position to 0 and limit to the pixel count, so GL reads
			// exactly this image from the start.
			this.buffer.clear();
			this.buffer.put(pixels);
			this.buffer.position(0).limit(pixels.length);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, this.buffer);
	}
	/**
	 * Remaps the colour channels of each pixel, keeping the alpha value.
	 */
	private int[] recolor(int[] textureImg)
	{
		int[] rgb = new int[textureImg.length];
		
		for (int i = 0; i < textureImg.length; i++)
		{
			int a = textureImg[i] >> 24 & 255;
			int r = textureImg[i] >> 16 & 255;
			int g = textureImg[i] >> 8 & 255;
			int b = textureImg[i] & 255;
			// Weights add up to 100, so a grey pixel keeps its value. For r=100, g=0, b=0 all
			// three output channels become 30.
			int avg = (r * 30 + g * 59 + b * 11) / 100;
			int avg2 = (r * 30 + g * 70) / 100;
			int avg3 = (r * 30 + b * 70) / 100;
			rgb[i] = a << 24 | avg << 16 | avg2 << 8 | avg3;
		}
		return rgb;
	}
	/**
	* Checks whether a texture with the given identifier is registered.
	*
	* @param texture_ID
	* @return boolean. True, if the texture is registered.
	*/
	public boolean containsTexture(String texture_ID) 
	{
		// Only textureMap is checked here; textures made by tex() are recorded in imageMap
		// instead.
		return textureMap.containsKey(texture_ID);
	}

	private void bindTexture(int id) 
	{
		// Skips the GL call when id matches the last id bound through this method. boundTexture
		// starts at 0, and deleteTex resets it, as GL may hand a freed id out again.
		if (id != this.boundTexture) {
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			this.boundTexture = id;
		}
	}

	public void disp(int quad) {
	}

	/**
	 * Deletes a single texture with the specified ID
	 * 
	 * @param texture_ID
	 *            ID of the texture to delete
	 */
	public void deleteTex(int texture_ID) {
		// Removes the image record first, then frees the GL texture, undoing both steps of tex().
		this.imageMap.d(texture_ID);
		GL11.glDeleteTextures(texture_ID);
		if (texture_ID == this.boundTexture)
			this.boundTexture = 0;
	}
	public int tex(BufferedImage img) {
		
		int textureID = DorvoRiaTextures.a();
		
		uploadTexture(img, textureID);
		imageMap.a(textureID, img);

		return textureID;
	}

}
