import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/**
 * Texture memory for DorvoRiaRenderer.
 */
public class DorvoRiaTextures {

	/**
	 * A direct buffer of n ints in the platform's byte order, as GL reads it.
	 */
	public static IntBuffer f(int n) {
		// Each int takes 4 bytes, so 16 ints need a 64 byte buffer.
		return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	/**
	 * A new GL texture name.
	 */
	public static int a() {
		return GL11.glGenTextures();
	}
}
