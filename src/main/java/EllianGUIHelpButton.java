/*
 * A button that carries a help message key. One constructor labels it "?" and takes the key from
 * an EnumOption. The other takes the label and key directly.
 */
import dorvoria.EllianHelpMessages;
import dorvoria.EnumOption;

public class EllianGUIHelpButton extends EllianGuiSimpleButton {

	private EllianHelpMessages.Messages helpMessage;

	public EllianGUIHelpButton(int id, int x, int y, int width, int height, EnumOption option) {
		super(id, x, y, width, height,"?");
		this.helpMessage = option.getMessage();
	}

	public EllianGUIHelpButton(int id, int x, int y, int width, int height, String text, EllianHelpMessages.Messages helpMsg) {
		super(id, x, y, width, height, text);
		this.helpMessage = helpMsg;
	}

	public EllianHelpMessages.Messages getHelpMessage() {
		return this.helpMessage;
	}
}
