package dorvoria;

import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * Fills the detector's map image for the zoom in use, one pixel a block, centred on the player,
 * and finds the veins of the current material. The runner calls it on its own thread inside
 * synchronized (lock); the renderer reads the veins from the game's thread.
 */
public class DorvoRiaCalculator {

	/* SINGLETON */
	private static DorvoRiaCalculator calculator = null;

	/**
	 * Synchronized so two threads asking first still share one instance.
	 */
	public static synchronized DorvoRiaCalculator getInstance() {
		if (calculator == null) {
			calculator = new DorvoRiaCalculator();
		}
		return calculator;
	}

	public final Object lock = new Object();

	/**
	 * Replaced whole by each pass, so a reader keeps the map it got.
	 */
	private volatile HashMap<String, Vein> veins = new HashMap<String, Vein>();

	private DorvoRiaCalculator() {
	}

	public HashMap<String, Vein> getVeins() {
		return veins;
	}

	/**
	 * Horizontal view: each pixel is the surface of its column; while detecting, the column is
	 * scanned from its floor down, to 10 blocks below the player when filtered, else to the
	 * bedrock. The current material wins over lava and water, which win over the surface. Pixel
	 * (col, row) is the block (x + row - half, z + half - col), so that the renderer's turn puts
	 * the way the player faces at the top.
	 *
	 * Vertical view: a cut through the player along the way it faces, height upwards.
	 */
	public void mapCalcDetector(DorvoRia detector) {
		BufferedImage image = detector.getMapImage(detector.getZoom());
		int size = image.getWidth();
		int half = size / 2;
		int x = DorvoRia2MinecraftProxy.xCoord();
		// The proxy's yCoord is the map's z and its zCoord the height, which Vein's z follows as
		// well.
		int z = DorvoRia2MinecraftProxy.yCoord();
		int height = DorvoRia2MinecraftProxy.zCoord();
		HashMap<String, Vein> found = new HashMap<String, Vein>();

		if (detector.isVertical()) {
			// The renderer turns this view by 180 degrees: the last row is drawn at the top and
			// the last column on the left, so the way the player faces is on the right.
			double sin = Math.sin(Math.toRadians(detector.getDirection()));
			double cos = Math.cos(Math.toRadians(detector.getDirection()));
			for (int col = 0; col < size; col++) {
				// Column half is the player, and columns below half lie ahead along (sin, cos).
				// Facing 0 degrees, column 11 is z + 5.
				int bx = x + (int) Math.round((half - col) * sin);
				int bz = z + (int) Math.round((half - col) * cos);
				for (int row = 0; row < size; row++) {
					int by = height + row - half;
					// Heights outside 0..255 are read as 0 and their pixels left transparent.
					int mat = by < 0 || by > 255 ? 0 : DorvoRia2MinecraftProxy.getMaterial(bx, by, bz);
					image.setRGB(col, row, mat == 0 ? 0 : 0xFF000000
							| DorvoRia.getBlockColor(mat, DorvoRia2MinecraftProxy.getMaterialSubType(bx, by, bz)));
				}
			}
		} else {
			// Filtered with the player at 64, the scan goes down to 54. It never goes below 0.
			int bottom = detector.isFiltered() ? Math.max(height - 10, 0) : 0;
			for (int col = 0; col < size; col++) {
				for (int row = 0; row < size; row++) {
					int bx = x + row - half;
					int bz = z + half - col;
					int floor = DorvoRia2MinecraftProxy.getFloor(bx, bz);
					// The surface colour comes from the block just below the height getFloor
					// gives.
					int color = DorvoRia.getBlockColor(DorvoRia2MinecraftProxy.getMaterial(bx, floor - 1, bz),
							DorvoRia2MinecraftProxy.getMaterialSubType(bx, floor - 1, bz));
					if (detector.isDetecting()) {
						// -1 means nothing marked yet. Lava or water marks only the first one met
						// going down. The current material overrides it and stops the scan.
						int mark = -1;
						for (int by = floor - 1; by >= bottom; by--) {
							int mat = DorvoRia2MinecraftProxy.getMaterial(bx, by, bz);
							int sub = DorvoRia2MinecraftProxy.getMaterialSubType(bx, by, bz);
							if (detector.isSameHasCurrentMaterial(mat, sub)) {
								mark = DorvoRia.getBlockColor(detector.getCurrentMaterialId());
								// The height is relative: a block at 61 with the player at 64
								// gives -3.
								found.put(bx + ":" + bz, new Vein(bx, bz, by - height));
								break;
							}
							if (mark < 0 && (mat == DorvoRiaConfiguration.MAT_LAVA_STAT
									|| mat == DorvoRiaConfiguration.MAT_WATER_STAT)) {
								mark = DorvoRia.getBlockColor(mat, sub);
							}
						}
						if (mark >= 0) {
							color = mark;
						}
					}
					image.setRGB(col, row, 0xFF000000 | color);
				}
			}
		}
		// Published only after the whole pass, so a reader never gets a half filled map. The
		// image, however, is written in place.
		veins = found;
	}
}
