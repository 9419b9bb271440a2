/*
 * Shows the lines of one help message, centred in a dark panel under a title, with a single button
 * that returns to the parent screen. r_ rebuilds the button list and sets centerX, top and bottom
 * from the current size, and the drawing method relies on those fields.
 */
import dorvoria.EllianHelpMessages;
import dorvoria.EnumOption;

import org.lwjgl.input.Keyboard;

public class EllianGuiHelpScreen extends EllianGUIScreenInterface {

	final static int MIN_STRING_WIDTH = 64;
	final static int MAX_STRING_WIDTH = 160;
	final static int LIST_SIZE = 9;

	private EllianHelpMessages.Messages currentMessage;

	private EllianGuiSimpleButton backButton;

	private EllianGUIScreenInterface parent;

	private int top;
	private int bottom;
	private int centerX;

	public EllianGuiHelpScreen(EllianGUIScreenInterface parent,
			EllianHelpMessages.Messages key)
	{
		this.parent=parent;
		this.currentMessage = key;
	}

	public void r_()
	{
		int nbOptions = EnumOption.values().length;
		
		initialise();
		
		centerX = this.width/2;
		// Panel height comes from the number of EnumOption values, not from the message's line
		// count. For example, with height 240 and 9 options, top=75 and bottom=165.
		top = (this.height - (nbOptions * 10)) >> 1;
		bottom = (this.height + (nbOptions * 10)) >> 1;
		
		buttons.clear();
		Keyboard.enableRepeatEvents(true);
		
		int buttonX = width / 2;
		// With height 240 this gives buttonY=165, so the button sits at y=182.
		int buttonY = (height + 90) >> 1;
		
		backButton = new EllianGuiSimpleButton(
				0, buttonX - 20, buttonY + 17,  40, 14, 
				parent != null ? "Back" : "Close");
		buttons.add(backButton);
	}

	/**
	 * 
	 * @param mouseX horizontal mouse position.
	 * @param mouseY vertical mouse position.
	 * @param partialTicks passed on to the base screen.
	 */
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// With height 240 this gives 75, so the title box spans y 53 to 67.
		int halfHeight = (height - 90) >> 1;
		
		
		
		String screenTitle = "Ellian's Material Detector Help";
		int titleWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(screenTitle);
		int titleLeft = (width - titleWidth) >> 1;
		int titleRight = (width + titleWidth) >> 1;
		
		a(titleLeft - 2, halfHeight - 22,
				titleRight + 2, halfHeight - 8, -1610612736);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, screenTitle,
				width / 2, halfHeight - 19, -1);
		if (currentMessage!=null)
		{
			int lineSpace = 12;
			
			int maxWidth = 0;

			String[] lines = EllianHelpMessages.getMessage(currentMessage);
			
			for (int k = 0; k < lines.length; k++) 
			{
				String sLine = lines[k];
				int lineWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(sLine);
				maxWidth = Math.max(maxWidth, lineWidth);
			}
			// Panel width follows the widest message line and is centred on the screen.
			int optionLeft = (width - maxWidth) >> 1;
			int optionRight = (width + maxWidth) >> 1;

			a(optionLeft - 2, top - 18, optionRight + 2, bottom + 20,
					-1610612736);

			for (int k = 0; k < lines.length; k++) 
			{
				String sLine = lines[k];
				a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, sLine, centerX, top
						- (15 - k * lineSpace), -8355712);

			}
		}
		
		super.a(mouseX, mouseY, partialTicks);
	}

	protected void a(bca guibutton)
	{
		if (guibutton == backButton)
		{
			mine.a(parent);
		}
	}
}
