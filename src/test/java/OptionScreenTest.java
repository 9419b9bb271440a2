import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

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
		assertEquals(24 << Host.detector().getZoom(), Host.detector().getMapImage(Host.detector().getZoom()).getWidth());
		assertTrue(Host.read("DorvoRia.current.settings").contains("Scan=SCAN_2"));
	}

	@Test
	public void anOptionWrapsPastItsLastValue() throws Exception {
		for (int k = 0; k < 3; k++)
			Host.click(option(EnumOption.BIGGER));
		assertEquals(2.0F, DorvoRiaRenderer.getInstance().getBigger(), 0.0F);
		Host.click(option(EnumOption.BIGGER));
		assertEquals(1.0F, DorvoRiaRenderer.getInstance().getBigger(), 0.0F);
		assertTrue(Host.read("DorvoRia.current.settings").contains("Bigger=SIZE_1"));
	}

	@Test
	public void aHelpScreenShowsItsTopicAndGoesBack() throws Exception {
		bds options = Host.game.n;
		Host.click("Information");
		assertEquals(EllianHelpMessages.Messages.GLOBAL, Host.field(Host.game.n, "currentMessage"));
		String[] lines = EllianHelpMessages.getMessage(EllianHelpMessages.Messages.GLOBAL);
		assertTrue(lines[lines.length - 1].endsWith(mod_DorvoRia.getVersion()));
		Host.frames(1);
		Host.click("Back");
		assertTrue(Host.game.n == options);
	}
}
