/*
 * Drives the key config screen through its real layout: opens the options, presses Keys, picks the
 * menu key's row and types a key, then checks the binding, the saved file, a reload and the
 * Default button.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import dorvoria.DorvoRia;
import dorvoria.DorvoRia2MinecraftProxy;
import dorvoria.DorvoRiaConfiguration;

public class KeyConfigScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.config();
		Host.start("");
		Host.frames(2);
	}

	private static EllianGuiKeyConfigButton menuKey() {
		for (Object button : Host.game.n.n)
			if (button instanceof EllianGuiKeyConfigButton
					&& ((EllianGuiKeyConfigButton) button).getKeyInput() == DorvoRia.KEY_MENU)
				return (EllianGuiKeyConfigButton) button;
		return null;
	}

	@Test
	public void aRebindingIsSavedAndReadBackAndDefaultPutsItBack() throws Exception {
		DorvoRia2MinecraftProxy.displayOptionScreen(Host.detector());
		Host.click("Keys");
		EllianGuiKeyConfigScreen screen = (EllianGuiKeyConfigScreen) Host.game.n;
		// Five pixels in from the row's right edge lands in the key box.
		Launcher.click(Host.game, menuKey().h + menuKey().f - 5, menuKey().i + 2);
		assertTrue(screen.getEditKeyConfig() == menuKey());
		// With a row pending, key code 50 becomes the binding and is saved at once.
		screen.a('m', 50);
		assertEquals("M", DorvoRia.KEY_MENU.getKeyName());
		assertTrue(Host.read("DorvoRia.current.settings").contains("MenuKey=M"));

		// Changed only in memory, so the reload must bring 50 back from the file.
		DorvoRia.KEY_MENU.setKeyIndex(47);
		DorvoRiaConfiguration.loadCurrentConf(Host.detector());
		assertEquals(50, DorvoRia.KEY_MENU.getKeyIndex());

		Host.click("Default");
		assertEquals("V", DorvoRia.KEY_MENU.getKeyName());
		assertTrue(Host.read("DorvoRia.current.settings").contains("MenuKey=V"));
	}
}
