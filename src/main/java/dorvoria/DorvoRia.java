/*
 * Holds the state of a block-finder overlay: which material is being searched for, its enabled
 * materials and colors, the heading, the last player position, the scan size and one map image per
 * zoom level. Coordinates and heading are read through DorvoRia2MinecraftProxy, while position,
 * zoom, size and direction changes are pushed to the DorvoRiaRenderer singleton. getOption and
 * setOption map menu options onto these fields. Saving goes through DorvoRiaConfiguration, which
 * is handed this instance. Block colors live in a static map shared by all instances and are
 * looked up by "id" or "id:subtype" strings.
 */
package dorvoria;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.lwjgl.input.Keyboard;


public class DorvoRia{

	public static KeyInput KEY_DIRECTION = new KeyInput("Direction Key", Keyboard.KEY_H, Keyboard.KEY_H);
	public static KeyInput KEY_MATERIAL = new KeyInput("Material Key", Keyboard.KEY_N, Keyboard.KEY_N);
	public static KeyInput KEY_MENU = new KeyInput("Menu Key", Keyboard.KEY_V, Keyboard.KEY_V);
	public static KeyInput KEY_ZOOM = new KeyInput("Zoom Key", Keyboard.KEY_B, Keyboard.KEY_B);
	/**
	 * Key bindings in order menu, zoom, direction, material; these are the same objects as the
	 * four static fields above.
	 */
	public static final KeyInput KEYS[] = new KeyInput[] { KEY_MENU,
		KEY_ZOOM,
		KEY_DIRECTION,
		KEY_MATERIAL,
	};	

	

	/**
	 * Builds the "mat:subType" key, so mat 56 with subType 2 becomes "56:2".
	 */
	public static int getBlockColor(int mat, int subType) {
		return getBlockColor(mat + ":" + subType);
	}
	
	/**
	 * Tries the exact id first, then only the part before the first colon; "56:2" with no entry of
	 * its own falls back to "56". An id with no colon is simply looked up twice, and an unknown id
	 * returns the transparent color.
	 */
	public static int getBlockColor(String blockID) {
		
		if (blockColors.containsKey(blockID)){
			return blockColors.get(blockID);
		} else if (blockID.indexOf(":") > 0) {		
			blockID = blockID.substring(0, blockID.indexOf(":"));
		}
		
		if (blockColors.containsKey(blockID)){
			return blockColors.get(blockID);
		} else {
			return DorvoRiaConfiguration.COLOR_TRANSPARENT;
		}
	}
	
	/**
	 * Keyed by block id strings with or without a subtype; saveMaterials adds entries here when a
	 * material's color differs from the current lookup.
	 */
	public static TreeMap<String, Integer> blockColors = new TreeMap<String, Integer>();
		
	
	private boolean detecting = true;
	private float direction = 0.0F;
	private boolean directionChanged = false;
	private boolean hidden = false;
	private boolean isFiltered = true;
	private boolean isVertical = false;
	private int lastX = 0;
	private int lastY = 0;
	private int lastZ = 0;
	/**
	 * One image per zoom level, indexed 0 to 3; filled by buildMapImages.
	 */
	private BufferedImage[] map = new BufferedImage[4];
	/**
	 * Current material as an id string, matching the keys of materials.
	 */
	private String material = String.valueOf(DorvoRiaConfiguration.MAT_IRON);
	private HashMap<String, Material> materials = new HashMap<String, Material>();
	/**
	 * Last heading read from the proxy; refreshDirection compares against it to detect turning.
	 */
	private float oldDir = 0.0F;
	/**
	 * MINSCAN is static, so it is already 16 when this instance field is set.
	 */
	private int scanSize = MINSCAN;
	public static int MINSCAN = 16;
	private int zoom = 1;
	
	/**
	 * The ELLIAN_CONFIG environment variable, when set, replaces the config folder outright. If
	 * anything before buildMapImages throws, the trace is printed, the object is still built and
	 * map keeps null entries.
	 */
	public DorvoRia(){
		try {
			if (System.getenv().containsKey("ELLIAN_CONFIG")){
				DorvoRiaConfiguration.CONFIG_FOLDER = System.getenv("ELLIAN_CONFIG");
			} else {
				DorvoRiaConfiguration.initConfFolder();
			}
						
			
			buildMapImages(this.scanSize);
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	
	public void buildMapImages(int size) {
		// Each level doubles the side, so scan size 16 gives 16, 32, 64 and 128 pixels. The array
		// index is the zoom level.
		this.map[0] = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		this.map[1] = new BufferedImage(size * 2, size * 2, BufferedImage.TYPE_INT_ARGB);
		this.map[2] = new BufferedImage(size * 4, size * 4, BufferedImage.TYPE_INT_ARGB);
		this.map[3] = new BufferedImage(size * 8, size * 8, BufferedImage.TYPE_INT_ARGB);		
	}

	// Switches to the next enabled material after the current one, wrapping around to the start.
	public void changeMaterial() {
		
		// The next material follows HashMap iteration order, not the order materials were added.
		// If the current id is not a key, nothing changes.
		Set<String> sets = materials.keySet();
			
		Iterator<String> iter = sets.iterator();
		while((iter.hasNext())){
			String curMatKey = iter.next();
			if (curMatKey.equals(getCurrentMaterialId())){
				boolean hasEnableNotFound = true;
				while((iter.hasNext())){
					String key = iter.next();
					Material mat = materials.get(key);
					if (mat.isEnable()){
						hasEnableNotFound = false;
						setMaterial(key);
						break;
					}
				}
				// Nothing enabled after the current key, so the search restarts from the first key
				// and may land on the current material again.
				if (hasEnableNotFound){
					iter = sets.iterator();
					while((iter.hasNext())){
						String key = iter.next();
						Material mat = materials.get(key);
						if (mat.isEnable()){
							setMaterial(key);					
							break;
						}				
					}
				}
			}
		}
	}
	
	
	public String getCurrentMaterialId() {
		return material;
	}

	public String getCurrentMaterialName() {
		// With no map at all, Diamond and Iron are created enabled and keyed by their ids.
		if (materials == null) {
			materials = new HashMap<String, Material>();
			Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0);
			materials.put(String.valueOf(DorvoRiaConfiguration.MAT_DIAMOND), material);
			material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0);
			materials.put(String.valueOf(DorvoRiaConfiguration.MAT_IRON), material);
		} 
		
		if (materials.containsKey(getCurrentMaterialId())) {					
			
			// A key mapped to null is dropped, and the first remaining key becomes current before
			// the name is read.
			if (materials.get(getCurrentMaterialId()) == null){
				materials.remove(getCurrentMaterialId());
				setMaterial((String) materials.keySet().toArray()[0]);
			}
			return materials.get(getCurrentMaterialId()).getName();			
		} else {			
			// An empty map is refilled with the same two defaults, so a name can still be
			// returned.
			if (materials.keySet().size() == 0) {
				Material material = new Material("Diamond", true, DorvoRiaConfiguration.MAT_DIAMOND, 0);
				materials.put(String.valueOf(DorvoRiaConfiguration.MAT_DIAMOND), material);
				material = new Material("Iron", true, DorvoRiaConfiguration.MAT_IRON, 0);
				materials.put(String.valueOf(DorvoRiaConfiguration.MAT_IRON), material);
			}
			
			Iterator iter = materials.keySet().iterator();
			// When the current id is not in the map, the first key in iteration order becomes
			// current. The defaults just added count as in the map.
			if (!materials.containsKey(getCurrentMaterialId()))
				material = (String) iter.next();
			return materials.get(getCurrentMaterialId()).getName();
		}
		
	}

	public float getDirection() {
		return direction;
	}

	public int getLastX() {
		return lastX;
	}

	public int getLastY() {
		return lastY;
	}

	public int getLastZ() {
		return lastZ;
	}

	/**
	 * zoom must be 0 to 3; other values throw ArrayIndexOutOfBoundsException.
	 */
	public BufferedImage getMapImage(int zoom) {
		return map[zoom];
	}
		
	/**
	 * Returns a new list, so changes to it do not reach the map; its order is the map's iteration
	 * order.
	 */
	public ArrayList<Material> getMaterials(){		
		return new ArrayList(materials.values());
	}
	
	/**
	 * Options not handled here return null.
	 */
	public EnumOptionValue getOption(EnumOption option) {
		if (option == EnumOption.FILTERED) 
				return EnumOptionValue.bool(isFiltered);
		if (option == EnumOption.HIDDEN) 
				return EnumOptionValue.bool(isHidden());
		if (option == EnumOption.VIEW) {
				if (isVertical){
					return EnumOptionValue.VERTICAL;
				} else {
					return EnumOptionValue.HORIZONTAL;
				}
		}
		if (option == EnumOption.POSITION)
				return EnumOptionValue.valueOf(DorvoRiaRenderer.getInstance().getPosition());
		if (option == EnumOption.BIGGER)
				return EnumOptionValue.Bigger2Enum();
		if (option == EnumOption.SCAN)
				return EnumOptionValue.ScanSize2Enum(this);
		if (option == EnumOption.DETECTING)
				return EnumOptionValue.bool(detecting);

		return null;
	}

	public int getScanSize() {
		return scanSize;
	}

	public int getZoom() {
		return zoom;
	}

	/**
	 * Updates the stored coordinates as it compares, so a second call without movement returns
	 * false. Because the last position starts at 0,0,0, the first call reports movement unless the
	 * player is at the origin.
	 */
	public boolean hasPlayerMoved() {
		boolean hasPlayerMoved = false;
		if (lastX != DorvoRia2MinecraftProxy.xCoord() || lastY != DorvoRia2MinecraftProxy.yCoord()
				|| lastZ != DorvoRia2MinecraftProxy.zCoord()) {			
			lastX = DorvoRia2MinecraftProxy.xCoord();
			lastY = DorvoRia2MinecraftProxy.yCoord();
			lastZ = DorvoRia2MinecraftProxy.zCoord();
			hasPlayerMoved = true;
		} 
		return hasPlayerMoved;
	}

	public boolean isDetecting() {
		return detecting;
	}

	public boolean isDirectionChanged() {
		return directionChanged;
	}

	public boolean isFiltered() {
		return isFiltered;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isInMaterials(String id) {
		return materials.containsKey(id);
	}

	/**
	 * An id with a colon matches only that subtype; a bare id matches any subtype. With current
	 * "35", block 35 subtype 4 matches; with current "35:4", only subtype 4 matches.
	 */
	public boolean isSameHasCurrentMaterial(int blockId, int subBlockId) {
		boolean isSame = false;
		
		if (getCurrentMaterialId().indexOf(":") > 0 ){
			if (getCurrentMaterialId().equals(blockId +":" + subBlockId)){
				isSame = true;
			}		
		} else {
			if (getCurrentMaterialId().equals(blockId + "")){
				isSame = true;
			}
		}
		return isSame;
	}
	
	public boolean isVertical() {
		return isVertical;
	}
	
	
	public void refreshDirection() {
		// The heading moves by the opposite of the radius change and is wrapped into 0 to below
		// 360. With oldDir 10 and a new reading of 30, direction goes from 0 to -20, then to 340.
		if (oldDir != DorvoRia2MinecraftProxy.radius()) {
			direction += (oldDir - DorvoRia2MinecraftProxy.radius());
			oldDir = DorvoRia2MinecraftProxy.radius();
			
			if(direction>=360)
			{
				while (direction >=360)
				{
					direction -= 360;
				}

			}
			if(direction<0)
			{
				while (direction <0)
				{
					direction += 360;
				}

			}		
			DorvoRiaRenderer.getInstance().setDirection(direction);
			directionChanged = true;
		} 
	}
	
	
	public void saveKeys() {
		DorvoRiaConfiguration.writeCurrentConf(this);
	}

	/**
	 * Replaces all materials with the given list. An empty list leaves the map empty and writes
	 * nothing.
	 */
	public void saveMaterials(List<Material> mats) {
		materials.clear();
		boolean hasColorChanged = false;
		
		Iterator iter = mats.iterator();
		while(iter.hasNext()){
			Material mat = (Material) iter.next();			
						
			materials.put(mat.getId(), mat);
			// Runs once per material, after that material is added, so each write sees the
			// materials added so far.
			DorvoRiaConfiguration.writeMaterials(this);
			// Compared with the fallback lookup, so a subtype id that only inherits its base color
			// still gets its own entry when the colors differ.
			if (mat.getColor() != getBlockColor(mat.getId())){
				blockColors.put(mat.getId(), mat.getColor());
				hasColorChanged = true;
			}
		}
		
		// Colors are written once at the end, and only when at least one changed.
		if (hasColorChanged) {
			DorvoRiaConfiguration.writeCurrentColors(this);
		}
	}

	public void saveOptions() {
		DorvoRiaConfiguration.writeCurrentConf(this);
	}

	public void setDetecting(boolean isDetecting) {
		detecting = isDetecting;
	}

	public void setDirection(float dir) {
		direction = dir;
	}

	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setMaterial(String material) {
		this.material = material;
	}
	
	/**
	 * Keeps the caller's map itself, so later changes through either reference are shared.
	 */
	public void setMaterials(HashMap<String, Material> materials) {
		this.materials = materials;
	}
	
	/**
	 * Any VIEW value other than VERTICAL means horizontal; options not listed are ignored.
	 */
	public void setOption(EnumOption option, EnumOptionValue val) {
		if (option == EnumOption.DETECTING)
				setDetecting(EnumOptionValue.bool(val));
		else if (option == EnumOption.FILTERED)
				setFiltered(EnumOptionValue.bool(val));
		else if (option == EnumOption.HIDDEN)
				setHidden(EnumOptionValue.bool(val));
		else if (option == EnumOption.VIEW) {
				if (val.equals(EnumOptionValue.VERTICAL)){
					setVertical(true);
				} else {
					setVertical(false);
				}				
		}
		else if (option == EnumOption.POSITION)	
				DorvoRiaRenderer.getInstance().updatePosition(val.text());
		else if (option == EnumOption.BIGGER) 				
				DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(val));
		else if (option == EnumOption.SCAN) 
				setScanSize(EnumOptionValue.Enum2ScanSize(val));
	}

	/**
	 * Images are rebuilt only on a real change, which discards whatever they held. The rebuild
	 * happens before the new size is stored.
	 */
	public void setScanSize(int size) {
		if (scanSize != size) {
			buildMapImages(size);
		} 		
		this.scanSize = size;		
	}
	
	public void setVertical(boolean vertical) {
		isVertical = vertical;
	}
	
	/**
	 * The renderer is told first; no range check is made, although getMapImage accepts only 0 to
	 * 3.
	 */
	public void setZoom(int zoom) {
		DorvoRiaRenderer.getInstance().setZoom(zoom);
		this.zoom = zoom;
	}

}
