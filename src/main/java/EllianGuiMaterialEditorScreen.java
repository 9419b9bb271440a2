/*
 * Dialog that edits an existing Material in place or, when given null, collects the fields for a
 * new one. The constructor snapshots the material into materialBackup, fills three text fields
 * linked in a ring and three 0 to 255 sliders, and r_ lays them out. Every render copies the
 * slider values into the material, so colour edits show at once and cancel must restore the
 * snapshot with set. accept writes the fields back and calls the parent's updateMaterial, or
 * builds a new Material and calls addMaterial; both paths end by passing the parent screen to
 * mine.a.
 */
import dorvoria.DorvoRia;
import dorvoria.EllianHelpMessages;
import dorvoria.Material;

import org.lwjgl.input.Keyboard;

public class EllianGuiMaterialEditorScreen
        extends EllianGUIScreenInterface {

    private Material material;
    private Material materialBackup;
    private EllianGuiTextField nameTextField;
    private EllianGuiTextField blockId;
    private EllianGuiTextField blockIdSub;
    private EllianGuiSimpleButton okButton;
    private EllianGuiSimpleButton cancelButton;
    private DorvoRia detector;

    private EllianGuiScrollbar[] rgb;
    private EllianGuiMaterialScreen parent;

    /**
     * Returns 0 for any text Integer.parseInt rejects, including empty text, null and values
     * outside int range, so 0 also stands for no value.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Delegates to the two-argument constructor, then records the screen that accept and cancel
     * report to and return to.
     */
    public EllianGuiMaterialEditorScreen(DorvoRia detector, EllianGuiMaterialScreen parent, Material material) {
        this(detector, material);
        this.detector = detector;
        this.parent = parent;
    }

    public EllianGuiMaterialEditorScreen(DorvoRia detector, Material material) {
        this.material = material;
        this.detector = detector;
        // Built from material before any slider edits; cancel passes it to set to undo them.
        this.materialBackup = (material != null ? new Material(material) : null);

        String newMaterialName = material == null ? "" : material.getName();
        this.nameTextField = new EllianGuiTextField(newMaterialName);
        this.nameTextField.setInputType(0);
        this.nameTextField.active();

        this.blockId = new EllianGuiTextField();
        if (this.material != null) {
            this.blockId = new EllianGuiTextField(Integer.toString(this.material.getBlockId()));
        }
        this.blockId.setInputType(1);

        this.blockIdSub = new EllianGuiTextField();
        // A sub type of 0 leaves the field empty; parseInt turns the empty text back into 0 on
        // accept.
        if ((this.material != null) && (this.material.getSubType() != 0)) {
            this.blockIdSub = new EllianGuiTextField(Integer.toString(this.material.getSubType()));
        }
        this.blockIdSub.setInputType(1);

        // Links the fields into a ring in both directions: name, block id, sub id, then back to
        // name.
        this.nameTextField.setPrev(this.blockIdSub);
        this.nameTextField.setNext(this.blockId);
        this.blockId.setNext(this.blockIdSub);
        this.blockId.setPrev(this.nameTextField);
        this.blockIdSub.setNext(this.nameTextField);
        this.blockIdSub.setPrev(this.blockId);

        this.rgb = new EllianGuiScrollbar[3];
        for (int i = 0; i < 3; i++) {
            EllianGuiScrollbar vs = new EllianGuiScrollbar(0, 0, 0, 118, 10);
            vs.setMinimum(0.0F);
            vs.setMaximum(255.0F);
            vs.setVisibleAmount(0.0F);
            vs.orientation = 1;
            this.rgb[i] = vs;
        }

        // The ternary mixes float and double, so the result is cast to float before scaling; a
        // stored red of 0.5 starts the slider at 127.5, and a new material gets a random colour.
        this.rgb[0].setValue((float)(material != null ? material.getRed() : Math.random()) * 255.0F);
        this.rgb[1].setValue((float)(material != null ? material.getGreen() : Math.random()) * 255.0F);
        this.rgb[2].setValue((float)(material != null ? material.getBlue() : Math.random()) * 255.0F);
    }

    protected void a(bca button) {
        if (button == this.okButton) {
            accept();
        } else if (button == this.cancelButton) {
            cancel();
        } else if ((button instanceof EllianGUIHelpButton)) {
            this.mine.a(new EllianGuiHelpScreen(this, ((EllianGUIHelpButton)button).getHelpMessage()));
        }
    }

    protected void a(char c, int keyCode) {
        // Escape cancels and restores the backup.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            cancel();
            return;
        }

        // Enter accepts only while the block id field is active, after norm() runs on it.
        // Other keys go to the text fields.
        if ((keyCode == Keyboard.KEY_RETURN) && (EllianGuiTextField.getActive() == this.blockId)) {
            this.blockId.norm();
            accept();
            return;
        }

        // Every other key, including Enter while the name or sub id field is active, goes to
        // EllianGuiTextField.keyType.
        EllianGuiTextField.keyType(this.mine, c, keyCode);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        String title = "Ellian's Material Detector Add Material";
        int titleWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(title);
        // Addition binds before >>, so this is (width - titleWidth) / 2: width 320 and title width
        // 200 give 60 to 260, widened by 2 each side for the backing box.
        int left = this.width - titleWidth >> 1;
        int right = this.width + titleWidth >> 1;
        a(left - 2, this.height / 2 - 71, right + 2, this.height / 2 - 57, -1610612736);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, title, this.width / 2, this.height / 2 - 68, -1);

        a((this.width - 150) / 2 - 2, this.height / 2 - 50, (this.width + 150) / 2 + 2, this.height / 2 + 52, -1610612736);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Material Name", this.width >> 1, this.height / 2 - 49, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Block Id", this.width >> 1, this.height / 2 - 29, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Sub Id", this.width >> 1, this.height / 2 - 8, -1);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, "Block Color", this.width >> 1, this.height / 2 + 11, -1);

        if (this.material != null) {
            // Runs every frame, so the material changes while the sliders move, before OK is
            // pressed; this is why cancel needs materialBackup.
            this.material.setRed(this.rgb[0].getValue() / 255.0F);
            this.material.setGreen(this.rgb[1].getValue() / 255.0F);
            this.material.setBlue(this.rgb[2].getValue() / 255.0F);
        }

        // The cast truncates and the mask keeps 0 to 255; the channels are packed opaque as
        // 0xFFRRGGBB, so 255, 128, 0 gives 0xFFFF8000.
        int red = (int)this.rgb[0].getValue() & 0xFF;
        int green = (int)this.rgb[1].getValue() & 0xFF;
        int blue = (int)this.rgb[2].getValue() & 0xFF;
        int displayColor = 0xFF000000 | red << 16 | green << 8 | blue;
        // %03d pads to three digits, so 7 shows as R:007.
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("R:%03d", red), this.width / 2 - 15, this.height / 2 + 21, -2139062144);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("G:%03d", green), this.width / 2 - 15, this.height / 2 + 31, -2139062144);
        a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, String.format("B:%03d", blue), this.width / 2 - 15, this.height / 2 + 41, -2139062144);

        // Colour swatch 30 px wide, from 45 to 75 px right of centre.
        a(this.width + 90 >> 1, this.height / 2 + 20, this.width + 150 >> 1, this.height / 2 + 50, displayColor);

        super.a(mouseX, mouseY, partialTicks);
    }

    private void accept() {
        // An existing material is overwritten from every field, with unparseable ids becoming 0;
        // updateMaterial saves the list only if it still holds this material.
        if (this.material != null) {
            this.material.setName(this.nameTextField.j);
            this.material.setBlockId(parseInt(this.blockId.j));
            this.material.setSubType(parseInt(this.blockIdSub.j));
            this.material.setRed(this.rgb[0].getValue() / 255.0F);
            this.material.setGreen(this.rgb[1].getValue() / 255.0F);
            this.material.setBlue(this.rgb[2].getValue() / 255.0F);
            this.parent.updateMaterial(this.material);
        } else {
            String name = this.nameTextField.j;
            int blockid = parseInt(this.blockId.j);
            // A new material needs a name with no space and a nonzero block id; otherwise nothing
            // is added, but the dialog still returns to the parent.
            if ((name.indexOf(" ") < 0) && (blockid != 0)) {
                float r = this.rgb[0].getValue() / 255.0F;
                float g = this.rgb[1].getValue() / 255.0F;
                float b = this.rgb[2].getValue() / 255.0F;
                int subid = parseInt(this.blockIdSub.j);
                this.material = new Material(name, true, blockid, subid, r, g, b);
                this.parent.addMaterial(this.material);
            }
        }
        this.mine.a(this.parent);
    }

    @Override
    public void c() {
        // Turns key repeat back off, pairing with r_, which turns it on.
        Keyboard.enableRepeatEvents(false);
        super.c();
    }

    private void cancel() {
        if (this.material != null) {
            // Restores the snapshot into the same object, so the list entry and the rows showing
            // it keep their reference; a new material has nothing to restore.
            this.material.set(this.materialBackup);
        }
        this.mine.a(this.parent);
    }

    public void r_() {
        initialise();
        Keyboard.enableRepeatEvents(true);
        // The three sliders stack 10 px apart from height/2 + 20, in the same 150-wide column as
        // the text fields.
        for (int i = 0; i < 3; i++) {
            EllianGuiScrollbar vs = this.rgb[i];
            vs.h = (this.width - 150 >> 1);
            vs.i = (this.height / 2 + 20 + i * 10);
            this.buttons.add(vs);
        }

        this.nameTextField.setBounds(this.width - 150 >> 1, this.height / 2 - 40, 150, 9);
        this.blockId.setBounds(this.width - 150 >> 1, this.height / 2 - 20, 150, 9);
        this.blockIdSub.setBounds(this.width - 150 >> 1, this.height / 2 + 1, 150, 9);

        this.buttons.add(this.nameTextField);
        this.buttons.add(this.blockId);
        this.buttons.add(this.blockIdSub);

        // The handler matches buttons by reference, so these ids play no part.
        this.okButton = new EllianGuiSimpleButton(0, this.width / 2 - 65, this.height / 2 + 58, 60, 14, "OK");
        this.cancelButton = new EllianGuiSimpleButton(1, this.width / 2 + 5, this.height / 2 + 58, 60, 14, "Cancel");
        this.buttons.add(this.okButton);
        this.buttons.add(this.cancelButton);
        this.buttons.add(new EllianGUIHelpButton(0, this.width / 2 + 99, this.height / 2 - 70, 12, 12, "?", EllianHelpMessages.Messages.MATERIALEDITOR));
    }
}
