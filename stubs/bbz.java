/**
 * Stand-in for the Minecraft 1.7.9 client's scaled GUI size: the largest whole scale that leaves
 * at least 320 by 240 GUI pixels.
 */
public class bbz {
	private final int width, height;
	final int scale;

	public bbz(ban game, int width, int height) {
		int s = 1;
		while (width / (s + 1) >= 320 && height / (s + 1) >= 240)
			s++;
		scale = s;
		this.width = width / s;
		this.height = height / s;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}
}
