/*
 * Shows one row of the material list and handles clicks on it: a numbered name label, a colour box
 * and a toggle reading ON/OFF, or X in remove mode. The owning EllianGuiMaterialScreen places the
 * row with bounds and fills it with setMaterial; a null material leaves the row blank and ignoring
 * clicks. A click on the colour box randomises the colour and a click on the toggle flips or
 * removes the material, each reported back to the screen. A second click elsewhere on the row
 * within 0.3 s opens EllianGuiMaterialEditorScreen.
 */
import dorvoria.DorvoRia;
import dorvoria.Material;

class EllianGuiMaterial extends EllianGuiButton {

    private static final int[] COLOR1 = { -1, -65536 };
    private static final int[] COLOR2 = { -4144960, -4194304 };
    static final int SIZE = 45;

    private DorvoRia detector;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int colorLeft;
    private int colorTop;
    private int colorRight;
    private int colorBottom;
    private int buttonLeft;
    private int buttonTop;
    private int buttonRight;
    private int buttonBottom;
    private Material material;
    private EllianGuiMaterialScreen materialScreen;
    /**
     * Time of the last click that missed both the colour box and the toggle; it starts at
     * construction.
     */
    private long clickTime;

    private int number;
    private String name;

    EllianGuiMaterial(DorvoRia detector, int number, EllianGuiMaterialScreen materialScreen) {
        super(number, 0, 0, 0, 0, null);
        this.detector = detector;
        this.clickTime = System.nanoTime();
        this.materialScreen = materialScreen;
    }

    @Override
    public void a(ban minecraft, int mouseX, int mouseY) {

        if (material == null) {
            return;
        }

        // The label is built once per setMaterial and cached; characters are cut from the end one
        // at a time until its width fits MAX_STRING_WIDTH (160).
        if (name == null) {
            name = number + ") " + material.getName();
            while (EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(name) > EllianGuiMaterialScreen.MAX_STRING_WIDTH) {
                name = name.substring(0, name.length() - 1);
            }
        }

        boolean sel = mouseIn(mouseX, mouseY);
        b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, name, h + 1, i + 1, (sel ? COLOR1 : COLOR2)[0]);

        // tooltip is shown when hovering the name part of the row
        boolean showTooltip = sel && mouseX < colorLeft;
        a(colorLeft, colorTop, colorRight, colorBottom, material.getDisplayColor());

        sel = buttonIn(mouseX, mouseY);

        String text = materialScreen.getRemoveMode() ? "X" : material.isEnable() ? "ON" : "OFF";
        // Colour priority: hovering the toggle wins, then remove mode, then enabled, then
        // disabled.
        int color = sel ? -2130706433 : materialScreen.getRemoveMode() ? 1358954495 : material.isEnable() ? -1610547456 : -1593901056;

        a(buttonLeft, buttonTop, buttonRight, buttonBottom, color);
        
        // Addition binds tighter than >>, so the x passed is the toggle's midpoint; toggle edges
        // 78 and 108 give 93.
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, text, (buttonLeft + buttonRight >> 1), buttonTop + 1, -1);

        if (showTooltip) {
            text = String.format("Block id=%d", material.getBlockId());
            if (material.getSubType() != 0) {
                text = String.format("Block id=%d:%d", material.getBlockId(), material.getSubType());
            }

            int textWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(text);
            // Centres the tooltip box on the pointer with one pixel of padding each side, just
            // above the pointer: mouseX 100 and text width 40 give 79 to 121.
            int left = (mouseX - (textWidth / 2) - 1);
            int right = left + textWidth + 2;
            
            a(left, mouseY - 11, right, mouseY - 1, -1610612736);
            a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, text, mouseX, mouseY - 10, -1);
        }
    }

    /**
     * Sets the inherited h, i, f and g, then carves the row from the right: a 30-wide toggle
     * ending 2 px inside the edge, a 2 px gap, and a 9-wide colour box. For left 10 and width 100,
     * right is 110, the toggle spans 78 to 108 and the colour box 67 to 76.
     */
    void bounds(int left, int top, int width, int height) {
        super.h = left;
        super.i = top;
        super.f = width;
        super.g = height;

        this.top = top;
        this.bottom = top + height;
        this.left = left;
        this.right = left + width;

        this.colorTop = this.top;
        this.colorBottom = this.bottom;
        this.colorRight = (this.right - 2 - 30 - 2);
        this.colorLeft = (this.colorRight - 9);

        this.buttonTop = this.top;
        this.buttonBottom = this.bottom;
        this.buttonRight = (this.right - 2);
        this.buttonLeft = (this.buttonRight - 30);
    }

    private boolean buttonIn(int mouseX, int mouseY) {
        if ((mouseY >= this.buttonTop) && (mouseY < this.buttonBottom) && (mouseX >= this.buttonLeft) && (mouseX < this.buttonRight)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the click was consumed; regions are tested in order: colour box, then
     * toggle, then the rest of the row as a double-click target.
     */
    @Override
    public boolean c(ban minecraft, int mouseX, int mouseY) {

        if (material == null) {
            return false;
        }

        if (!mouseIn(mouseX, mouseY)) {
            return false;
        }

        if (colorIn(mouseX, mouseY)) {
            material.setRed((float)Math.random());
            material.setGreen((float)Math.random());
            material.setBlue((float)Math.random());

            materialScreen.updateMaterial(material);
            return true;
        }

        if (buttonIn(mouseX, mouseY)) {
            if (materialScreen.getRemoveMode()) {
                materialScreen.removeMaterial(material);
            } else {
                material.setEnable(!material.isEnable());
                materialScreen.updateMaterial(material);
            }
            
            return true;
        }

        
        // A click counts as a double click when it comes under 300,000,000 ns after the stored
        // time; only the first click of a pair is stored, so opening the editor leaves the timer
        // as it was.
        long time = System.nanoTime();
        //if double click
        if (time < this.clickTime + 300000000L) {
            minecraft.a(new EllianGuiMaterialEditorScreen(detector, materialScreen, material));
            return true;
        }
        
        else {
            this.clickTime = time;
        }
        return false;
    }

    private boolean colorIn(int mouseX, int mouseY) {
        if ((mouseY >= this.colorTop) && (mouseY < this.colorBottom) && (mouseX >= this.colorLeft) && (mouseX < this.colorRight)) {
            return true;
        }
        return false;
    }

    private boolean mouseIn(int mouseX, int mouseY) {
        if ((mouseY >= this.top) && (mouseY < this.bottom) && (mouseX >= this.left) && (mouseX < this.right)) {
            return true;
        }
        return false;
    }

    /**
     * Called on every scroll or list change; clearing name forces the label to be rebuilt with the
     * new number on the next render.
     */
    void setMaterial(int number, Material material) {
        this.number = number;
        this.material = material;
        this.name = null;
    }
}
