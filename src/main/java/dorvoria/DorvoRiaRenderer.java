/*
 * Draws a minimap overlay with OpenGL: the detector's map image turned by the heading, a round
 * frame over it, compass letters and status labels around it, and one marker for each nearby vein.
 * One shared instance holds the loaded images, the texture ids uploaded each frame, and the view
 * settings passed in through the setters. Textures are uploaded fresh on every visible frame and
 * freed at the start of the next one, so refreshWindowSize must run before each renderMap call.
 * Every shape is the same 64-unit square scaled by bigger, and only the current matrix moves it.
 */
package dorvoria;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class DorvoRiaRenderer {

    /* SINGLETON */
    private static DorvoRiaRenderer renderer = null;

    public static DorvoRiaRenderer getInstance() {
        if (renderer == null) {
            renderer = new DorvoRiaRenderer();
        }
        return renderer;
    }

    /**
     * Scale factor for the whole overlay. At 1.0 the map square is 64 units across, with a 32-unit
     * radius. renderMap upscales the map image by this factor whenever it is not 1.0.
     */
    private float bigger = 1.0F;
    /**
     * Heading in degrees. It turns the horizontal map, places the compass letters and sets the
     * angle of the vein markers.
     */
    private float direction = 0.0F;

    // GUI
    private int posX = 2;
    /**
     * Row index 0, 1 or 2, which updatePosition pairs with the TOP, MIDDLE and BOTTOM names. With
     * posX it is set together, and the defaults 2 and 1 match the RIGHT_MIDDLE position string.
     */
    private int posY = 1;

    /**
     * OpenGL texture ids by INDEX_* slot, where 0 means none is held. Ids uploaded during a frame
     * stay here until deleteTextures frees them at the start of the next visible frame.
     */
    private int[] indexes = new int[8];

    /**
     * Source images by the same slots. INDEX_MAP stays null because the map image comes from the
     * detector each frame, and a slot whose resource is missing also stays null.
     */
    private BufferedImage[] images = new BufferedImage[8];

    private static final int INDEX_MAP = 0;
    private static final int INDEX_ROUNDH = 1;
    private static final int INDEX_ROUNDV = 2;
    private static final int INDEX_ABOVEABOVE = 3;
    private static final int INDEX_ABOVE = 4;
    private static final int INDEX_BELOWBELOW = 5;
    private static final int INDEX_BELOW = 6;
    private static final int INDEX_SAME = 7;

    private int scHeight;
    /**
     * Kept 5 less than the window width by refreshWindowSize; the map's right edge is drawn at
     * this value.
     */
    private int scWidth;

    /**
     * Level 0, 1 or 2. Level 2 is labelled 1x, 1 is 2x and 0 is 4x, and the vein distance scale in
     * renderMap follows the same steps.
     */
    private int zoom = 1;

    /**
     * Loads every image except the map. readImage returns null for a missing resource, so
     * construction does not fail on one.
     */
    private DorvoRiaRenderer() {
        images[INDEX_ABOVEABOVE] = readImage("/dorvoria/aboveabove.png");
        images[INDEX_ABOVE] = readImage("/dorvoria/above.png");
        images[INDEX_ROUNDV] = readImage("/dorvoria/mat_Vroundmap.png");
        images[INDEX_ROUNDH] = readImage("/dorvoria/mat_roundmap.png");
        images[INDEX_BELOWBELOW] = readImage("/dorvoria/belowbelow.png");
        images[INDEX_BELOW] = readImage("/dorvoria/below.png");
        images[INDEX_SAME] = readImage("/dorvoria/same.png");
    }

    /**
     * Each label gets its own push/pop, so its 0.5 scale and offset never carry into the next. The
     * scale halves all coordinates: an x of scWidth*2 - bigger*66 lands at scWidth - bigger*33,
     * about the map centre, and each 64*bigger offset becomes the 32*bigger radius.
     */
    private void drawDirections(DorvoRia detector) {
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        // Angle direction - 90. At direction 90 this is 0, so sin and cos give an offset of (0,
        // 64*bigger); each later letter sits 90 degrees further round.
        GL11.glTranslated(
                (bigger * 64.0 * Math.sin(Math.toRadians(-(direction - 90.0)))),
                (bigger * 64.0 * Math.cos(Math.toRadians(-(direction - 90.0)))),
                0.0);
        DorvoRia2MinecraftProxy.write(
                "W",
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(
                (bigger * 64.0 * Math.sin(Math.toRadians(-direction))),
                (bigger * 64.0 * Math.cos(Math.toRadians(-direction))), 0.0);
        DorvoRia2MinecraftProxy.write(
                "N",
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(
                (bigger * 64.0 * Math.sin(Math.toRadians(-(direction + 90.0)))),
                (bigger * 64.0 * Math.cos(Math.toRadians(-(direction + 90.0)))),
                0.0);
        DorvoRia2MinecraftProxy.write(
                "E",
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(
                (bigger * 64.0 * Math.sin(Math.toRadians(-(direction + 180.0)))),
                (bigger * 64.0 * Math.cos(Math.toRadians(-(direction + 180.0)))),
                0.0);
        DorvoRia2MinecraftProxy.write(
                "S",
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        // The angle is fixed at 0, so this label ignores the heading and sits at offset (-12,
        // 64*bigger + 7).
        GL11.glTranslated((bigger * 64.0 * Math.sin(Math.toRadians(0))
                - 12.0), (bigger * 64.0 * Math.cos(Math.toRadians(0)) + 7.0),
                0.0);
        String str = "Zoom ";
        if (zoom == 2) {
            str += ("1x");
        } else if (zoom == 1) {
            str += ("2x");
        } else if (zoom == 0) {
            str += ("4x");
        }

        DorvoRia2MinecraftProxy.write(
                str,
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        // cos 180 is -1, which puts this label at (-12, -64*bigger - 10), opposite the zoom label.
        GL11.glTranslated((bigger * 64.0 * Math.sin(Math.toRadians(180))
                - 12.0), (bigger * 64.0 * Math.cos(Math.toRadians(180)) - 10.0),
                0.0);
        // Vertical mode shows V mode. Otherwise the label is the current material name while
        // detecting, or Disabled.
        if (!detector.isVertical()) {
            if (detector.isDetecting()) {
                DorvoRia2MinecraftProxy.write(
                        detector.getCurrentMaterialName(),
                        (int) (scWidth * 2 - bigger * 66.0F),
                        (int) (bigger * 70.0F),
                        0xFFFFFF);
            } else
                DorvoRia2MinecraftProxy.write(
                        "Disabled",
                        (int) (scWidth * 2 - bigger * 66.0F),
                        (int) (bigger * 70.0F),
                        0xFFFFFF);
        } else {
            DorvoRia2MinecraftProxy.write(
                    "V mode",
                    (int) (scWidth * 2 - bigger * 66.0F),
                    (int) (bigger * 70.0F),
                    0xFFFFFF);
        }
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        // Fixed offset (28, 64*bigger - 5) beside the zoom label, naming the menu key.
        GL11.glTranslated((bigger * 64.0 * Math.sin(Math.toRadians(0))
                + 28.0), (bigger * 64.0 * Math.cos(Math.toRadians(0)) - 5.0),
                0.0);
        DorvoRia2MinecraftProxy.write(
                "Menu=" + DorvoRia.KEY_MENU.getKeyName(),
                (int) (scWidth * 2 - bigger * 66.0F),
                (int) (bigger * 70.0F),
                0xFFFFFF);
        GL11.glPopMatrix();
    }

    /**
     * Emits one square bigger*64 wide, with its right edge at scWidth and its top at 5. The last
     * two values of the four calls run through the four 0/1 pairs, one pair per corner. The map,
     * the frame and every marker reuse this square, so the matrix alone decides where each lands.
     */
    private void drawMap() {
        DorvoRia2MinecraftProxy.ldrawthree((scWidth - bigger * 64.0),
                (bigger * 64.0 + 5.0), 1.0, 0.0, 1.0);
        DorvoRia2MinecraftProxy.ldrawthree(scWidth, (bigger * 64.0 + 5.0),
                1.0, 1.0, 1.0);
        DorvoRia2MinecraftProxy.ldrawthree(scWidth, 5.0, 1.0, 1.0, 0.0);
        DorvoRia2MinecraftProxy.ldrawthree((scWidth - bigger * 64.0),
                5.0, 1.0, 0.0, 0.0);
    }

    /**
     * Uploads the frame image for the current mode and draws it over the map in the same square.
     * Its id goes into indexes so the next deleteTextures frees it. Any exception is printed, so
     * the labels and markers still draw.
     */
    private void drawRound(DorvoRia detector) {

        try {
            if (detector.isVertical()) {
                indexes[INDEX_ROUNDV] = DorvoRia2MinecraftProxy.tex(images[INDEX_ROUNDV]);
            }
            else {
                indexes[INDEX_ROUNDH] = DorvoRia2MinecraftProxy.tex(images[INDEX_ROUNDH]);
            }
            DorvoRia2MinecraftProxy.drawPre();
            drawMap();
            DorvoRia2MinecraftProxy.drawPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the resource is absent or ImageIO cannot read it. The stream is closed
     * either way, and a failure to close is ignored.
     */
    private static BufferedImage readImage(String path) {
        InputStream in = DorvoRiaRenderer.class.getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        BufferedImage bufferedimage = null;
        try {
            bufferedimage = ImageIO.read(in);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            in.close();
        } catch (Exception e) {
        }
        return bufferedimage;
    }

    /**
     * Every position in renderMap derives from scWidth and scHeight, so this must run first on
     * each frame.
     */
    public void refreshWindowSize() {
        scWidth = DorvoRia2MinecraftProxy.getWidth();
        scHeight = DorvoRia2MinecraftProxy.getHeight();
        scWidth -= 5;
    }

    /**
     * Frees each held texture and zeroes its slot, so no id is freed twice.
     */
    private void deleteTextures()
    {
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] != 0) {
                DorvoRia2MinecraftProxy.deleteTex(indexes[i]);
                indexes[i] = 0;
            }
        }
    }

    private void drawTexture(int index)
    {
        // A second marker of the same kind in one frame frees the texture of the first.
        if (indexes[index] != 0) {
            DorvoRia2MinecraftProxy.deleteTex(indexes[index]);
        }
        indexes[index] = DorvoRia2MinecraftProxy.tex(images[index]);
    }

    /**
     * Order matters here. Last frame's textures are freed, then the map square is drawn turned
     * inside its own push/pop. The frame, labels and markers are drawn under a plain translation
     * that is reversed at the end, leaving the matrix as it was.
     */
    public void renderMap(DorvoRia detector) {
        float zoomX = 0.0F;
        // posX 2 keeps the map at the right edge. With scWidth 420 and bigger 1, posX 1 gives
        // (int)(-210 + 32) + 5 = -173, which centres it. posX 0 gives (int)(-420 + 64) + 7 = -349,
        // so the square spans 7 to 71.
        if (posX == 2)
            zoomX = 0.0F;
        else if (posX == 1)
            zoomX = (int) (-scWidth * 0.5 + bigger * 32.0F) + 5;
        else if (posX == 0)
            zoomX = (int) (-scWidth + 2.0F * bigger * 32.0F) + 7;

        float zoomY = 5.0F;
        // posY 0 keeps the top at 5. With scHeight 240 and bigger 1, posY 1 gives 120 - 32 - 5 =
        // 83 and posY 2 gives 240 - 64 - 12 = 164. scHeight / 2 is integer division.
        if (posY == 0)
            zoomY = 5.0F;
        else if (posY == 1)
            zoomY = (int) (scHeight / 2 - bigger * 32.0F) - 5;
        else if (posY == 2)
            zoomY = (int) (scHeight - 2.0F * bigger * 32.0F) - 12;

        // DorvoRiaRunner restores both states after this call.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDepthMask(false);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // When the detector is hidden, nothing is drawn or freed, so the last frame's ids stay in
        // indexes.
        if (!detector.isHidden()) {
            deleteTextures();

            GL11.glPushMatrix();
            GL11.glTranslatef(zoomX, zoomY, 0.0F);
            // At a scale other than 1.0 the map is enlarged pixel by pixel before upload, so the
            // texture matches the larger square.
            if (bigger != 1.0F) {
                indexes[INDEX_MAP] = DorvoRia2MinecraftProxy.tex(zoom(detector.getMapImage(zoom), bigger));
            } else {
                indexes[INDEX_MAP] = DorvoRia2MinecraftProxy.tex(detector.getMapImage(zoom));
            }
            if (!detector.isVertical()) {
                // Turns the map about its centre (scWidth - 32*bigger, 32*bigger + 5) by direction
                // + 90. It moves the centre to the origin, rotates, then moves it back.
                GL11.glTranslatef((scWidth - bigger * 32.0F),
                        (bigger * 32.0F + 5.0F), 0.0F);
                GL11.glRotatef(direction + 90.0F, 0.0F, 0.0F, 1.0F);
                GL11.glTranslatef(-(scWidth - bigger * 32.0F),
                        -(bigger * 32.0F + 5.0F), 0.0F);
            } else {
                GL11.glTranslatef((scWidth - bigger * 32.0F),
                        (bigger * 32.0F + 5.0F), 0.0F);
                // Vertical mode ignores the heading and always turns the map half a turn.
                GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                GL11.glTranslatef(-(scWidth - bigger * 32.0F),
                        -(bigger * 32.0F + 5.0F), 0.0F);
            }
            if (zoom==0) {
                GL11.glTranslatef(-1.1F, -0.8F, 0.0F);
            } else
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);

            DorvoRia2MinecraftProxy.drawPre();

            drawMap();
            DorvoRia2MinecraftProxy.drawPost();

            GL11.glPopMatrix();

            GL11.glColor3f(1.0F, 1.0F, 1.0F);
            // This is outside any push/pop. The negative translation at the end of this block
            // undoes it, so every path through the block must reach that line.
            GL11.glTranslatef(zoomX, zoomY, 0.0F);

            drawRound(detector);
            drawDirections(detector);

            // Draw a marker for every vein lying inside the map radius
            for (Vein vein : DorvoRiaCalculator.getInstance().getVeins().values()) {
                // Offsets between the proxy's player coordinates and the vein's X and Z. locate is
                // their atan2 angle in degrees.
                int wayX = DorvoRia2MinecraftProxy.xCoord() - vein.getX();
                int wayY = DorvoRia2MinecraftProxy.yCoord() - vein.getZ();
                float locate = (float)Math.toDegrees(Math.atan2( wayX, wayY));

                // Map distance is 2d / (2^zoom / 2), which is d at zoom 2, 2d at zoom 1 and 4d at
                // zoom 0. A marker shows only under 31*bigger. At zoom 0 and bigger 1, a vein 7
                // away gives 28 and shows, while one 8 away gives 32 and does not.
                double way = 2*Math.sqrt(wayX * wayX + wayY * wayY)/((Math.pow(2, zoom))/2);
                double diam = 31.0*bigger;

                if(way < diam) {
                    try {
                    GL11.glPushMatrix();
                    GL11.glColor3f(1.0F, 1.0F, 1.0F);

                    // Marker by vertical offset: above 10 gives aboveabove, above 0 gives above,
                    // below -10 gives belowbelow, below 0 gives below, and 0 gives same.
                    if (vein.getDirection() > 0) {
                        if (vein.getDirection() > 10) {
                        drawTexture(INDEX_ABOVEABOVE);
                        } else {
                        drawTexture(INDEX_ABOVE);
                        }
                    } else if (vein.getDirection() < 0) {
                        if (vein.getDirection() < -10) {
                        drawTexture(INDEX_BELOWBELOW);
                        } else {
                        drawTexture(INDEX_BELOW);
                        }
                    } else {
                        drawTexture(INDEX_SAME);
                    }

                    if (!detector.isVertical()) {
                        // The net effect of these steps is a pure shift by way*bigger along angle
                        // direction - locate + 180. The second rotation cancels the first, so the
                        // marker image itself is not turned. In vertical mode no shift is applied,
                        // and the marker covers the map square.
                        GL11.glTranslatef((scWidth - bigger * 32.0F), (bigger * 32.0F + 5.0F), 0);
                        GL11.glRotatef(-locate+direction+180.0F, 0.0F, 0.0F, 1.0F);

                        GL11.glTranslated(0,- way*bigger,0);

                        GL11.glRotatef(-(-locate+direction+180.0F), 0.0F, 0.0F, 1.0F);

                        GL11.glTranslated(0, way*bigger,0);

                        GL11.glTranslatef(-(scWidth - bigger * 32.0F), -(bigger * 32.0F + 5.0F), 0);
                        GL11.glTranslated(0,-way*bigger,0);
                    }
                    DorvoRia2MinecraftProxy.drawPre();
                    drawMap();
                    DorvoRia2MinecraftProxy.drawPost();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    finally {
                        // Popped in finally, so a failed upload cannot leave the matrix stack
                        // unbalanced.
                        GL11.glPopMatrix();
                    }
                } else {
                    diam = 10.0;
                }
            }
            GL11.glTranslatef(-zoomX, -zoomY, 0.0F);
        }
    }

    public void setBigger(float bigger) {
        this.bigger = bigger;
    }

    public float getBigger() {
        return bigger;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /**
     * refreshWindowSize overwrites this value and scWidth each time it runs.
     */
    public void setScHeight(int scHeight) {
        this.scHeight = scHeight;
    }

    public void setScWidth(int scWidth) {
        this.scWidth = scWidth;
    }

    public void setXPosition(int x) {
        posX = x;
    }

    public void setYPosition(int y) {
        posY = y;
    }

    /**
     * Expects 0, 1 or 2; any other value leaves the label as just Zoom.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Nearest-neighbour resize: each new pixel copies the source pixel at (it / zoom, jt / zoom),
     * truncated. For example, zoom 1.5 turns 64 pixels into 96, and new x 95 reads source x 63. A
     * null image gives null.
     */
    private BufferedImage zoom(BufferedImage bi, double zoom) {
        if (bi == null)
            return null;
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * zoom),
                (int) (bi.getHeight() * zoom), bi.getType());
        for (int it = 0; it < biNew.getWidth(); it++) {
            for (int jt = 0; jt < biNew.getHeight(); jt++) {
                biNew.setRGB(it, jt, bi.getRGB((int) (it / zoom),
                        (int) (jt / zoom)));
            }
        }
        return biNew;
    }

    /**
     * Name of the last requested position, returned by getPosition even when updatePosition does
     * not recognise it.
     */
    private String position = "RIGHT_MIDDLE";

    public String getPosition() {
        return position;
    }

    /**
     * An unknown name changes the stored string but leaves posX and posY as they were.
     */
    public void updatePosition(String pos) {
        position = pos;
        if (pos.equals("RIGHT_MIDDLE")) {
            posX = 2;
            posY = 1;
        } else if (pos.equals("RIGHT_TOP")) {
            posX = 2;
            posY = 0;
        } else if (pos.equals("RIGHT_BOTTOM")) {
            posX = 2;
            posY = 2;
        } else if (pos.equals("LEFT_MIDDLE")) {
            posX = 0;
            posY = 1;
        } else if (pos.equals("LEFT_TOP")) {
            posX = 0;
            posY = 0;
        } else if (pos.equals("LEFT_BOTTOM")) {
            posX = 0;
            posY = 2;
        } else if (pos.equals("CENTER_TOP")) {
            posX = 1;
            posY = 0;
        }
    }
}
