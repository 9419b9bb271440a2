package dorvoria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

import org.lwjgl.input.Keyboard;

/**
 * Reads and writes the detector's four config files under CONFIG_FOLDER. Each loader and writer
 * catches its own exceptions and only prints them, so a bad or unreadable file never reaches the
 * caller.
 */
public class DorvoRiaConfiguration {
    public DorvoRiaConfiguration() {

    }

    private static String BIGGER = "Bigger";
    private static String SCAN = "Scan";
    private static String DETECTING = "Detecting";
    private static String DIRECTION_KEY = "DirectionKey";
    private static String MENU_KEY = "MenuKey";
    private static String FILTERED = "Filtered";//boolean
    private static String HIDDEN = "Hidden";
    public static int MAT_DIAMOND = 56;
    public static int MAT_IRON = 15;
    public static int MAT_LAVA_STAT = 11;
    public static int MAT_WATER_STAT = 9;
    private static String MATERIAL = "Material";
    private static String MATERIAL_KEY = "MaterialKey";
    private static String POSITION = "Position";
    private static String VERTICAL = "Vertical";//boolean
    private static String ZOOM_KEY = "ZoomKey";
    private static String ZOOM_LEVEL = "ZoomLevel";
    /**
     * Colour stored for a block id whose override in materialsColours.txt is not valid hex.
     */
    public static int COLOR_TRANSPARENT = 12632256;
    /**
     * Stays null until initConfFolder runs. With a null parent, new File(null, name) resolves name
     * against the working directory instead of the config folder.
     */
    public static String CONFIG_FOLDER = null;

    public static File getAppDir(String app) {
        return DorvoRia2MinecraftProxy.getAppDir();
    }

    /**
     * Builds the id-to-colour table from the built-in defaults, then lets materialsColours.txt
     * override or add entries. Keys are decimal block ids kept as strings, so the TreeMap orders
     * them as text ("10" sorts before "2").
     */
    public static void loadBlockColors(DorvoRia detector) {
        TreeMap<String, Integer> blockColors = new TreeMap<String, Integer>();
        blockColors.put("1", 6842472);
        blockColors.put("2", 7648330);
        blockColors.put("3", 7951674);
        blockColors.put("4", 9803157);
        blockColors.put("5", 12359778);
        blockColors.put("6", 9724968);
        blockColors.put("7", 3355443);
        blockColors.put("8", 3299071);
        blockColors.put("9", 3299071);
        blockColors.put("10", 14247188);
        blockColors.put("11", 14247188);
        blockColors.put("12", 14538656);
        blockColors.put("13", 7631988);
        blockColors.put("14", 16710493);
        blockColors.put("15", 15329769);
        blockColors.put("16", 7471104);
        blockColors.put("17", 3418393);
        blockColors.put("18", 1461516);
        blockColors.put("19", 15066446);
        blockColors.put("20", 16777215);
        blockColors.put("24", 13024621);
        blockColors.put("35", 15856113);
        blockColors.put("37", 15857922);
        blockColors.put("38", 16189199);
        blockColors.put("39", 9530709);
        blockColors.put("40", 10098460);
        blockColors.put("41", 16710493);
        blockColors.put("42", 15329769);
        blockColors.put("43", 11053224);
        blockColors.put("44", 11053224);
        blockColors.put("45", 11162683);
        blockColors.put("46", 14369818);
        blockColors.put("47", 11833434);
        blockColors.put("48", 2049823);
        blockColors.put("49", 1052696);
        blockColors.put("50", 16766976);
        blockColors.put("51", 12605953);
        blockColors.put("52", 2514823);
        blockColors.put("53", 12359778);
        blockColors.put("54", 9398557);
        blockColors.put("55", 4718592);
        blockColors.put("56", 3327487);
        blockColors.put("57", 8578272);
        blockColors.put("58", 10644286);
        blockColors.put("59", 57872);
        blockColors.put("60", 6504228);
        blockColors.put("61", 7631988);
        blockColors.put("62", 7631988);
        blockColors.put("63", 11833434);
        blockColors.put("64", 8018731);
        blockColors.put("65", 11307090);
        blockColors.put("66", 10790052);
        blockColors.put("67", 10395294);
        blockColors.put("68", 10454093);
        blockColors.put("69", 6902835);
        blockColors.put("70", 9408399);
        blockColors.put("71", 12698049);
        blockColors.put("72", 12359778);
        blockColors.put("73", 9830912);
        blockColors.put("74", 9830912);
        blockColors.put("75", 2686976);
        blockColors.put("76", 16580608);
        blockColors.put("77", 7631988);
        blockColors.put("78", 16515071);
        blockColors.put("79", 9355263);
        blockColors.put("80", 16777215);
        blockColors.put("81", 1146910);
        blockColors.put("82", 16777215);
        blockColors.put("83", 10594226);
        blockColors.put("84", 11197300);
        blockColors.put("85", 10184267);
        blockColors.put("86", 12359778);
        blockColors.put("87", 5775896);
        blockColors.put("88", 10053425);
        blockColors.put("89", 13477944);
        blockColors.put("90", 7545990);
        blockColors.put("91", 16763021);
        blockColors.put("92", 12961221);
        blockColors.put("93", 10066329);
        blockColors.put("94", 10066329);
        blockColors.put("95", 4140301);
        blockColors.put("96", 8676658);
        blockColors.put("97", 7368816);
        blockColors.put("98", 7368816);
        blockColors.put("99", 8676173);
        blockColors.put("100", 11083035);
        blockColors.put("101", 16777215);
        blockColors.put("102", 16777215);
        blockColors.put("103", 7831328);
        blockColors.put("104", 9224030);
        blockColors.put("105", 9224030);
        blockColors.put("106", 2316811);
        blockColors.put("107", 3155736);
        blockColors.put("108", 10385775);
        blockColors.put("109", 5197647);
        blockColors.put("110", 6182745);
        blockColors.put("111", 1337632);
        blockColors.put("112", 2560791);
        blockColors.put("113", 2560791);
        blockColors.put("114", 2560791);
        blockColors.put("115", 7603718);
        blockColors.put("116", 5373952);
        blockColors.put("117", 2697513);
        blockColors.put("118", 2560791);
        blockColors.put("119", 2560791);
        blockColors.put("120", 3562068);
        blockColors.put("121", 14409647);
        blockColors.put("122", 2560791);
        blockColors.put("123", 1839112);
        blockColors.put("124", 5128233);
        blockColors.put("125", 10058829);
        blockColors.put("126", 10058829);
        blockColors.put("127", 11101993);
        blockColors.put("128", 13222289);
        blockColors.put("129", 39168);
        blockColors.put("130", 2438456);
        blockColors.put("131", 7099957);
        blockColors.put("132", 14013909);
        blockColors.put("133", 4705901);
        blockColors.put("134", 6507052);
        blockColors.put("135", 12233076);
        blockColors.put("136", 10515538);
        blockColors.put("137", 10786185);
        blockColors.put("138", 13565435);
        blockColors.put("139", 9803157);
        blockColors.put("140", 7027245);
        blockColors.put("141", 430592);
        blockColors.put("142", 1355308);
        blockColors.put("143", 9730888);
        blockColors.put("144", 10329501);
        blockColors.put("145", 4144188);
        blockColors.put("146", 9922593);
        blockColors.put("147", 15590721);
        blockColors.put("148", 14013909);
        blockColors.put("149", 11119017);
        blockColors.put("150", 11119017);
        blockColors.put("151", 12760740);
        blockColors.put("152", 12263433);
        blockColors.put("153", 7823453);
        blockColors.put("154", 3815994);
        blockColors.put("155", 14539990);
        blockColors.put("156", 15658215);
        blockColors.put("242", 6766615);
        blockColors.put("244", 1179392);
        blockColors.put("247", 1179392);
        blockColors.put("248", 10092492);
        blockColors.put("249", 13408767);

        try {
            final File settingsFile = new File(CONFIG_FOLDER, "materialsColours.txt");
            if (settingsFile.exists()) {
                String sCurrentLine;
                final BufferedReader in = new BufferedReader(new FileReader(
                        settingsFile));
                while ((sCurrentLine = in.readLine()) != null) {
                    // Each line is "id=hex" without a prefix, e.g. "1=ff0000" stores 16711680. A
                    // line with no "=", more than one "=", or nothing after it splits into other
                    // than two parts and is skipped.
                    final String[] curLine = sCurrentLine.split("=");
                    try {
                        if (curLine.length == 2) {
                            blockColors.put(curLine[0], Integer.parseInt(
                                    curLine[1], 16));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // A malformed hex value still registers the id, with the transparent
                        // colour instead of the default.
                        blockColors.put(curLine[0], COLOR_TRANSPARENT);
                    }
                }
                in.close();
            }
        } catch (Exception e) {
            // An I/O error stops reading, but overrides read so far are kept because the table is
            // published below either way.
            e.printStackTrace();
        }
        DorvoRia.blockColors = blockColors;
    }

    /**
     * Applies DorvoRia.current.settings. If the file is absent nothing is changed. If it
     * exists, a missing zoom, material, hidden, bigger or position key resets that setting, while
     * filtered, vertical, scan, detecting and the key bindings keep their current values.
     */
    public static void loadCurrentConf(DorvoRia detector) {
        final File settingsFile = new File(CONFIG_FOLDER,
                "DorvoRia.current.settings");
        try {
            if (settingsFile.exists()) {

                final Properties settings = new Properties();
                final BufferedReader reader = new BufferedReader(new FileReader(settingsFile));
                settings.load(reader);
                reader.close();

                if (settings.containsKey(ZOOM_LEVEL)) {
                    // A non-numeric zoom throws, and the catch below then skips every setting
                    // after it. The same holds for each later parse, so this order decides which
                    // settings survive a bad entry.
                    detector.setZoom(Integer.parseInt(settings
                            .getProperty(ZOOM_LEVEL)));
                } else {
                    detector.setZoom(1);
                }
                if (settings.containsKey(MATERIAL)) {
                    detector.setMaterial(settings.getProperty(MATERIAL));
                } else {
                    detector.changeMaterial();
                }

                if (settings.containsKey(FILTERED)) {
                    // parseBoolean gives false for anything but "true" in any letter case, so a
                    // mistyped value turns the option off rather than failing.
                    detector.setFiltered(Boolean.parseBoolean(settings
                            .getProperty(FILTERED)));
                }
                if (settings.containsKey(VERTICAL)) {
                    detector.setVertical(Boolean.parseBoolean(settings
                            .getProperty(VERTICAL)));
                }

                if (settings.containsKey(HIDDEN)) {
                    detector.setHidden(Boolean.parseBoolean(settings
                            .getProperty(HIDDEN)));
                } else {
                    detector.setHidden(false);
                }

                if (settings.containsKey(BIGGER)) {
                    // The stored text must be an exact EnumOptionValue constant name. Any other
                    // text makes valueOf throw IllegalArgumentException, and the remaining
                    // settings are not applied.
                    DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(EnumOptionValue.valueOf(settings
                            .getProperty(BIGGER))));
                } else {
                    DorvoRiaRenderer.getInstance().setBigger(1.0f);
                }
                if (settings.containsKey(SCAN)) {
                    detector.setScanSize(EnumOptionValue.Enum2ScanSize(EnumOptionValue.valueOf(settings.getProperty(SCAN))));
                }

                if (settings.containsKey(DETECTING)) {
                    detector.setDetecting(Boolean.parseBoolean(settings
                            .getProperty(DETECTING)));
                }


                if (settings.containsKey(POSITION)) {
                    DorvoRiaRenderer.getInstance().updatePosition(settings.getProperty(POSITION));
                } else {
                    DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
                }
                if (settings.containsKey(MATERIAL_KEY)) {
                    // Key bindings are stored by name and turned back into indices through LWJGL's
                    // Keyboard table, matching getKeyName in writeCurrentConf.
                    DorvoRia.KEY_MATERIAL.setKeyIndex(Keyboard
                            .getKeyIndex(settings.getProperty(MATERIAL_KEY)));

                }
                if (settings.containsKey(ZOOM_KEY)) {
                    DorvoRia.KEY_ZOOM.setKeyIndex(Keyboard
                            .getKeyIndex(settings.getProperty(ZOOM_KEY)));
                }
                if (settings.containsKey(MENU_KEY)) {
                    DorvoRia.KEY_MENU
                            .setKeyIndex(Keyboard.getKeyIndex(settings
                                    .getProperty(MENU_KEY)));
                }
                if (settings.containsKey(DIRECTION_KEY)) {
                    DorvoRia.KEY_DIRECTION.setKeyIndex(Keyboard.getKeyIndex(settings.getProperty(DIRECTION_KEY)));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads the material list from name=id entries. A name starting with "@" marks a disabled
     * material, and the "@" is dropped. Materials are keyed by id, so two names with the same id
     * leave only one, and because Properties iteration order is unspecified, which one remains is
     * not fixed. If the file is missing, the detector's materials are left as they are.
     */
    public static void loadMaterials(final DorvoRia detector) {
        final File materialsFile = new File(CONFIG_FOLDER,
                "DorvoRia.materials.settings");
        try {
            if (materialsFile.exists()) {
                final HashMap<String, Material> materials = new HashMap<String, Material>();

                final Properties settings = new Properties();
                final BufferedReader reader = new BufferedReader(new FileReader(materialsFile));
                settings.load(reader);
                reader.close();
                // Keys prefixed with "@" are disabled materials
                for (final Object key : settings.keySet()) {
                    if (!((String) key).startsWith("@")) {
                        String id = settings.getProperty((String) key);
                        materials.put(id, new Material((String) key, true, id));
                    } else {
                        String id = settings.getProperty((String) key);
                        materials.put(id, new Material(
                                ((String) key).substring(1), false, id));
                    }

                }
                // A present but empty file falls back to diamond and iron, so the list handed to
                // the detector is never empty.
                if (materials.size() == 0) {
                    materials.put(String.valueOf(MAT_DIAMOND), new Material(
                            "Diamond", true, MAT_DIAMOND, 0));
                    materials.put(String.valueOf(MAT_IRON), new Material(
                            "Iron", true, MAT_IRON, 0));
                }
                detector.setMaterials(materials);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites materialsColours.txt with the whole current table in the TreeMap's text order.
     * Colours are written as unprefixed lowercase hex so loadBlockColors reads them back with
     * radix 16 (16711680 is written as ff0000).
     */
    public static void writeCurrentColors(final DorvoRia detector) {
        final File settingsFile = new File(CONFIG_FOLDER,
                "materialsColours.txt");
        try {
            final PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
            for (final Iterator<String> iter = DorvoRia.blockColors.keySet().iterator(); iter
                    .hasNext(); ) {
                final String blockId = iter.next();
                out.println(blockId + "=" + Integer.toHexString(DorvoRia.blockColors.get(blockId)));
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites the settings file. The key names must stay the constants loadCurrentConf looks
     * up; line order does not matter, because the file is read back as Properties.
     */
    public static void writeCurrentConf(DorvoRia detector) {
        File settingsFile = new File(CONFIG_FOLDER,
                "DorvoRia.current.settings");
        try {
            final PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
            out.println(ZOOM_LEVEL + "=" + detector.getZoom());
            out.println(MATERIAL + "=" + detector.getCurrentMaterialId());
            out.println(FILTERED + "=" + detector.isFiltered());
            out.println(VERTICAL + "=" + detector.isVertical());
            out.println(BIGGER + "=" + EnumOptionValue.Bigger2Enum().key());
            out.println(SCAN + "=" + EnumOptionValue.ScanSize2Enum(detector).key());
            out.println(HIDDEN + "=" + detector.isHidden());
            out.println(POSITION + "=" + DorvoRiaRenderer.getInstance().getPosition());
            out.println(ZOOM_KEY + "=" + DorvoRia.KEY_ZOOM.getKeyName());
            out.println(MENU_KEY + "=" + DorvoRia.KEY_MENU.getKeyName());
            out.println(MATERIAL_KEY + "=" + DorvoRia.KEY_MATERIAL.getKeyName());
            out.println(DIRECTION_KEY + "=" + DorvoRia.KEY_DIRECTION.getKeyName());

            out.println(DETECTING + "=" + detector.isDetecting());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Disabled materials get the "@" prefix that loadMaterials strips. Each entry's toString must
     * therefore read back as a name=id properties line.
     */
    public static void writeMaterials(final DorvoRia detector) {
        final File materialsFile = new File(CONFIG_FOLDER,
                "DorvoRia.materials.settings");
        try {
            final PrintWriter out = new PrintWriter(new FileWriter(materialsFile));
            for (final Material material : detector.getMaterials()) {
                if (material.isEnable()) {
                    out.println(material.toString());
                } else {
                    out.println("@" + material.toString());
                }
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run before any load or write method, or CONFIG_FOLDER is null and the files are read
     * from and written to the working directory.
     */
    public static void initConfFolder() {
        CONFIG_FOLDER = getAppDir("minecraft") + File.separator + "config";
    }

}
