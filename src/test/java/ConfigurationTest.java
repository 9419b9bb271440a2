/*
 * Round-trips the detector's settings files: each test starts from an empty config folder, writes
 * settings through a DorvoRia, then builds a fresh one that loads the files and must see the same
 * values. started() loads colours, materials and the current settings before asking for the
 * current material name, as the game does at startup. Some tests instead write a file by hand
 * first to check the defaults and fallbacks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaConfiguration;
import dorvoria.DorvoRiaRenderer;
import dorvoria.EnumOption;
import dorvoria.EnumOptionValue;
import dorvoria.Material;

public class ConfigurationTest {

	@Before
	public void emptyConfig() throws Exception {
		Host.config();
	}

	private static DorvoRia started() {
		// A new detector each time, so only what was saved on disk carries over.
		DorvoRia detector = new DorvoRia();
		DorvoRiaConfiguration.loadBlockColors(detector);
		DorvoRiaConfiguration.loadMaterials(detector);
		DorvoRiaConfiguration.loadCurrentConf(detector);
		// The overlay asks for the name every frame, which fills in the default materials.
		detector.getCurrentMaterialName();
		return detector;
	}

	private static Material named(DorvoRia detector, String name) {
		for (Material material : detector.getMaterials())
			if (material.getName().equals(name))
				return material;
		return null;
	}

	@Test
	public void currentSettingsRoundTrip() throws Exception {
		DorvoRia detector = started();
		detector.setZoom(0);
		detector.setMaterial("15");
		detector.setFiltered(false);
		detector.setOption(EnumOption.VIEW, EnumOptionValue.VERTICAL);
		detector.setOption(EnumOption.SCAN, EnumOptionValue.SCAN_3);
		detector.setOption(EnumOption.POSITION, EnumOptionValue.CENTER_TOP);
		detector.setDetecting(false);
		DorvoRia.KEY_ZOOM.setKeyIndex(50);
		detector.saveOptions();
		// Key index 50 is stored under the name "M".
		assertTrue(Host.read("DorvoRia.current.settings").contains("ZoomKey=M"));

		// KEY_ZOOM is static, so it is changed here to prove the 50 read afterwards comes from the
		// file; the renderer's position is moved for the same reason.
		DorvoRia.KEY_ZOOM.setKeyIndex(48);
		DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
		DorvoRia again = started();
		assertEquals(0, again.getZoom());
		assertEquals("15", again.getCurrentMaterialId());
		assertFalse(again.isFiltered());
		assertTrue(again.isVertical());
		// The test expects SCAN_3 to read back as twice MINSCAN.
		assertEquals(DorvoRia.MINSCAN * 2, again.getScanSize());
		assertEquals(EnumOptionValue.CENTER_TOP, again.getOption(EnumOption.POSITION));
		assertFalse(again.isDetecting());
		assertEquals(50, DorvoRia.KEY_ZOOM.getKeyIndex());
	}

	@Test
	public void materialsRoundTripWithTheDisabledMark() throws Exception {
		DorvoRia detector = started();
		// The two defaults, Diamond and Iron.
		assertEquals(2, detector.getMaterials().size());
		// A shallow copy: Iron found through the detector is the same object as in this list, so
		// disabling it reaches the save.
		List<Material> materials = new ArrayList<Material>(detector.getMaterials());
		named(detector, "Iron").setEnable(false);
		materials.add(new Material("PinkWool", true, "35:2"));
		detector.saveMaterials(materials);
		String text = Host.read("DorvoRia.materials.settings");
		// A disabled material is written with a leading "@" before its name=id line.
		assertTrue(text.contains("@Iron=15"));
		// The "blockId:subType" form is kept when the sub type is not 0.
		assertTrue(text.contains("PinkWool=35:2"));

		DorvoRia again = started();
		assertEquals(3, again.getMaterials().size());
		assertFalse(named(again, "Iron").isEnable());
		assertTrue(named(again, "Diamond").isEnable());
		// The sub type is parsed back from "35:2".
		assertEquals(2, named(again, "PinkWool").getSubType());
	}

	@Test
	public void anEmptyMaterialsFileGivesDiamondAndIron() throws Exception {
		Host.config("DorvoRia.materials.settings", "");
		DorvoRia detector = started();
		assertEquals(2, detector.getMaterials().size());
		assertEquals(56, named(detector, "Diamond").getBlockId());
		assertEquals(15, named(detector, "Iron").getBlockId());
	}

	@Test
	public void aBadHexColourGivesTheFallbackAndAGoodOneOverrides() throws Exception {
		// Colour lines are "id=rrggbb"; "zz" is not hexadecimal.
		Host.config("materialsColours.txt", "56=zz\n15=ff0000\n");
		started();
		// An unparsable colour leaves the fallback, COLOR_TRANSPARENT.
		assertEquals(DorvoRiaConfiguration.COLOR_TRANSPARENT, DorvoRia.getBlockColor("56"));
		assertEquals(0xFF0000, DorvoRia.getBlockColor(15, 0));
	}

	@Test
	public void aChangedColourReachesTheColoursFileAndComesBack() throws Exception {
		DorvoRia detector = started();
		List<Material> materials = detector.getMaterials();
		Material diamond = named(detector, "Diamond");
		diamond.setRed(1.0F);
		diamond.setGreen(0.0F);
		diamond.setBlue(0.5F);
		detector.saveMaterials(materials);
		// 1.0, 0.0 and 0.5 round to 255, 0 and 128 (127.5 rounded up), so the line is 56=ff0080.
		assertTrue(Host.read("materialsColours.txt").contains("56=ff0080"));

		DorvoRia again = started();
		assertEquals(0xFF0080, named(again, "Diamond").getColor());
		// Iron, untouched, keeps the colour it had.
		assertEquals(0xE9E9E9, named(again, "Iron").getColor());
	}

	@Test
	public void anIdWithASubTypeMatchesOnlyThatSubType() {
		DorvoRia detector = new DorvoRia();
		detector.setMaterial("35:2");
		assertTrue(detector.isSameHasCurrentMaterial(35, 2));
		// With a sub type in the id, only that sub type matches.
		assertFalse(detector.isSameHasCurrentMaterial(35, 3));
		detector.setMaterial("35");
		// Without one, any sub type of block 35 matches.
		assertTrue(detector.isSameHasCurrentMaterial(35, 3));
	}
}
