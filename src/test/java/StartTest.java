/*
 * Writes a settings file before the game starts, then checks after the first frame that its zoom,
 * position, size and menu key have been applied.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaRenderer;

public class StartTest {

	@Test
	public void firstTickCreatesTheRunnerWhichAppliesTheSettingsFile() throws Exception {
		// The size entry SIZE_15 should come out as a bigger factor of 1.5.
		Host.config("DorvoRia.current.settings", "ZoomLevel=2\nPosition=LEFT_TOP\nBigger=SIZE_15\nMenuKey=M\n");
		Host.start("");
		Host.frames(1);
		assertEquals(2, Host.detector().getZoom());
		assertEquals("LEFT_TOP", DorvoRiaRenderer.getInstance().getPosition());
		assertEquals(1.5F, DorvoRiaRenderer.getInstance().getBigger(), 0.0F);
		assertEquals("M", DorvoRia.KEY_MENU.getKeyName());
	}
}
