/*
 * Drives the option screen in a running game window. The game is configured, started and run for
 * two frames once per class, and the option screen is opened for the detector before each test.
 * The tests click buttons, found by option or caption, and check the detector or renderer state
 * and the saved settings text; the last one draws a button and reads its pixels back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import dorvoria.DorvoRia2MinecraftProxy;
import dorvoria.DorvoRiaRenderer;
import dorvoria.EllianHelpMessages;
import dorvoria.EnumOption;

public class OptionScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.config();
		Host.start("");
		Host.frames(2);
	}

	@Before
	public void openTheMenu() throws Exception {
		DorvoRia2MinecraftProxy.displayOptionScreen(Host.detector());
	}

	/**
	 * Looks through the button list of the screen on show for the option button bound to this
	 * option, and returns null when none matches.
	 */
	private static EllianGuiOptionButton option(EnumOption option) {
		for (Object button : Host.game.n.n)
			if (button instanceof EllianGuiOptionButton && ((EllianGuiOptionButton) button).getOption() == option)
				return (EllianGuiOptionButton) button;
		return null;
	}

	@Test
	public void pressingAnOptionSetsAndSavesIt() throws Exception {
		assertTrue(Host.detector().isFiltered());
		Host.click(option(EnumOption.FILTERED));
		assertFalse(Host.detector().isFiltered());
		assertTrue(Host.read("DorvoRia.current.settings").contains("Filtered=false"));

		Host.click(option(EnumOption.SCAN));
		// One press of the scan option should leave the map image for the current zoom 24 << zoom
		// wide, e.g. 96 at zoom 2.
		assertEquals(24 << Host.detector().getZoom(), Host.detector().getMapImage(Host.detector().getZoom()).getWidth());
		assertTrue(Host.read("DorvoRia.current.settings").contains("Scan=SCAN_2"));
	}

	@Test
	public void anOptionWrapsPastItsLastValue() throws Exception {
		// Three presses from the starting size reach 2.0; a fourth wraps back to 1.0, which is
		// saved as SIZE_1.
		for (int k = 0; k < 3; k++)
			Host.click(option(EnumOption.BIGGER));
		assertEquals(2.0F, DorvoRiaRenderer.getInstance().getBigger(), 0.0F);
		Host.click(option(EnumOption.BIGGER));
		assertEquals(1.0F, DorvoRiaRenderer.getInstance().getBigger(), 0.0F);
		assertTrue(Host.read("DorvoRia.current.settings").contains("Bigger=SIZE_1"));
	}

	@Test
	public void aHelpScreenShowsItsTopicAndGoesBack() throws Exception {
		// Keeps the options screen so that Back can be checked to return that same instance.
		bds options = Host.game.n;
		Host.click("Information");
		assertEquals(EllianHelpMessages.Messages.GLOBAL, Host.field(Host.game.n, "currentMessage"));
		String[] lines = EllianHelpMessages.getMessage(EllianHelpMessages.Messages.GLOBAL);
		assertTrue(lines[lines.length - 1].endsWith(mod_DorvoRia.getVersion()));
		Host.frames(1);
		Host.click("Back");
		assertTrue(Host.game.n == options);
	}

	@Test
	public void aPlainButtonDrawsItsCaption() throws Exception {
		// Clears first so that any white read back can only come from the button drawn here.
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		new EllianGuiButton(0, 10, 10, 40, 14, "Add").a(Host.game, 0, 0);
		// The caption's glyphs fill rows 12 to 21 from x 23; rows 15 to 20, two window pixels a
		// GUI pixel, are read back.
		ByteBuffer pixels = BufferUtils.createByteBuffer(32 * 12 * 3);
		// At 854 by 480 the GUI scale is 2, so GUI x 23 is window x 46 and GUI rows 15 to 20 are
		// window rows 30 to 41 from the top; GL counts rows from the bottom, so the read starts at
		// 480 - 42 = 438.
		GL11.glReadPixels(46, 480 - 42, 32, 12, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
		boolean white = false;
		// Any channel byte equal to 255 sets the flag.
		while (pixels.hasRemaining())
			white |= pixels.get() == (byte) 255;
		assertTrue(white);
	}
}
