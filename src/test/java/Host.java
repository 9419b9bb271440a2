import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaCalculator;
import dorvoria.DorvoRiaRunner;

/**
 * Starts the stand-in host as the launcher does, in this JVM (surefire gives each test class its
 * own), with a fresh config folder (ELLIAN_CONFIG) and a world written by the test.
 */
class Host {
	/**
	 * Fails when the class loads if ELLIAN_CONFIG is unset, because new File(null) throws.
	 */
	static final File CONFIG = new File(System.getenv("ELLIAN_CONFIG"));
	static ban game;
	static mod_DorvoRia mod = new mod_DorvoRia();

	/** Empties the config folder and writes the given files into it, name then text. */
	static void config(String... files) throws Exception {
		CONFIG.mkdirs();
		// Deletes only what lies directly in the folder; a sub folder that has content stays.
		for (File file : CONFIG.listFiles())
			file.delete();
		// k + 1 < length skips a trailing name that has no text.
		for (int k = 0; k + 1 < files.length; k += 2)
			write(new File(CONFIG, files[k]), files[k + 1]);
	}

	static void write(File file, String text) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(CONFIG, name).toPath()));
	}

	/** Opens the window on a world of the given "x y z id" lines. */
	static ban start(String world) throws Exception {
		File file = File.createTempFile("test", ".world");
		write(file, world);
		game = Launcher.start(file.getPath());
		return game;
	}

	static void frames(int n) {
		for (int k = 0; k < n; k++)
			Launcher.frame(game, mod);
	}

	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static DorvoRiaRunner runner() throws Exception {
		return (DorvoRiaRunner) field(mod, "runner");
	}

	static DorvoRia detector() throws Exception {
		return (DorvoRia) field(runner(), "detector");
	}

	/** Frames until the condition holds (read under the calculator's lock), for 10 seconds at most. */
	static boolean await(Callable<Boolean> condition) throws Exception {
		// Runs one frame per try, and the condition is checked after each frame.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			frames(1);
			// Holding the lock keeps the condition from reading the map while a pass writes it.
			synchronized (DorvoRiaCalculator.getInstance().lock) {
				if (condition.call())
					return true;
			}
		}
		return false;
	}

	/** A press on the centre of the first button of the screen on show whose text is given. */
	static void click(String text) {
		for (Object o : game.n.n) {
			bca button = (bca) o;
			if (text.equals(button.j) && button.m) {
				click(button);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static void click(bca button) {
		Launcher.click(game, button.h + button.f / 2, button.i + button.g / 2);
	}

	/** A real key press into the window, through the X server, while frames run. */
	static void press(String key, int heldFrames) throws Exception {
		// Key events reach only the focused window.
		xdotool("search", "--name", "^DorvoRia$", "windowfocus");
		xdotool("keydown", key);
		frames(heldFrames);
		xdotool("keyup", key);
		// The extra frames let the release be seen.
		frames(3);
	}

	private static void xdotool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		// waitFor makes each xdotool step finish before the next frame.
		new ProcessBuilder(command).inheritIO().start().waitFor();
	}
}
