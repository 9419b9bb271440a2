/*
 * Builds and draws the options screen for a DorvoRia detector. It shows one EllianGuiOptionButton
 * per EnumOption value, stacked in a centred column with an EllianGUIHelpButton beside each, and
 * below them Exit, Materials, Keys and Information buttons. r_ lays the buttons out in two passes:
 * rows first, then horizontal positions once the column width is known. The click handler either
 * writes the clicked option's value into the detector and saves at once, or passes a new material,
 * key-config or help screen to mine.a. The draw method paints its panels from the edges r_
 * computes, so r_ must run before drawing.
 */
import dorvoria.DorvoRia;
import dorvoria.EllianHelpMessages;
import dorvoria.EnumOption;

import java.util.ArrayList;

public class EllianGuiOptionScreen extends EllianGUIScreenInterface
{
    public static final int minimapMenu = 0;
    /**
     * Only the first entry is used, as the heading drawn above the option column.
     */
    private static final String[] TITLE_STRING = { "Corwen's Material Detector Options", "Corwen's Material Detector Materials" };
    private DorvoRia detector;
    private int centerX;
    /**
     * Column edges are set by r_ and read when drawing; left and right stay zero until r_ reaches
     * its column-width step.
     */
    private int top;
    private int left;
    private int right;
    private int bottom;
    private EllianGuiSimpleButton exitMenu;
    private EllianGuiSimpleButton material;
    private EllianGuiSimpleButton keyconfig;
    /**
     * Parallel lists: index i of each holds the buttons for the i-th EnumOption value, so the
     * second layout pass can pair them.
     */
    private ArrayList<EllianGuiOptionButton> optionList;
    private ArrayList<EllianGUIHelpButton> helpList;

    public EllianGuiOptionScreen(DorvoRia detector)
    {
        this.optionList = new ArrayList();
        this.helpList = new ArrayList();
        this.detector = detector;
    }

    protected void a(final bca button)
    {
        if (button instanceof EllianGuiOptionButton) {
            final EllianGuiOptionButton optionButton = (EllianGuiOptionButton)button;
            // The value is stored and saved on every click, so there is no separate apply step.
            this.detector.setOption(optionButton.getOption(), optionButton.getValue());
            this.detector.saveOptions();
        }
        if (button instanceof EllianGuiSimpleButton) {
            if (button == this.exitMenu) {
                this.mine.a(null);
            }
            if (button == this.material) {
                // Each sub-screen is built with this screen as its first argument.
                this.mine.a(new EllianGuiMaterialScreen(this, this.detector));
            }
            if (button == this.keyconfig) {
                this.mine.a(new EllianGuiKeyConfigScreen(this, this.detector));
            }
        }
        if (button instanceof EllianGUIHelpButton) {
            this.mine.a(new EllianGuiHelpScreen(this, ((EllianGUIHelpButton)button).getHelpMessage()));
        }
    }

    @Override
    public void a(final int mouseX, final int mouseY, final float partialTicks) {
        String title = EllianGuiOptionScreen.TITLE_STRING[0];
        int titleWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(title);
        // Shift binds looser than minus, so this is (width - titleWidth) / 2; e.g. width 320 and
        // titleWidth 200 give 60 and 260.
        int optionLeft = this.width - titleWidth >> 1;
        int optionRight = this.width + titleWidth >> 1;
        this.a(optionLeft - 2, this.top - 22, optionRight + 2, this.top - 8, -1610612736);
        this.a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, title, this.centerX, this.top - 19, -1);
        // The backing panel spans the option column with a 2-pixel margin, using the edges
        // computed in r_.
        this.a(this.left - 2, this.top - 2, this.right + 2, this.bottom + 1, -1610612736);
        // Called last, so whatever super.a draws comes after both panels.
        super.a(mouseX, mouseY, partialTicks);
    }

    public void r_() {
    	initialise();
    	// Clearing both lists and buttons lets r_ run again without leaving duplicate buttons.
    	this.optionList.clear();
    	this.helpList.clear();
        this.centerX = this.width / 2;
        this.buttons.clear();
        EllianGUIFontRenderer.ELLIANGUIFONTRENDERER = this.q;
        final int nbOptions = EnumOption.values().length;
        // Rows are 10 high and centred vertically; e.g. height 240 with 8 options gives top 80 and
        // bottom 160.
        this.top = this.height - nbOptions * 10 >> 1;
        this.bottom = this.height + nbOptions * 10 >> 1;
        for (int i = 0; i < nbOptions; ++i) {
            final EnumOption enumoption = EnumOption.values()[i];
            final EllianGuiOptionButton optionButton = new EllianGuiOptionButton(this.detector, enumoption);
            optionButton.setValue(this.detector.getOption(enumoption));
            optionButton.i = this.top + i * 10;
            this.buttons.add(optionButton);
            this.optionList.add(optionButton);
            // Ids start at 10, clear of the 0 to 3 used by the bottom buttons.
            final EllianGUIHelpButton guiHelpButton = new EllianGUIHelpButton(10 + i, this.right + 2, this.top - 1 + i * 10, 12, 12, enumoption);
            this.buttons.add(guiHelpButton);
            this.helpList.add(guiHelpButton);
        }
        // The column is centred on the screen; e.g. width 320 and a button width of 150 give left
        // 85 and right 235.
        this.left = this.width - EllianGuiOptionButton.getWidth() >> 1;
        this.right = this.width + EllianGuiOptionButton.getWidth() >> 1;
        // Column edges are only known now, so place the option and help buttons horizontally
        for (int i = 0; i < nbOptions; ++i) {
            final EllianGuiOptionButton optionButton = this.optionList.get(i);
            optionButton.h = this.left;
            final EllianGUIHelpButton guiHelpButton = this.helpList.get(i);
            guiHelpButton.h = this.right + 2;
        }
        // Three 60-wide buttons at centerX-95, -30 and +35 leave 5-pixel gaps, forming a 190-wide
        // row centred on centerX.
        this.exitMenu = new EllianGuiSimpleButton(0, this.centerX - 95, this.bottom + 7, 60, 14, "Exit");
        this.buttons.add(this.exitMenu);
        this.material = new EllianGuiSimpleButton(1, this.centerX - 30, this.bottom + 7, 60, 14, "Materials");
        this.buttons.add(this.material);
        this.keyconfig = new EllianGuiSimpleButton(2, this.centerX + 35, this.bottom + 7, 60, 14, "Keys");
        this.buttons.add(this.keyconfig);
        // This button is not kept in a field; clicks on it still open the help screen, here with
        // the GLOBAL message.
        this.buttons.add(new EllianGUIHelpButton(3, this.centerX - 30, this.bottom + 25, 60, 14, "Information", EllianHelpMessages.Messages.GLOBAL));
    }
}
