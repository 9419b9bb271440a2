/** Stand-in for the Minecraft 1.7.9 client's block: an id and a sub type. */
public class ajb {
	/** The block registry. */
	public static final Registry c = new Registry();

	final int id;
	private final int subType;

	ajb(int id, int subType) {
		this.id = id;
		this.subType = subType;
	}

	/** The sub type. */
	public int h() {
		return subType;
	}

	public static class Registry {
		/** The block's id. */
		public int b(Object block) {
			return ((ajb) block).id;
		}
	}
}
