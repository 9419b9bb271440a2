/** Stand-in for the Minecraft 1.7.9 client's settings: g, the colour-blind textures flag. */
public class bbi {
	public boolean g;
}
