import dorvoria.DorvoRia;
import dorvoria.EnumOption;
import dorvoria.EnumOptionValue;

/**
 * One option of the options screen: its text and current value, in the value's colour. A press
 * moves it to the option's next value, past the last back to the first; the screen then sets and
 * saves it.
 */
public class EllianGuiOptionButton extends EllianGuiButton {

	private static final int WIDTH = 200;

	private EnumOption option;
	/**
	 * Null until the screen calls setValue. Drawing reads value.text(), so setValue must come
	 * before the first frame.
	 */
	private EnumOptionValue value;

	public EllianGuiOptionButton(DorvoRia detector, EnumOption option) {
		super(0, 0, 0, WIDTH, 9, option.getText());
		this.option = option;
	}

	/**
	 * The width the screen centres the column on.
	 */
	public static int getWidth() {
		return WIDTH;
	}

	public EnumOption getOption() {
		return option;
	}

	public EnumOptionValue getValue() {
		return value;
	}

	public void setValue(EnumOptionValue value) {
		this.value = value;
	}

	public void a(ban game, int mouseX, int mouseY) {
		// The hover test is half open: x from h up to but not including h + f, and y likewise.
		boolean flag = (mouseX >= h) && (mouseY >= this.i) && (mouseX < h + f) && (mouseY < this.i + g);
		a(h, this.i, h + f, this.i + g, flag ? 0xC8666666 : 0xA0000000);
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this.j, h + 2, this.i + 1, 0xFFFFFFFF);
		// The value is right aligned, 2 pixels in from the right edge.
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, value.text(),
				h + f - 2 - EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(value.text()), this.i + 1, value.color);
	}

	public boolean c(ban game, int mouseX, int mouseY) {
		if (!super.c(game, mouseX, mouseY))
			return false;
		// getValue(int) falls back to the first value past the last one.
		value = option.getValue(option.getValue(value) + 1);
		return true;
	}
}
