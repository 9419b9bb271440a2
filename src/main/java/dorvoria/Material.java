package dorvoria;

/**
 * A detected material: its name, whether it is enabled, its block id and sub type, and its colour
 * as red, green and blue fractions from 0 to 1.
 */
public class Material {

	private String name;
	private boolean enable;
	private int blockId;
	private int subType;
	private float red;
	private float green;
	private float blue;

	/**
	 * Takes the block's colour from DorvoRia.getBlockColor.
	 */
	public Material(String name, boolean enable, int blockId, int subType) {
		this(name, enable, blockId, subType, 0.0F, 0.0F, 0.0F);
		int color = DorvoRia.getBlockColor(blockId, subType);
		// Unpacks 0xRRGGBB. For 0xFF0080 this gives red 1.0, green 0 and blue 128/255, about
		// 0.502.
		setRed((color >> 16 & 255) / 255.0F);
		setGreen((color >> 8 & 255) / 255.0F);
		setBlue((color & 255) / 255.0F);
	}

	/**
	 * id is "blockId" or "blockId:subType", e.g. "56" or "35:2".
	 */
	public Material(String name, boolean enable, String id) {
		// "56" gives sub type 0, and "35:2:7" reads only 35 and 2. An id starting with ':' fails
		// parseInt on the empty block id.
		this(name, enable, Integer.parseInt(id.split(":")[0]),
				id.indexOf(":") > 0 ? Integer.parseInt(id.split(":")[1]) : 0);
	}

	public Material(String name, boolean enable, int blockId, int subType, float red, float green, float blue) {
		this.name = name;
		this.enable = enable;
		this.blockId = blockId;
		this.subType = subType;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * All fields are primitives or a String, so the copy shares nothing that can change.
	 */
	public Material(Material material) {
		set(material);
	}

	public void set(Material material) {
		name = material.name;
		enable = material.enable;
		blockId = material.blockId;
		subType = material.subType;
		red = material.red;
		green = material.green;
		blue = material.blue;
	}

	/**
	 * The key of the materials and of DorvoRia.blockColors: "blockId", or "blockId:subType" when
	 * the sub type is not 0.
	 */
	public String getId() {
		// Sub type 0 drops the suffix, so "35:0" and "35" give one key.
		return subType == 0 ? String.valueOf(blockId) : blockId + ":" + subType;
	}

	/**
	 * 0xRRGGBB, each component rounded from its fraction.
	 */
	public int getColor() {
		// Rounded, not truncated: blue 0.5 gives 128 (0x80), so 0xFF0080 survives a round trip.
		return Math.round(red * 255.0F) << 16 | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F);
	}

	/**
	 * The opaque ARGB colour of the swatch.
	 */
	public int getDisplayColor() {
		// Alpha is forced to 0xFF, since getColor carries none.
		return 0xFF000000 | getColor();
	}

	/**
	 * The name=id line of DorvoRia.materials.settings.
	 */
	public String toString() {
		return name + "=" + getId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getBlockId() {
		return blockId;
	}

	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public float getRed() {
		return red;
	}

	public void setRed(float red) {
		this.red = red;
	}

	public float getGreen() {
		return green;
	}

	public void setGreen(float green) {
		this.green = green;
	}

	public float getBlue() {
		return blue;
	}

	public void setBlue(float blue) {
		this.blue = blue;
	}
}
