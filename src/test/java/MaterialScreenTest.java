/*
 * Exercises the materials screen with eleven materials M1 to M11, block ids 101 to 111, through
 * clicks at screen positions and keys sent to the screen on show. The tests cover adding through
 * the editor, refusing bad entries, cancelling an edit, toggling and removing a row, and scrolling
 * past the ninth row. Each check reads the screen's fields, the detector or the saved materials
 * file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dorvoria.DorvoRia2MinecraftProxy;
import dorvoria.Material;

/**
 * Eleven materials, more than the nine rows. Clicks go through the launcher's click handling and
 * keys to the screen on show, as the launcher hands them on.
 */
public class MaterialScreenTest {

	@BeforeClass
	public static void start() throws Exception {
		StringBuilder materials = new StringBuilder();
		for (int k = 1; k <= 11; k++)
			materials.append("M" + k + "=" + (100 + k) + "\n");
		Host.config("DorvoRia.materials.settings", materials.toString());
		Host.start("");
		Host.frames(2);
	}

	@Before
	public void openTheMaterials() throws Exception {
		DorvoRia2MinecraftProxy.displayOptionScreen(Host.detector());
		Host.click("Materials");
		// The test waits 350 ms and runs one frame after the press before it touches the screen.
		Thread.sleep(350);
		Host.frames(1);
	}

	/**
	 * The screen's own list, so changes made through its rows show here.
	 */
	private static List<Material> materials() throws Exception {
		return (List<Material>) Host.field(Host.game.n, "mats");
	}

	private static EllianGuiMaterial row(int k) throws Exception {
		return ((EllianGuiMaterial[]) Host.field(Host.game.n, "guiMaterials"))[k];
	}

	private static void clickOnOff(EllianGuiMaterial row) {
		// 17 pixels in from the row's right edge is where the on/off switch is pressed.
		Launcher.click(Host.game, row.h + row.f - 17, row.i + 4);
	}

	private static void type(String text) {
		for (char c : text.toCharArray())
			Host.game.n.a(c, c == '\t' ? 15 : c == '\n' ? 28 : c == '\b' ? 14 : 0);
	}

	@Test
	public void addWithTheEditor() throws Exception {
		Host.click("Add");
		assertTrue(Host.game.n instanceof EllianGuiMaterialEditorScreen);
		// Name, Tab to the id field, then Enter; the test expects the editor closed and Gold=14
		// saved.
		type("Gold\t14\n");
		assertTrue(Host.game.n instanceof EllianGuiMaterialScreen);
		assertTrue(Host.read("DorvoRia.materials.settings").contains("Gold=14"));
		assertTrue(Host.detector().isInMaterials("14"));
	}

	@Test
	public void aNewMaterialWithASpaceOrNoBlockIdIsRefused() throws Exception {
		int size = materials().size();
		Host.click("Add");
		type("Red stone\t73\n");
		Host.click("Add");
		type("Redstone\n");
		Host.click("OK");
		// Neither the name with a space nor the entry with no block id is kept.
		assertEquals(size, materials().size());
		assertFalse(Host.detector().isInMaterials("73"));
	}

	@Test
	public void editThenCancelPutsTheOldValuesBack() throws Exception {
		EllianGuiMaterial row = row(0);
		Material material = materials().get(0);
		Material before = new Material(material);
		Launcher.click(Host.game, row.h + 5, row.i + 4);
		// The test expects the editor to open on the second press on the same row.
		Launcher.click(Host.game, row.h + 5, row.i + 4);
		assertTrue(Host.game.n instanceof EllianGuiMaterialEditorScreen);
		// Two backspaces and "XY" replace the last two letters of the name.
		type("\b\bXY");
		bca red = (bca) Host.game.n.n.get(0);
		// A press at the right end of the first control sets red to its top, 255.
		Launcher.click(Host.game, red.h + red.f - 1, red.i + 5);
		Host.frames(1);
		assertEquals(255, material.getColor() >> 16);
		// Key code 1 with no character closes the editor; the asserts show the name and colour
		// restored.
		Host.game.n.a((char) 0, 1);
		assertTrue(Host.game.n instanceof EllianGuiMaterialScreen);
		assertEquals(before.toString(), material.toString());
		assertEquals(before.getColor(), material.getColor());
	}

	@Test
	public void toggleAndRemove() throws Exception {
		Material material = materials().get(1);
		clickOnOff(row(1));
		assertFalse(material.isEnable());
		// The disabled row is saved with its "@" mark.
		assertTrue(Host.read("DorvoRia.materials.settings").contains("@" + material));

		Host.click("Remove");
		// Cancel leaves removal, so the next press toggles again.
		Host.click("Cancel");
		clickOnOff(row(1));
		assertTrue(material.isEnable());

		Host.click("Remove");
		// In removal mode the same press deletes the row's material.
		clickOnOff(row(1));
		assertFalse(materials().contains(material));
		assertFalse(Host.read("DorvoRia.materials.settings").contains(material.toString()));
	}

	@Test
	public void theScrollbarScrollsPastTheNinthRow() throws Exception {
		EllianGuiScrollbar scrollbar = (EllianGuiScrollbar) Host.field(Host.game.n, "scrollbar");
		// A press at the bottom of the track drives the value to its top, maximum less the visible
		// amount.
		Launcher.click(Host.game, scrollbar.h + 2, scrollbar.i + scrollbar.g - 1);
		Host.frames(1);
		int size = materials().size();
		// With eleven materials and nine rows that is 11 - 9 = 2.
		assertEquals(size - 9, (int) scrollbar.getValue());
		assertEquals(size, Host.field(row(8), "number"));
		// The ninth row now shows the last material, number 11.
		assertTrue(Host.field(row(8), "material") == materials().get(size - 1));
	}
}
