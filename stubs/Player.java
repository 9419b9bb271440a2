/**
 * Stand-in for the Minecraft 1.7.9 client's player: yaw in degrees (i, 0 faces +z, 90 faces -x)
 * and position (p x, q height, r z).
 */
public class Player {
	public float i;
	public double p, q, r;
}
