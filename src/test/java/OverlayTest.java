/*
 * Presses hotkeys in the running game. Each press should change the detector, show a message taken
 * from the runner's error field, and write the settings file at once. The game starts only once
 * per class, so state carries from one test to the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Real key presses into the window (xdotool), then the runner's ticks. The runner takes one change
 * every 20 ticks, so each press is followed by 25 frames.
 */
public class OverlayTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.config();
		Host.start("");
		Host.frames(5);
	}

	private static void press(String key, int heldFrames) throws Exception {
		Host.press(key, heldFrames);
		Host.frames(25);
	}

	private static String message() throws Exception {
		return (String) Host.field(Host.runner(), "error");
	}

	@Test
	public void theHotkeysChangeAndSaveAtOnce() throws Exception {
		// From the starting zoom, one press of b lands on zoom 0, shown as 4.0x.
		press("b", 3);
		assertEquals(0, Host.detector().getZoom());
		assertEquals("Zoom Level: (4.0x)", message());
		assertTrue(Host.read("DorvoRia.current.settings").contains("ZoomLevel=0"));

		String before = Host.detector().getCurrentMaterialId();
		press("n", 3);
		String after = Host.detector().getCurrentMaterialId();
		assertTrue(!after.equals(before));
		assertTrue(Host.read("DorvoRia.current.settings").contains("Material=" + after));
		assertTrue(message().startsWith("Material: "));

		press("h", 3);
		assertTrue(Host.detector().isVertical());
		assertEquals("Detection direction: Vertical", message());
		assertTrue(Host.read("DorvoRia.current.settings").contains("Vertical=true"));

		// The v key opens the option screen, and passing null closes it so that the next test
		// starts in play.
		press("v", 3);
		assertTrue(Host.game.n instanceof EllianGuiOptionScreen);
		Host.game.a(null);
	}

	@Test
	public void aHeldKeyChangesOnceAndAnOpenScreenStopsTheHotkeys() throws Exception {
		int zoom = Host.detector().getZoom();
		// A 60-frame hold, well past the 20-tick spacing, changes the zoom only once; the short
		// press after it changes the zoom again.
		press("b", 60);
		int once = Host.detector().getZoom();
		assertTrue(once != zoom);
		press("b", 3);
		assertTrue(Host.detector().getZoom() != once);

		// While a screen is open, neither b nor v acts: the zoom stays the same and the same
		// screen instance stays on show.
		bds screen = new EllianGuiOptionScreen(Host.detector());
		Host.game.a(screen);
		zoom = Host.detector().getZoom();
		press("b", 3);
		press("v", 3);
		assertEquals(zoom, Host.detector().getZoom());
		assertTrue(Host.game.n == screen);
		Host.game.a(null);
		// Once the screen is closed, the same key changes the zoom again.
		press("b", 3);
		assertTrue(Host.detector().getZoom() != zoom);
	}
}
