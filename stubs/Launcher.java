import java.io.File;
import java.util.ArrayList;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the Minecraft 1.7.9 client's launcher and mod loader: takes --gameDir DIR (and
 * creates DIR/config) and --world FILE, opens a window, places the player on the ground at 0, 0,
 * and calls mod_DorvoRia.onTickInGame every frame. W, A, S, D move the player a block north,
 * west, south, east; R and F up and down; Q and E turn it. In a screen, clicks and keys go to the
 * screen, and Esc closes it.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		String gameDir = ".", world = null;
		for (int k = 0; k + 1 < args.length; k++) {
			if (args[k].equals("--gameDir"))
				gameDir = args[k + 1];
			if (args[k].equals("--world"))
				world = args[k + 1];
		}
		new File(gameDir, "config").mkdirs();
		ban game = start(world);
		mod_DorvoRia mod = new mod_DorvoRia();
		while (!Display.isCloseRequested())
			frame(game, mod);
		Display.destroy();
		System.exit(0);
	}

	/** Opens the window and builds the game with its world and player. */
	static ban start(String world) throws Exception {
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.setTitle("DorvoRia");
		Display.create();
		ban game = new ban();
		game.d = 854;
		game.e = 480;
		game.f = new World(world);
		game.h = new Player();
		game.h.p = 0.5;
		game.h.q = game.f.f(0, 0);
		game.h.r = 0.5;
		game.l = new bbt();
		return game;
	}

	/** One frame: input, the mod's tick, the screen on show. */
	static void frame(ban game, mod_DorvoRia mod) {
		bbz size = new bbz(game, game.d, game.e);
		while (Keyboard.next()) {
			if (!Keyboard.getEventKeyState())
				continue;
			if (game.n != null)
				game.n.a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
			else
				move(game.h, Keyboard.getEventKey());
		}
		while (Mouse.next()) {
			if (game.n != null && Mouse.getEventButton() == 0 && Mouse.getEventButtonState())
				click(game, Mouse.getEventX() / size.scale, size.b() - Mouse.getEventY() / size.scale - 1);
		}
		GL11.glViewport(0, 0, game.d, game.e);
		GL11.glClearColor(0.3F, 0.5F, 0.3F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, size.a(), size.b(), 0, -2000, 2000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		mod.onTickInGame(0.0F, game);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		if (game.n != null)
			game.n.a(Mouse.getX() / size.scale, size.b() - Mouse.getY() / size.scale - 1, 0.0F);
		Display.update();
		Display.sync(60);
	}

	/** A press at x, y goes to the first button of the screen that it hits. */
	static void click(ban game, int x, int y) {
		for (Object button : new ArrayList(game.n.n)) {
			if (((bca) button).c(game, x, y)) {
				game.n.a((bca) button);
				return;
			}
		}
	}

	private static void move(Player player, int key) {
		player.p += key == Keyboard.KEY_D ? 1 : key == Keyboard.KEY_A ? -1 : 0;
		player.r += key == Keyboard.KEY_S ? 1 : key == Keyboard.KEY_W ? -1 : 0;
		player.q += key == Keyboard.KEY_R ? 1 : key == Keyboard.KEY_F ? -1 : 0;
		player.i += key == Keyboard.KEY_E ? 15 : key == Keyboard.KEY_Q ? -15 : 0;
	}
}
