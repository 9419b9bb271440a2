/*
 * Defines the fixed set of choices that options offer, each carrying a lookup key, a display text
 * and a color, with DISABLE colored differently from the rest. Static helpers convert choices to
 * and from the numbers they represent. The SIZE values map to the renderer's scale factor, the
 * SCAN values to the scan size, and ENABLE and DISABLE to booleans. valueOf finds a choice by key,
 * and values() hands out a copy of the lookup list.
 */
package dorvoria;

public class EnumOptionValue {
	public final int color;
	public static final EnumOptionValue SIZE_1,SIZE_125, SIZE_15, SIZE_2, RIGHT_BOTTOM, LEFT_BOTTOM, RIGHT_TOP,RIGHT_MIDDLE, LEFT_MIDDLE, LEFT_TOP, CENTER_TOP, ENABLE, DISABLE, HORIZONTAL, VERTICAL, SCAN_1, SCAN_2, SCAN_3;
	private final String text;
	private String key;
	private static final EnumOptionValue[] VALUES;

	static {
		SIZE_1 = new EnumOptionValue("SIZE_1", 0, 0xA000FF00, "Normal Size");
		SIZE_125 = new EnumOptionValue("SIZE_125", 1, 0xA000FF00, "25% Bigger");
		SIZE_15 = new EnumOptionValue("SIZE_15", 2, 0xA000FF00, "50% Bigger");
		SIZE_2 = new EnumOptionValue("SIZE_2", 3, 0xA000FF00, "100% Bigger");	
		ENABLE = new EnumOptionValue("ENABLE", 4, 0xA000FF00, "ENABLE");
		DISABLE = new EnumOptionValue("DISABLE", 5, 0xA0FF0000, "DISABLE");
		
		RIGHT_MIDDLE = new EnumOptionValue("RIGHT_MIDDLE", 6, 0xA000FF00, "RIGHT_MIDDLE");
		RIGHT_TOP = new EnumOptionValue("RIGHT_TOP", 7, 0xA000FF00, "RIGHT_TOP");
		RIGHT_BOTTOM = new EnumOptionValue("RIGHT_BOTTOM", 8, 0xA000FF00, "RIGHT_BOTTOM");		
		LEFT_MIDDLE = new EnumOptionValue("LEFT_MIDDLE", 9, 0xA000FF00, "LEFT_MIDDLE");
		LEFT_TOP = new EnumOptionValue("LEFT_TOP", 10, 0xA000FF00, "LEFT_TOP");
		LEFT_BOTTOM = new EnumOptionValue("LEFT_BOTTOM", 11, 0xA000FF00, "LEFT_BOTTOM");
		CENTER_TOP = new EnumOptionValue("CENTER_TOP", 12, 0xA000FF00, "CENTER_TOP");

		HORIZONTAL = new EnumOptionValue("HORIZONTAL", 13, 0xA000FF00, "Horizontal");
		VERTICAL = new EnumOptionValue("VERTICAL", 13, 0xA000FF00, "Vertical");	
		
		SCAN_1 = new EnumOptionValue("SCAN_1", 0, 0xA000FF00, "Normal Size");
		SCAN_2 = new EnumOptionValue("SCAN_2", 1, 0xA000FF00, "25% Wider");
		SCAN_3 = new EnumOptionValue("SCAN_3", 2, 0xA000FF00, "50% Wider");
		
		// Lookup order for valueOf and values(). Each key is distinct, so a search matches at most
		// one entry.
		VALUES = new EnumOptionValue[] { SIZE_1, SIZE_125, SIZE_15, SIZE_2, SCAN_1, SCAN_2, SCAN_3, ENABLE, DISABLE,
				RIGHT_MIDDLE, RIGHT_TOP, RIGHT_BOTTOM, LEFT_MIDDLE, LEFT_TOP, LEFT_BOTTOM, CENTER_TOP, HORIZONTAL,
				VERTICAL };
	}
	
	public static EnumOptionValue Bigger2Enum()
	{
		// Uses exact comparisons, so any scale other than 1, 1.25 or 1.5 maps to SIZE_2, not only
		// 2.
		if(DorvoRiaRenderer.getInstance().getBigger() == 1F)
			return SIZE_1;
		else if(DorvoRiaRenderer.getInstance().getBigger() == 1.25)
			return SIZE_125;
		else if(DorvoRiaRenderer.getInstance().getBigger() == 1.5)
			return SIZE_15;
		else return SIZE_2;
	}

	public static float Enum2Bigger(EnumOptionValue o)
	{
		// Any argument that is not SIZE_1, SIZE_125 or SIZE_15, including null or a non-size
		// choice, yields 2.
		if(o == SIZE_1)
			return 1;
		else if(o == SIZE_125)
			return 1.25F;
		else if(o== SIZE_15)
			return 1.5F;
		else return 2;
	}

	public static EnumOptionValue ScanSize2Enum(DorvoRia ed)
	{
		// MINSCAN gives SCAN_1, and MINSCAN*1.5 truncated to int gives SCAN_2. Every other size,
		// not only MINSCAN*2, gives SCAN_3.
		if(ed.getScanSize() == DorvoRia.MINSCAN)
			return SCAN_1;
		else if(ed.getScanSize() == (int)(DorvoRia.MINSCAN*1.5))
			return SCAN_2;
		else return SCAN_3;
	}
	
	public static int Enum2ScanSize(EnumOptionValue o)
	{
		// Null and non-scan choices fall through to twice MINSCAN.
		if(o == SCAN_1)
			return DorvoRia.MINSCAN;
		else if(o == SCAN_2)
			return (int)(DorvoRia.MINSCAN*1.5);
		else return DorvoRia.MINSCAN*2;
	}
	
	
	
	/**
	 * The key must stay unique within VALUES, or valueOf returns only the first entry that has it.
	 */
	EnumOptionValue(String key, int ordinal, int color, String text) {
		this.key = key;
		this.color = color;
		this.text = text;
	}

	public static EnumOptionValue bool(boolean flag) {
		return flag ? ENABLE : DISABLE;
	}

	public static boolean bool(EnumOptionValue enumoptionvalue) {
		// Only ENABLE maps to true; DISABLE, null and every other choice map to false.
		if (enumoptionvalue == ENABLE)
			return true;
		else
			return false;
	}

	// Falls back to the last value when no key matches
	public static EnumOptionValue valueOf(String s) {
		EnumOptionValue val = null;
		for (int i = 0; i < VALUES.length; i++) {
			val = VALUES[i];
			if (val.key.equals(s))
				return val;
		}
		// After a full miss, val holds the last entry checked, VERTICAL. A null s also ends here,
		// since equals(null) is false.
		return val;
	}

	public static EnumOptionValue[] values() {
		// Gives out a fresh array so callers cannot reorder the shared lookup list.
		EnumOptionValue[] copy = new EnumOptionValue[VALUES.length];
		System.arraycopy(VALUES, 0, copy, 0, VALUES.length);
		return copy;
	}

	public String text() {
		return text;
	}

	public String key() {
		return key;
	}

}
