import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the Minecraft 1.7.9 client's world: a flat ground (bedrock at 0, stone, the grass
 * surface at GROUND - 1) plus the blocks a plain text file lists, one "x y z id[:sub]" a line
 * ("#" starts a comment, id 0 is air).
 */
public class World {
	static final int GROUND = 64;
	private final HashMap<String, ajb> blocks = new HashMap<String, ajb>();
	private final HashMap<String, Integer> tops = new HashMap<String, Integer>();
	private final HashMap<String, ajb> kinds = new HashMap<String, ajb>();

	World(String file) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(file));
		for (String line; (line = in.readLine()) != null;) {
			String[] p = line.trim().split("\\s+");
			if (p.length == 4 && !p[0].startsWith("#")) {
				String[] id = p[3].split(":");
				set(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
						Integer.parseInt(id[0]), id.length > 1 ? Integer.parseInt(id[1]) : 0);
			}
		}
		in.close();
		for (int id : new int[] { 0, 1, 2, 7 })
			kind(id, 0);
	}

	private ajb kind(int id, int sub) {
		if (!kinds.containsKey(id + ":" + sub))
			kinds.put(id + ":" + sub, new ajb(id, sub));
		return kinds.get(id + ":" + sub);
	}

	private void set(int x, int y, int z, int id, int sub) {
		blocks.put(x + " " + y + " " + z, kind(id, sub));
		Integer top = tops.get(x + " " + z);
		tops.put(x + " " + z, Math.max(y + 1, top == null ? GROUND : top));
	}

	/** The floor height of a column: the height just above its highest block. */
	public int f(int x, int z) {
		Integer top = tops.get(x + " " + z);
		int y = (top == null ? GROUND : top) - 1;
		while (y > 0 && ajb.c.b(a(x, y, z)) == 0)
			y--;
		return y + 1;
	}

	/** The block at x, y, z. */
	public ajb a(int x, int y, int z) {
		ajb block = blocks.get(x + " " + y + " " + z);
		if (block != null)
			return block;
		return kind(y == 0 ? 7 : y < GROUND - 1 ? 1 : y == GROUND - 1 ? 2 : 0, 0);
	}
}
