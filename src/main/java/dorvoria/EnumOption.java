/*
 * Defines a fixed set of seven option kinds, each with a display text, a help message entry and an
 * ordered list of allowed EnumOptionValue choices. The static block builds every constant before
 * it assembles VALUES. As a result, values() lists them as BIGGER, SCAN, FILTERED, HIDDEN,
 * POSITION, VIEW, DETECTING, which differs from both the declaration and the construction order.
 * Callers move between a choice and its index with the two getValue overloads and use getValueNum
 * to bound index stepping.
 */
package dorvoria;

public class EnumOption {
	public static final EnumOption POSITION;
	public static final EnumOption VIEW;
	public static final EnumOption DETECTING;
	public static final EnumOption BIGGER;
	public static final EnumOption SCAN;
	public static final EnumOption HIDDEN;
	public static final EnumOption FILTERED;
	private static final EnumOption[] VALUES;
	private String name;
	private EllianHelpMessages.Messages message;
	private EnumOptionValue[] values;

	static {
		FILTERED = new EnumOption("Distance filtered", EllianHelpMessages.Messages.FILTERED,
				new EnumOptionValue[] { EnumOptionValue.ENABLE, EnumOptionValue.DISABLE });
		HIDDEN = new EnumOption("Detector hidden", EllianHelpMessages.Messages.HIDDEN,
				new EnumOptionValue[] { EnumOptionValue.ENABLE, EnumOptionValue.DISABLE });
		POSITION = new EnumOption("Detector position", EllianHelpMessages.Messages.POSITION,
				new EnumOptionValue[] { EnumOptionValue.RIGHT_MIDDLE, EnumOptionValue.RIGHT_BOTTOM, EnumOptionValue.RIGHT_TOP, EnumOptionValue.LEFT_TOP, EnumOptionValue.LEFT_MIDDLE, EnumOptionValue.LEFT_BOTTOM, EnumOptionValue.CENTER_TOP });
		VIEW = new EnumOption("Detector view", EllianHelpMessages.Messages.VIEW,
				new EnumOptionValue[] { EnumOptionValue.HORIZONTAL, EnumOptionValue.VERTICAL });
		DETECTING = new EnumOption("Detecting Material", EllianHelpMessages.Messages.DETECTING,
				new EnumOptionValue[] { EnumOptionValue.ENABLE, EnumOptionValue.DISABLE });
		BIGGER = new EnumOption("Bigger", EllianHelpMessages.Messages.BIGGER, new EnumOptionValue[] {
			EnumOptionValue.SIZE_1, EnumOptionValue.SIZE_125, EnumOptionValue.SIZE_15, EnumOptionValue.SIZE_2 });
		SCAN = new EnumOption("Scan size", EllianHelpMessages.Messages.SCAN,
				new EnumOptionValue[] { EnumOptionValue.SCAN_1, EnumOptionValue.SCAN_2, EnumOptionValue.SCAN_3 });

		// This assignment must come last because each slot reads a constant assigned above. Its
		// order is what values() returns.
		VALUES = new EnumOption[] { BIGGER, SCAN, FILTERED, HIDDEN, POSITION, VIEW, DETECTING };
	}

	public static EnumOption[] values() {
		// Returns a new array, so writing into it leaves the shared VALUES untouched.
		EnumOption[] copy = new EnumOption[VALUES.length];
		System.arraycopy(VALUES, 0, copy, 0, VALUES.length);
		return copy;
	}

	private EnumOption(String text, EllianHelpMessages.Messages message, EnumOptionValue[] avalue) {
		name = text;
		this.message = message;
		values = avalue;
	}

	public EllianHelpMessages.Messages getMessage() {
		return message;
	}

	public String getText() {
		return name;
	}

	public int getValue(EnumOptionValue enumoptionvalue) {
		// Matches by identity and returns the choice's position in this option's list, or -1 if it
		// is not listed. For example, VIEW with VERTICAL gives 1, and VIEW with ENABLE gives -1.
		for (int i = 0; i < values.length; i++)
			if (values[i] == enumoptionvalue)
				return i;

		return -1;
	}

	public EnumOptionValue getValue(int i) {
		// Any out-of-range index, including the -1 from the other overload, falls back to the
		// first choice. For example, SCAN with 5 gives SCAN_1.
		return i >= 0 && i < values.length ? values[i] : values[0];
	}

	public int getValueNum() {
		return values.length;
	}

}
