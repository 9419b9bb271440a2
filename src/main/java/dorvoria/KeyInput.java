package dorvoria;

import org.lwjgl.input.Keyboard;

/**
 * A key binding: its label, its LWJGL key index and the index it has by default.
 */
public class KeyInput {

	private String label;
	private int keyIndex;
	private int defaultKeyIndex;

	public KeyInput(String label, int keyIndex, int defaultKeyIndex) {
		this.label = label;
		this.keyIndex = keyIndex;
		this.defaultKeyIndex = defaultKeyIndex;
	}

	public String getLabel() {
		return label;
	}

	public int getKeyIndex() {
		return keyIndex;
	}

	public void setKeyIndex(int keyIndex) {
		this.keyIndex = keyIndex;
	}

	public boolean isDefault() {
		// True after setDefault, or when a loaded key equals the default.
		return keyIndex == defaultKeyIndex;
	}

	/**
	 * Puts the binding back to its default key.
	 */
	public void setDefault() {
		keyIndex = defaultKeyIndex;
	}

	/**
	 * LWJGL's name of the key, as the settings file stores it.
	 */
	public String getKeyName() {
		// Index 50 gives "M", which is stored as "MenuKey=M".
		return Keyboard.getKeyName(keyIndex);
	}
}
