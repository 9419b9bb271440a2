/*
 * Routes every game query and draw call from the dorvoria package to DorvoRia2Minecraft, a class
 * in the default package that named-package code cannot import directly. DorvoRia reads position
 * and heading here, and drawing, text, textures and screen size go through the other methods. Each
 * call repeats the class and method lookup, with no caching and no state kept between calls.
 */
package dorvoria;

import java.awt.image.BufferedImage;
import java.io.File;


/**
 * Each call looks up the default-package class DorvoRia2Minecraft by name and invokes its
 * static method with null as the receiver. Any failure is printed, and a default is returned: 0,
 * 0.0, false or null.
 */
public class DorvoRia2MinecraftProxy {
		
	public static void deleteTex(int tex){
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");	
			// The parameter types must match the target signature exactly; Integer.TYPE selects an
			// int parameter, not Integer.
			Class[] types = { Integer.TYPE };	
			Object[] params = { new Integer(tex) };	
			cl.getMethod("deleteTex", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	/**
	 * The detector is passed as a DorvoRia, so the target must declare that exact parameter type.
	 */
	public static void displayOptionScreen(DorvoRia detector){
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");
			Class[] types = { DorvoRia.class };
			Object[] params = { detector };
			cl.getMethod("displayOptionScreen", types).invoke(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public static void drawPost(){
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");
			cl.getMethod("drawPost").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public static void drawPre(){
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");
			cl.getMethod("drawPre").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public static File getAppDir(){
		
		// Null on failure, so callers must handle a missing directory.
		File getAppDir = null;
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");
			getAppDir = (File) cl.getMethod("getAppDir").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return getAppDir;
	}
	
	public static int getFloor(int x, int z) {
		int getFloor = 0;
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");	
			Class[] types = { Integer.TYPE, Integer.TYPE };
			Object[] params = { new Integer(x), new Integer(z) };
			// A non-Integer result throws ClassCastException, and a null result throws
			// NullPointerException on intValue; both are caught, and 0 is returned.
			getFloor = ((Integer)cl.getMethod("getFloor", types).invoke(null, params)).intValue();
			
			return getFloor;
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return getFloor;
	}
	
	public static int getHeight(){
		int height = 0;		
		
		try {
			Class cl = Class.forName("DorvoRia2Minecraft");
			height = ((Integer)cl.getMethod("getHeight").invoke(null)).intValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return height;
	}

	public static int getMaterial(int x, int y, int z) {
		int getMaterial = 0;
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");	
			Class[] types = { Integer.TYPE, Integer.TYPE, Integer.TYPE };	
			Object[] params = { new Integer(x), new Integer(y), new Integer(z) };	
			
			getMaterial = ((Integer)cl.getMethod("getMaterial", types).invoke(null, params)).intValue();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return getMaterial;
	}
	
	public static int getMaterialSubType(int x, int y, int z) {
		int getMaterialSubType = 0;
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");	
			Class[] types = { Integer.TYPE, Integer.TYPE, Integer.TYPE };	
			Object[] params = { new Integer(x), new Integer(y), new Integer(z) };	
			
			getMaterialSubType = ((Integer)cl.getMethod("getMaterialSubType", types).invoke(null, params)).intValue();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return getMaterialSubType;
	}
		
	public static Object getMenu(){
		Object getMenu = null;
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");
		getMenu = cl.getMethod("getMenu").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		
		return getMenu;
	}
	
	public static String getVersion(){	
		String getVersion = null;
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");														
		getVersion = (String) cl.getMethod("getVersion").invoke(null);	
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return getVersion;
	}
	
	public static int getWidth(){
		int width = 0;
		try {
			Class cl = Class.forName("DorvoRia2Minecraft");	
			width = ((Integer ) cl.getMethod("getWidth").invoke(null)).intValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return width;
	}
	
	public static void ldrawthree(double x, double y, double z, double u, double v){

		try
		{
			
			Class cl = Class.forName("DorvoRia2Minecraft");	
			// Five double parameters in the order x, y, z, u, v.
			Class[] types = { Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE };	
			Object[] params = { new Double(x), new Double(y), new Double(z), new Double(u), new Double(v) };	
			
			cl.getMethod("ldrawthree", types).invoke(null, params);

		
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	public static boolean playerExists(){
		boolean bool = false;
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");
		// False on failure, which reads the same as no player.
		bool = ((Boolean)cl.getMethod("playerExists").invoke(null)).booleanValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		
		return bool;
	}
	
	public static float radius(){
		float radius = 0;
		
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");
			// A failed call returns 0.0, which refreshDirection treats as a real heading.
			radius = ((Float)cl.getMethod("radius").invoke(null)).floatValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		
		return radius;
	}
	
	/**
	 * Returns the texture id from the target, or 0 on failure.
	 */
	public static int tex(BufferedImage image){				
		int tex = 0;
		try
		{
			Class cl = Class.forName("DorvoRia2Minecraft");	
			Class[] types = { BufferedImage.class };	
			Object[] params = { image };	
			
			tex = ((Integer)cl.getMethod("tex", types).invoke(null, params)).intValue();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return tex;
	}
	
	public static void write(String text, int x, int y, int color) {
		try
		{			
			Class cl = Class.forName("DorvoRia2Minecraft");	
			Class[] types = { String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE };	
			Object[] params = { text, new Integer(x), new Integer(y), new Integer(color) };	
			
			cl.getMethod("write", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}			
	}
	
	/**
	 * A failure returns 0 for this axis, which hasPlayerMoved compares as a real coordinate.
	 */
	public static int xCoord(){
		int xCoord = 0;		
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");
		xCoord = ((Integer)cl.getMethod("xCoord").invoke(null)).intValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return xCoord;
	}
	
	public static int yCoord(){
		int yCoord = 0;
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");
		yCoord = ((Integer)cl.getMethod("yCoord").invoke(null)).intValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return yCoord;
	}
	
	public static int zCoord(){
		int zCoord = 0;		
		try
		{
		Class cl = Class.forName("DorvoRia2Minecraft");
		zCoord =  ((Integer)cl.getMethod("zCoord").invoke(null)).intValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return zCoord;
	}

}
