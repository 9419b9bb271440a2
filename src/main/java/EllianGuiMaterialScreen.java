/*
 * Shows the detector's materials nine rows at a time, with a scrollbar to move through them, plus
 * Back, Add, Remove, Cancel and help buttons. It keeps the list from detector.getMaterials(),
 * changes it through addMaterial, removeMaterial and updateMaterial, and after each change saves
 * it with saveMaterials and calls updateMaterials. updateMaterials derives the label width,
 * scrollbar range and scroll offset, then updateGui places the rows and setMaterials fills them.
 * Remove mode, set by the Remove and Cancel buttons, is read by each row to turn its toggle into a
 * delete.
 */
import dorvoria.DorvoRia;
import dorvoria.EllianHelpMessages;
import dorvoria.Material;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialScreen extends EllianGUIScreenInterface {

    private DorvoRia detector;
    private EllianGuiMaterial[] guiMaterials;
    private List<Material> mats;
    private int scroll;
    private EllianGuiScrollbar scrollbar;
    private EllianGUIScreenInterface parent;
    private EllianGuiSimpleButton backButton;
    private EllianGuiSimpleButton addButton;
    private EllianGuiSimpleButton removeButton;
    private EllianGuiSimpleButton cancelButton;
    private boolean removeMode;
    private int maxStringWidth;
    static final int LIST_SIZE = 9;
    static final int MIN_STRING_WIDTH = 64;
    static final int MAX_STRING_WIDTH = 160;
    private ConcurrentHashMap deleteObject;

    public EllianGuiMaterialScreen(EllianGUIScreenInterface parent, DorvoRia detector) {
        this.detector = detector;
        this.mats = detector.getMaterials();

        this.guiMaterials = new EllianGuiMaterial[LIST_SIZE];
        this.scrollbar = new EllianGuiScrollbar(0, 0, 0, 12, 90);

        this.parent = parent;
        // The nine rows are created once and reused; scrolling only changes which material each
        // one shows.
        for (int i = 0; i < LIST_SIZE; i++) {
            this.guiMaterials[i] = new EllianGuiMaterial(this.detector, i, this);
        }
        this.deleteObject = new ConcurrentHashMap();
    }

    /**
     * The checks are independent; Add opens the editor with no material only while remove mode is
     * off.
     */
    protected void a(bca button) {
        if (button == this.backButton) {
            this.mine.a(this.parent);
        }
        if (button == this.removeButton) {
            setRemoveMode(true);
        }
        if (button == this.cancelButton) {
            setRemoveMode(false);
        }

        if ((!this.removeMode) && (button == this.addButton)) {
            this.mine.a(new EllianGuiMaterialEditorScreen(this.detector, this, null));
        }

        if ((button instanceof EllianGUIHelpButton)) {
            this.mine.a(new EllianGuiHelpScreen(this, ((EllianGUIHelpButton)button).getHelpMessage()));
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // Moving the scrollbar scrolls the rows.
        if (this.scroll != (int)this.scrollbar.getValue()) updateMaterials();
        this.addButton.l = (this.addButton.m = !this.removeMode);

        // Panel width is 10 + SIZE + stringLength, where stringLength is maxStringWidth capped at
        // 160 plus 16: with 128 on a 320-wide screen, stringLength 144 gives 60 to 259, and the 90
        // px height fits nine 10 px rows.
        int stringLength = Math.min(MAX_STRING_WIDTH, this.maxStringWidth) + 16;

        int top = this.height - 90 >> 1;
        int bottom = this.height + 90 >> 1;

        int left = this.width - 10 - EllianGuiMaterial.SIZE - stringLength >> 1;
        int right = this.width + EllianGuiMaterial.SIZE + 10 + stringLength >> 1;

        

        a(left - 2, top - 2, right + 2, bottom + 2, -1610612736);

        String title = "Ellian's Material Detector Materials";


        int titleWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(title);
        left = this.width - titleWidth >> 1; //move header left 
        right = this.width + titleWidth >> 1; //move header right 

        a(left - 2, top - 22, right + 2, top - 8, -1610612736);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, title, this.width / 2, top - 19, -1);
        super.a(mouseX, mouseY, partialTicks);
    }

    void addMaterial(Material material) {
        // Duplicates found by contains are ignored. The scrollbar moves after updateMaterials, so
        // scroll stays stale until the next render sees the new value and calls updateMaterials
        // again.
        if (!this.mats.contains(material)) {
            this.mats.add(material);
            this.detector.saveMaterials(this.mats);
            updateMaterials();
            this.scrollbar.setValue(this.scrollbar.getMaximum());
        }
    }

    public void b() {
        Keyboard.enableRepeatEvents(false);
    }

    boolean getRemoveMode() {
        return this.removeMode;
    }

    public void r_() {
        initialise();
        // Clearing first keeps repeated calls from stacking copies of the rows and buttons.
        this.buttons.clear();
        Keyboard.enableRepeatEvents(true);
        for (EllianGuiMaterial button : this.guiMaterials) {
            this.buttons.add(button);
        }
        this.buttons.add(this.scrollbar);
        updateMaterials();

        int centre = this.width / 2;
        int middle = this.height + 90 >> 1;
        // Back, Add and Remove are 40 wide at centre -65, -20 and +25, leaving 5 px gaps.
        this.backButton = new EllianGuiSimpleButton(0, centre - 40 - 25, middle + 7, 40, 14, this.parent != null ? "Back" : "Close");
        this.buttons.add(this.backButton);
        this.addButton = new EllianGuiSimpleButton(0, centre - 20, middle + 7, 40, 14, "Add");
        this.buttons.add(this.addButton);
        this.removeButton = new EllianGuiSimpleButton(0, centre + 40 - 15, middle + 7, 40, 14, "Remove");
        this.buttons.add(this.removeButton);
        // Cancel shares Add's position; setRemoveMode gives it the opposite l and m values.
        this.cancelButton = new EllianGuiSimpleButton(0, centre - 20, middle + 7, 40, 14, "Cancel");
        this.buttons.add(this.cancelButton);
        this.buttons.add(new EllianGUIHelpButton(0, centre + 91, middle - 111, 12, 12, "?", EllianHelpMessages.Messages.MATERIALS));
        // Runs last because it needs the buttons created just above; it reapplies the current
        // mode.
        setRemoveMode(this.removeMode);
    }

    void removeMaterial(Material material) {
        // Saves only if the material was in the list, but always leaves remove mode, so each
        // Remove press allows one deletion.
        if (this.mats.remove(material)) {
            this.detector.saveMaterials(this.mats);
            updateMaterials();
        }
        setRemoveMode(false);
    }

    private void setMaterials() {
        for (int i = 0; i < LIST_SIZE; i++) {
            int index = i + this.scroll;
            // Row i shows mats[i + scroll], numbered from 1, and rows past the end get null; with
            // scroll 3, row 0 shows mats[3] labelled 4.
            this.guiMaterials[i].setMaterial(index + 1, index >= this.mats.size() ? null : this.mats.get(index));
        }
    }

    void setRemoveMode(boolean value) {
        this.backButton.m = (!value);
        this.backButton.l = this.backButton.m;
        this.addButton.m = (!value);
        this.addButton.l = this.addButton.m;
        this.removeButton.m = (!value);
        this.removeButton.l = this.removeButton.m;
        this.cancelButton.l = (this.cancelButton.m = value);
        if (this.removeMode != value) {
            this.removeMode = value;
        }
    }

    private void updateGui() {
        
        int stringLength =  Math.min(MAX_STRING_WIDTH, this.maxStringWidth)+ 16;

        // Rows start at (height - 94) / 2, stack 10 px apart with height 9 and span the label
        // width plus SIZE; the scrollbar sits 12 px in from the right edge.
        int top = this.height - 90 - 4 >> 1;

        int left = this.width - 12 - EllianGuiMaterial.SIZE - stringLength >> 1;
        int right = this.width + EllianGuiMaterial.SIZE + 12 + stringLength >> 1;

        for (int i = 0; i < LIST_SIZE; i++) {
            this.guiMaterials[i].bounds(left + 2, top + 2 + 10 * i, stringLength + EllianGuiMaterial.SIZE, 9); //string, on off then a gap
        }
        this.scrollbar.h = (right - 12);
        this.scrollbar.i = (top + 2);
    }

    void updateMaterial(Material material) {
        // Only materials still in the list are saved, so an edit to a removed material is not
        // written.
        if (this.mats.contains(material)) {
            this.detector.saveMaterials(this.mats);
            updateMaterials();
        }
    }

    private void updateMaterials() { 
        // 128 is the floor; the widest numbered label raises it, and the layout caps it at
        // MAX_STRING_WIDTH.
        this.maxStringWidth = 128; //set default string width for left hand side of the material list
        for (int i = 0, size = this.mats.size(); i < size; i++) {
            Material material = this.mats.get(i);
            this.maxStringWidth = Math.max(this.maxStringWidth, EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a((i + 1) + ") " + material.getName()));
        }
        this.scrollbar.setMinimum(0.0F);
        // The range is the list size and the visible amount is at most nine.
        this.scrollbar.setMaximum(this.mats.size());
        this.scrollbar.setVisibleAmount(Math.min(LIST_SIZE, this.mats.size()));
        // Truncates the slider value to the first visible index, which setMaterials reads.
        this.scroll = ((int)this.scrollbar.getValue());
        updateGui();
        setMaterials();
    }
}
