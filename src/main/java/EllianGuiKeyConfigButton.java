/*
 * One row in the key configuration list. It has a label on the left and a coloured key box,
 * buttonWidth wide, at its right edge. The box wraps the key name in > and < while the parent
 * screen reports this row as the one being edited. c returns true only for clicks inside that box.
 */
import dorvoria.KeyInput;

public class EllianGuiKeyConfigButton extends EllianGuiButton {

	private EllianGuiKeyConfigScreen parent;
	
	private KeyInput keyInput;
	
	private String labelText;
	private String buttonText;
	
	private int labelWidth, buttonWidth;

	public EllianGuiKeyConfigButton(EllianGuiKeyConfigScreen parent, int id, int x, int y, int labelWidth,
			int buttonWidth, KeyInput keyInput) 
	{
		// Starts with a 12-pixel gap and height 9. setBounds later recomputes the width with a
		// 2-pixel gap.
		super(id, x, y, labelWidth + 12 + buttonWidth, 9, "");
		
		this.parent = parent;
		this.keyInput = keyInput;
		
		this.labelWidth = labelWidth;
		this.buttonWidth = buttonWidth;

		this.labelText = keyInput.getLabel();
		this.buttonText = keyInput.getKeyName();
	}

	public void a(ban game, int mouseX, int mouseY) 
	{
		if (keyInput == null)
			return;
		
		boolean mouseOverButton = (mouseX >= h) && (mouseX < h + f) && (mouseY >= this.i) && (mouseY < this.i + g);

		this.b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, labelText, h, this.i + 1, mouseOverButton ? 0xFFFFFFFF : 0xFFC0C0C0); 
		
		String displayText = keyInput.getKeyName();
		if (this == parent.getEditKeyConfig())
			displayText = ">" + displayText + "<";

		mouseOverButton = (mouseX >= this.h + f - buttonWidth) && (mouseX < this.h + f) && (mouseY >= this.i) && (mouseY < this.i + g);

		// A hovered box uses translucent white. Otherwise a nonzero key index gives green when
		// default and red when not, and index 0 gives blue when default and orange when not.
		int color = mouseOverButton 
				? 0x66FFFFFF
				: (keyInput.getKeyIndex() != 0
						? (keyInput.isDefault() ? 0xA000FF00 : 0xA0FF0000)
						: (keyInput.isDefault() ? 0xA00000FF : 0xA0FF8000));		

		a(h + f - buttonWidth, this.i, h + f, this.i + g, color);

		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, displayText, h + f - buttonWidth/2, this.i+1, 0xFFFFFFFF);

	}

	
	public boolean c(ban game, int mouseX, int mouseY) 
	{
		if ( (mouseX >= this.h + f - buttonWidth) 
				&& (mouseX < this.h + f) 
				&& (mouseY >= this.i) 
				&& (mouseY < this.i + g)) 
		{
			return true;
		}
		else
			return false;
	}
	
	KeyInput getKeyInput()
	{
		return keyInput;
	}
	
	void setBounds(int height, int x, int labelWidth, int buttonWidth) 
	{
		this.g = height;
		this.h = x;
		this.labelWidth = labelWidth;
		this.buttonWidth = buttonWidth;
		// For example, label 100 and button 40 give f=142.
		this.f = this.labelWidth + this.buttonWidth + 2;
		
	}
}
