public class EllianGuiButton extends bca 
{
	public EllianGuiButton(int i, int j, int k, int l, int i1, String s)	
	{
		super(i, j, k, l, i1, s);
	}

	public void a(ban game, int i, int j) 
	{
		// Draws nothing unless m is true. The hover test is half-open: h <= i < h+f and this.i <=
		// j < this.i+g.
		if (m) 
		{
			boolean flag = (i >= h) && (j >= this.i) && (i < h + f) && (j < this.i + g);
			int k = flag && m ? 0xC8666666 : 0xA0000000;
			a(h, this.i, h + f, this.i + g, k);
			a(game.l, this.j, h + f / 2, this.i + (g - 8) / 2, l ? 0xFFFFFFFF : 0xFF808080);
		}
	}
}
