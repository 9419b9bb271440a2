/*
 * Lets the player rebind each key of DorvoRia.KEYS and saves every change at once through the
 * DorvoRia it was given. r_ lays out one row per key in a column centred on the screen, with
 * Default and Back under it and a help button to its right. A press on a key row only marks that
 * row as pending; the next key typed goes to it in a(char, int), which then clears the mark. Any
 * other key typed while nothing is pending goes to the base screen's handling.
 */
import dorvoria.DorvoRia;
import dorvoria.EllianHelpMessages;
import dorvoria.KeyInput;

/**
 * One EllianGuiKeyConfigButton per binding of DorvoRia.KEYS. A press on a key box makes that
 * button the one being edited, and the next key typed becomes its binding and is saved. Default
 * puts every key back to its default; Back returns to the parent.
 */
public class EllianGuiKeyConfigScreen extends EllianGUIScreenInterface {

	private static final int BUTTON_WIDTH = 60;

	private EllianGUIScreenInterface parent;
	private DorvoRia detector;
	/**
	 * The row waiting for its new key, or null when no rebinding is pending.
	 */
	private EllianGuiKeyConfigButton editKeyConfig;
	private EllianGuiSimpleButton defaultButton;
	private EllianGuiSimpleButton backButton;
	/**
	 * Kept from the layout so the title can be drawn above the first row.
	 */
	private int top;

	public EllianGuiKeyConfigScreen(EllianGUIScreenInterface parent, DorvoRia detector) {
		this.parent = parent;
		this.detector = detector;
	}

	EllianGuiKeyConfigButton getEditKeyConfig() {
		return editKeyConfig;
	}

	public void r_() {
		initialise();
		buttons.clear();
		// A rebuild drops any pending rebinding, since the old row objects are discarded with the
		// buttons.
		editKeyConfig = null;
		int labelWidth = 0;
		for (KeyInput key : DorvoRia.KEYS) {
			labelWidth = Math.max(labelWidth, EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(key.getLabel()));
		}
		// Centres the label column, the 2 pixel gap and the key box together; with width 320 and
		// the widest label 80, left is (320 - 80 - 60 - 2) >> 1 = 89.
		int left = (width - labelWidth - BUTTON_WIDTH - 2) >> 1;
		// Rows are 12 pixels apart, so five keys on a screen 240 high start at (240 - 60) >> 1 =
		// 90.
		top = (height - DorvoRia.KEYS.length * 12) >> 1;
		for (int k = 0; k < DorvoRia.KEYS.length; k++) {
			EllianGuiKeyConfigButton button = new EllianGuiKeyConfigButton(this, k, left, top + k * 12,
					labelWidth, BUTTON_WIDTH, DorvoRia.KEYS[k]);
			button.setBounds(10, left, labelWidth, BUTTON_WIDTH);
			buttons.add(button);
		}
		int bottom = top + DorvoRia.KEYS.length * 12;
		// Both buttons are 60 wide, at 65 left of and 5 right of the centre, leaving 10 pixels
		// between them 7 pixels under the last row.
		defaultButton = new EllianGuiSimpleButton(0, width / 2 - 65, bottom + 7, 60, 14, "Default");
		buttons.add(defaultButton);
		backButton = new EllianGuiSimpleButton(1, width / 2 + 5, bottom + 7, 60, 14, "Back");
		buttons.add(backButton);
		// Sits about 6 pixels right of the centred block, level with the first row.
		buttons.add(new EllianGUIHelpButton(2, (width + labelWidth + BUTTON_WIDTH) / 2 + 6, top - 1, 12, 12, "?",
				EllianHelpMessages.Messages.KEYS));
	}

	protected void a(bca button) {
		if (button instanceof EllianGuiKeyConfigButton) {
			// Only marks the row; the binding changes on the next key typed.
			editKeyConfig = (EllianGuiKeyConfigButton) button;
		} else if (button == defaultButton) {
			for (KeyInput key : DorvoRia.KEYS) {
				key.setDefault();
			}
			// Every default is written out in one save after all keys are reset.
			detector.saveKeys();
		} else if (button == backButton) {
			mine.a(parent);
		} else if (button instanceof EllianGUIHelpButton) {
			mine.a(new EllianGuiHelpScreen(this, ((EllianGUIHelpButton) button).getHelpMessage()));
		}
	}

	protected void a(char c, int keyCode) {
		if (editKeyConfig == null) {
			super.a(c, keyCode);
			return;
		}
		// Whatever key comes next is taken as it is, even one already bound to another row.
		editKeyConfig.getKeyInput().setKeyIndex(keyCode);
		editKeyConfig = null;
		detector.saveKeys();
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		String title = "Ellian's Material Detector Keys";
		int titleWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(title);
		// Subtraction binds tighter than >>, so the box runs from (width - titleWidth) / 2 - 2 to
		// (width + titleWidth) / 2 + 2, a band from 22 to 8 pixels above the rows.
		a((width - titleWidth >> 1) - 2, top - 22, (width + titleWidth >> 1) + 2, top - 8, -1610612736);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, title, width / 2, top - 19, -1);
		// Drawn after the title box so the buttons paint over the background.
		super.a(mouseX, mouseY, partialTicks);
	}
}
