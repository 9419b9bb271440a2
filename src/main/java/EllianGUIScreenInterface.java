import java.util.List;

/**
 *Ellian's GUI screen base class.
 * 
 *Provides on top of the base class bds,
 *an easy access to the minecraft object,
 *as well as the height and width of the screen and its button list.
 * 
 *Sub objects should call initialise() when starting to use a bds to ensure
 *that height, width, mine and buttons hold the current values.
 * 
 * @see bds
 *
 */

public abstract class EllianGUIScreenInterface extends bds {

	/**
	 * These initialisers copy the base values when the object is built. initialise() copies them
	 * again, because the base fields can change after construction.
	 */
	protected ban mine = k;
	protected int width = l;
	protected int height = m;
	protected List buttons = n;

	protected void initialise(){
		this.mine = k;
		this.width = l;
		this.height = m;
		this.buttons = n;
	}
}
