/*
 * Static bridge between the mod and the running game. Most calls pass straight through to the
 * static mod_DorvoRia.game object, the DorvoRiaRenderer singleton or bot.a. The coordinate and
 * radius methods dereference game.h, which playerExists tests for null, so callers check it first.
 * getAppDir is the only method that reads no game state.
 */
import dorvoria.DorvoRia;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Interface between Ellian Detector mod and Minecraft
 */
public class DorvoRia2Minecraft {

	public static File getAppDir() {
		// Takes the text after "gameDir" plus one separator character, cut at the next "--". For
		// example "... --gameDir /mc --x" gives "/mc". Without "gameDir" the whole command line is
		// tried as a path, then the AppData fallback is tried, then it throws.
		String cmd = System.getProperty("sun.java.command");
		if (cmd.indexOf("gameDir") > 0) {
			cmd = cmd.substring(cmd.indexOf("gameDir") + 8);
			if (cmd.indexOf("--") > 0)
				cmd = cmd.substring(0, cmd.indexOf("--"));
		}
		File dir = new File(cmd.trim());
		if (dir.exists()) {
			return dir;
		}
		dir = new File(System.getProperty("user.home") + File.separator
				+ "AppData" + File.separator + "Roaming" + File.separator
				+ ".minecraft");
		if (dir.exists()) {
			return dir;
		}
		throw new RuntimeException("Minecraft folder not found");
	}

	public static void displayOptionScreen( DorvoRia pMod) {
		mod_DorvoRia.game.a(new EllianGuiOptionScreen(pMod));
	}
	
	public static void drawPre() {
		bot.a.b();
	}

	public static void drawPost() {
		bot.a.a();
	}

	public static void ldrawthree(double x, double y, double z, double u, double v) {
		bot.a.a(x, y, z, u, v);
	}

	public static void deleteTex(int t) {
		DorvoRiaRenderer.getInstance().deleteTex(t);
	}

/**
* Returns the height of the MC window.
*/

	public static Integer getHeight() {
		return new bbz(mod_DorvoRia.game,
				mod_DorvoRia.game.d, mod_DorvoRia.game.e).b();
	}

/**
*Returns the width of the MC window.
*/

	public static Integer getWidth() {
		return new bbz(mod_DorvoRia.game,
				mod_DorvoRia.game.d, mod_DorvoRia.game.e).a();
	}

	public static Float radius() {
		return mod_DorvoRia.game.h.i;
	}
	
	/**
	 * Writes a string at the given position.
	 * @param s
	 * @param x
	 * @param y
	 * @param color
	 */
	public static void write(String s, int x, int y, int color) {
		mod_DorvoRia.game.l.a(s, x, y, color);
	}

	public static Integer tex(BufferedImage image) {
		return DorvoRiaRenderer.getInstance().tex(image);
	}

	public static Object getMenu() {
		return mod_DorvoRia.game.n;
	}

	public static String getVersion() {
		return mod_DorvoRia.getVersion();
	}

	public static Integer xCoord() {
		// Subtracts 1 from negatives before the int cast, so -2.5 becomes -3 rather than -2.
		return ((int) (mod_DorvoRia.game.h.p < 0.0D ? mod_DorvoRia.game.h.p - 1.0D
				: mod_DorvoRia.game.h.p));
	}


	public static Integer yCoord() {

		return ((int) (mod_DorvoRia.game.h.r < 0.0D ? mod_DorvoRia.game.h.r - 1.0D
				: mod_DorvoRia.game.h.r));
	}


	public static Integer zCoord() {
		// Plain cast with no negative adjustment, so -2.5 gives -2.
		return ((int) (mod_DorvoRia.game.h.q));
	}
	public static Boolean playerExists() {
		return mod_DorvoRia.game.h != null;
	}

	public static int getFloor(int x,int z)
	{
		return mod_DorvoRia.game.f.f(x,z);
	}
	public static int getMaterial(int x,int y,int z)
	{
		return ajb.c.b(mod_DorvoRia.game.f.a(x,y,z));
	}

	public static int getMaterialSubType(int x,int y,int z)
	{
		return mod_DorvoRia.game.f.a(x,y,z).h();
	}
}
