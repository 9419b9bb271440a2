import java.util.HashMap;

/** Stand-in for the Minecraft 1.7.9 client's int-keyed map. */
public class py {
	private final HashMap<Integer, Object> map = new HashMap<Integer, Object>();

	public void a(int key, Object value) {
		map.put(key, value);
	}

	public Object d(int key) {
		return map.remove(key);
	}
}
