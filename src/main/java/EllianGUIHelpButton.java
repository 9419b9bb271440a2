import dorvoria.EllianHelpMessages;
import dorvoria.EnumOption;

public class EllianGUIHelpButton extends EllianGuiSimpleButton {

	private EllianHelpMessages.Messages helpMessage;

	/**
	 * Shows "?" and takes its help text from the option.
	 */
	public EllianGUIHelpButton(int i, int j, int k, int l, int i1, EnumOption option) {
		super(i, j, k, l, i1,"?");
		this.helpMessage = option.getMessage();
	}

	public EllianGUIHelpButton(int i, int j, int k, int l, int i1, String s, EllianHelpMessages.Messages helpMsg) {
		super(i, j, k, l, i1, s);
		this.helpMessage = helpMsg;
	}

	public EllianHelpMessages.Messages getHelpMessage() {
		return this.helpMessage;
	}
}
