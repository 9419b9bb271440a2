import org.lwjgl.input.Mouse;

/**
 * A scrollbar: a track and a thumb. The value stays within minimum .. maximum less the visible
 * amount. Pressing moves the thumb to the mouse, and it follows the mouse while the button is held.
 * Orientation 0 stands upright, 1 lies horizontally.
 */
public class EllianGuiScrollbar extends EllianGuiButton {

	private static final int MIN_THUMB = 6;

	public int orientation = 0;

	private float minimum = 0.0F;
	private float maximum = 0.0F;
	private float visibleAmount = 0.0F;
	private float value = 0.0F;
	private boolean dragging = false;

	public EllianGuiScrollbar(int id, int x, int y, int width, int height) {
		super(id, x, y, width, height, "");
	}

	public void setMinimum(float minimum) {
		this.minimum = minimum;
		// Each setter clamps the value again to the new bounds.
		setValue(value);
	}

	public void setMaximum(float maximum) {
		this.maximum = maximum;
		setValue(value);
	}

	public float getMaximum() {
		return maximum;
	}

	public void setVisibleAmount(float visibleAmount) {
		this.visibleAmount = visibleAmount;
		setValue(value);
	}

	public void setValue(float value) {
		// max is applied after min, so when visibleAmount exceeds the range the value stops at
		// minimum. With minimum 0, maximum 11 and visible 9, the value stays within 0..2.
		this.value = Math.max(minimum, Math.min(value, maximum - visibleAmount));
	}

	public float getValue() {
		return value;
	}

	private int length() {
		return orientation == 1 ? f : g;
	}

	/**
	 * The thumb's length along the track, in proportion to the visible amount.
	 */
	private int thumb() {
		float range = maximum - minimum;
		// An empty range fills the whole track. A 90 pixel track showing 9 of 11 gives a thumb of
		// 73, and the thumb is never shorter than MIN_THUMB.
		return range <= 0 ? length() : Math.max(MIN_THUMB, (int) (length() * visibleAmount / range));
	}

	/**
	 * The thumb's offset along the track.
	 */
	private int offset() {
		float range = maximum - minimum - visibleAmount;
		// range <= 0 when everything is visible, so the thumb stays at the start.
		return range <= 0 ? 0 : (int) ((length() - thumb()) * (value - minimum) / range);
	}

	/**
	 * Centres the thumb on the mouse.
	 */
	private void moveTo(int mouseX, int mouseY) {
		int room = length() - thumb();
		if (room > 0) {
			// Subtracting half the thumb centres the thumb on the mouse.
			int pos = (orientation == 1 ? mouseX - h : mouseY - this.i) - thumb() / 2;
			// setValue clamps positions past either end of the track.
			setValue(minimum + (maximum - minimum - visibleAmount) * pos / room);
		}
	}

	public void a(ban game, int mouseX, int mouseY) {
		// Dragging ends as soon as button 0 is up, wherever the mouse is.
		if (dragging && Mouse.isButtonDown(0)) {
			moveTo(mouseX, mouseY);
		} else {
			dragging = false;
		}
		a(h, this.i, h + f, this.i + g, 0xA0000000);
		if (orientation == 1) {
			a(h + offset(), this.i, h + offset() + thumb(), this.i + g, 0xC0C0C0C0);
		} else {
			a(h, this.i + offset(), h + f, this.i + offset() + thumb(), 0xC0C0C0C0);
		}
	}

	public boolean c(ban game, int mouseX, int mouseY) {
		dragging = super.c(game, mouseX, mouseY);
		if (dragging) {
			moveTo(mouseX, mouseY);
		}
		return dragging;
	}
}
