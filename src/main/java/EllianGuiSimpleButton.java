/**
 * Draws a plain button as a filled rectangle with its text centred, changing the fill colour while
 * the mouse is inside its bounds; nothing is drawn when m is false.
 */
public class EllianGuiSimpleButton extends EllianGuiButton
{
    public EllianGuiSimpleButton(final int id, final int x, final int y, final int width, final int height, final String text) {
        super (id, x, y, width, height, text);
    }

    @Override
    public void a(final ban minecraft, final int mouseX, final int mouseY) {
        if (!this.m) {
        	return;
        }
        // The bounds are half-open: the left and top edges count as inside, the right and bottom
        // edges do not.
        final boolean flag = mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
        final int color = (!flag || !this.m) ? -1610612736 : -932813210;
        this.a(this.h, this.i, this.h + this.f, this.i + this.g, color);
        this.a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this.j, this.h + this.f / 2, this.i + (this.g - 8) / 2, this.m ? -1 : -8355712);
    }
}
