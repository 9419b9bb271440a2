import org.lwjgl.opengl.GL11;

/** Stand-in for the Minecraft 1.7.9 client's quad drawer, in GL11 immediate mode. */
public class bot {
	public static final bot a = new bot();

	/** Starts quads. */
	public void b() {
		GL11.glBegin(GL11.GL_QUADS);
	}

	/** Adds a textured vertex. */
	public void a(double x, double y, double z, double u, double v) {
		GL11.glTexCoord2d(u, v);
		GL11.glVertex3d(x, y, z);
	}

	/** Draws them. */
	public void a() {
		GL11.glEnd();
	}
}
