/*
 * Checks the map image and the veins the calculator builds from a small world of known blocks,
 * read through the map pixels and the vein table. Each test starts horizontal, filtered, detecting
 * and shown, then changes one setting and waits, frame by frame, until the expected pixels and
 * veins appear or ten seconds pass. Positions follow the mapping in the class comment, so a block
 * at x 5, z 0 is pixel (16, 21).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import dorvoria.DorvoRia;
import dorvoria.DorvoRiaCalculator;
import dorvoria.Vein;

/**
 * The player stands at 0, 0 on the ground (height 64), facing +z; the map at zoom 1 is 32 pixels,
 * centred on pixel 16, 16, and pixel (col, row) is the block (row - 16, 16 - col).
 */
public class CalculatorTest {
	/**
	 * Opaque forms of the block colours, since the calculator writes 0xFF000000 | colour and
	 * getRGB returns ARGB.
	 */
	private static final int GRASS = 0xFF000000 | 7648330, DIAMOND = 0xFF000000 | 3327487;

	@BeforeClass
	public static void start() throws Exception {
		// Makes block 56 the current material.
		Host.config("DorvoRia.current.settings", "Material=56\n");
		// Each line is "x y z id"; the 56 blocks lie 3 and 30 below the player, so the filter
		// keeps one and hides the other.
		Host.start("5 61 0 56\n-5 61 0 56\n0 34 -6 56\n-7 58 -2 11\n2 59 7 9\n0 65 5 1\n-5 65 0 35\n");
	}

	@Before
	public void horizontalFilteredDetecting() throws Exception {
		// Puts the game fields back and runs a frame so that the setters below act on a known
		// start.
		Host.frames(1);
		Host.game.h.i = 0.0F;
		Host.game.h.p = 0.5;
		Host.detector().setHidden(false);
		Host.detector().setVertical(false);
		Host.detector().setFiltered(true);
		Host.detector().setDetecting(true);
	}

	private static int pixel(int col, int row) throws Exception {
		DorvoRia detector = Host.detector();
		return detector.getMapImage(detector.getZoom()).getRGB(col, row);
	}

	/**
	 * The key has the calculator's "x:z" form.
	 */
	private static Vein vein(int x, int z) {
		return DorvoRiaCalculator.getInstance().getVeins().get(x + ":" + z);
	}

	@Test
	public void aDetectedBlockPaintsItsPixelAndIsAVeinWithItsHeight() throws Exception {
		assertTrue(Host.await(() -> pixel(16, 21) == DIAMOND && vein(5, 0) != null));
		// The diamond at height 61 gives 61 - 64 = -3.
		assertEquals(-3, vein(5, 0).getDirection());
		assertEquals(GRASS, pixel(16, 20));
	}

	@Test
	public void theFilterStopsTenBlocksBelowThePlayer() throws Exception {
		// Filtered, the scan stops at 64 - 10 = 54, above the diamond at 34, so pixel (22, 16)
		// keeps its grass surface.
		assertTrue(Host.await(() -> pixel(22, 16) == GRASS && vein(0, -6) == null && vein(5, 0) != null));
		Host.detector().setFiltered(false);
		assertTrue(Host.await(() -> pixel(22, 16) == DIAMOND && vein(0, -6) != null));
		// Unfiltered it reaches the bedrock: 34 - 64 = -30.
		assertEquals(-30, vein(0, -6).getDirection());
	}

	@Test
	public void lavaAndWaterAreShown() throws Exception {
		// The blocks at (-7, -2) and (2, 7) map to pixels (18, 9) and (9, 18), both at heights 58
		// and 59, within the filtered depth.
		assertTrue(Host.await(() -> pixel(18, 9) == (0xFF000000 | 14247188) && pixel(9, 18) == (0xFF000000 | 3299071)));
	}

	@Test
	public void detectingOffIsAPlainMinimap() throws Exception {
		Host.detector().setDetecting(false);
		assertTrue(Host.await(() -> DorvoRiaCalculator.getInstance().getVeins().isEmpty()
				&& pixel(16, 21) == GRASS && pixel(18, 9) == GRASS));
	}

	@Test
	public void aHiddenDetectorComputesNothing() throws Exception {
		assertTrue(Host.await(() -> vein(5, 0) != null));
		Host.detector().setHidden(true);
		// Gives a hidden detector time to skip passes before h.p changes.
		Thread.sleep(200);
		Host.game.h.p = 40.5;
		Host.frames(20);
		// The old vein outlives the change to h.p while hidden, so no pass ran; it is gone once
		// the detector is shown again.
		assertTrue(Host.await(() -> vein(5, 0) != null));
		Host.detector().setHidden(false);
		assertTrue(Host.await(() -> vein(5, 0) == null));
	}

	@Test
	public void theVerticalCutTurnsWithThePlayer() throws Exception {
		Host.detector().setVertical(true);
		// Facing +z, column 11 is 5 blocks ahead and row 17 one block above the player.
		assertTrue(Host.await(() -> pixel(11, 17) == (0xFF000000 | 6842472) && pixel(16, 15) == GRASS
				&& DorvoRiaCalculator.getInstance().getVeins().isEmpty()));
		Host.game.h.i = 90.0F;
		// Changing h.i turns the cut, so the same pixel now shows another block.
		assertTrue(Host.await(() -> pixel(11, 17) == (0xFF000000 | 15856113)));
	}

	@Test
	public void twoMarkersOfOneKindLeaveNoTextureBehind() throws Exception {
		assertTrue(Host.await(() -> vein(5, 0) != null && vein(-5, 0) != null));
		int first = GL11.glGenTextures();
		Host.frames(20);
		int last = GL11.glGenTextures();
		// Counts, among the names handed out from first up to last, those still bound to a texture
		// after 20 frames.
		int live = 0;
		for (int id = first; id < last; id++)
			if (GL11.glIsTexture(id))
				live++;
		// Only the last frame's stay: the map, its frame and one marker (both veins are 3 below).
		assertEquals(3, live);
	}
}
