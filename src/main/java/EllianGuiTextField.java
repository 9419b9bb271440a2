import org.lwjgl.input.Keyboard;

/**
 * A one line text field; its text is the button's j. A press makes it the active field, and
 * keyType sends a typed key to the active one. The fields of a screen form a ring through next
 * and prev, which Tab, Enter and the arrow keys move along.
 */
public class EllianGuiTextField extends EllianGuiButton {

	/**
	 * Static, so one field is active across all screens. It stays active until another field
	 * becomes active.
	 */
	private static EllianGuiTextField activeField = null;

	/**
	 * 0 takes any text, 1 digits only.
	 */
	private int inputType = 0;
	private EllianGuiTextField next;
	private EllianGuiTextField prev;

	public EllianGuiTextField() {
		this("");
	}

	public EllianGuiTextField(String text) {
		super(0, 0, 0, 0, 0, text);
	}

	public static EllianGuiTextField getActive() {
		return activeField;
	}

	/**
	 * Makes this field the active one; the field left is tidied.
	 */
	public void active() {
		if (activeField != null) {
			activeField.norm();
		}
		activeField = this;
	}

	/**
	 * Trims the text; a digits field loses its leading zeros.
	 */
	public void norm() {
		j = j.trim();
		if (inputType == 1) {
			// (?=.) keeps the last character, so "000" becomes "0" and not an empty text.
			j = j.replaceFirst("^0+(?=.)", "");
		}
	}

	public static void keyType(ban game, char c, int keyCode) {
		EllianGuiTextField field = activeField;
		if (field == null) {
			return;
		}
		// Backspace deletes; Tab, Enter and down go to the next field, up to the previous one.
		if (keyCode == Keyboard.KEY_BACK) {
			if (field.j.length() > 0) {
				field.j = field.j.substring(0, field.j.length() - 1);
			}
		} else if ((keyCode == Keyboard.KEY_TAB || keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_DOWN)
				&& field.next != null) {
			field.next.active();
		} else if (keyCode == Keyboard.KEY_UP && field.prev != null) {
			field.prev.active();
		} else if (field.inputType == 1 ? Character.isDigit(c) : c >= ' ' && c != 127) {
			field.j += c;
		}
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setNext(EllianGuiTextField next) {
		this.next = next;
	}

	public void setPrev(EllianGuiTextField prev) {
		this.prev = prev;
	}

	/**
	 * The constructors leave every bound 0; the screen places the field here.
	 */
	public void setBounds(int x, int y, int width, int height) {
		h = x;
		this.i = y;
		f = width;
		g = height;
	}

	public void a(ban game, int mouseX, int mouseY) {
		a(h, this.i, h + f, this.i + g, this == activeField ? 0xA0404040 : 0xA0000000);
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this.j + (this == activeField ? "_" : ""), h + 2, this.i + 1, -1);
	}

	public boolean c(ban game, int mouseX, int mouseY) {
		if (!super.c(game, mouseX, mouseY)) {
			return false;
		}
		active();
		return true;
	}
}
