package dorvoria;

/**
 * A detected block of the current material: its position in the map's plane (x, and z as
 * DorvoRia2MinecraftProxy.yCoord gives it) and its height less the player's.
 */
public class Vein {

	private int x;
	private int z;
	/**
	 * Holds the height difference despite its name: negative below the player, -3 for three blocks
	 * down.
	 */
	private int direction;

	public Vein(int x, int z, int direction) {
		this.x = x;
		this.z = z;
		this.direction = direction;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public int getDirection() {
		return direction;
	}
}
