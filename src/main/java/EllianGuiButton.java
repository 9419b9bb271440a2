public class EllianGuiButton extends bca 
{
	public EllianGuiButton(int id, int x, int y, int width, int height, String text)	
	{
		super(id, x, y, width, height, text);
	}

	public void a(ban game, int mouseX, int mouseY) 
	{
		// Draws nothing unless m is true. The hover test is half-open: h <= mouseX < h+f and
		// this.i <= mouseY < this.i+g.
		if (m) 
		{
			boolean flag = (mouseX >= h) && (mouseY >= this.i) && (mouseX < h + f) && (mouseY < this.i + g);
			int color = flag && m ? 0xC8666666 : 0xA0000000;
			a(h, this.i, h + f, this.i + g, color);
			a(game.l, this.j, h + f / 2, this.i + (g - 8) / 2, l ? 0xFFFFFFFF : 0xFF808080);
		}
	}
}
