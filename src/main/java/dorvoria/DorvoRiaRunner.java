/*
 * Runs the detector once per game tick. It decides when the map must be recalculated, either on a
 * worker thread or inline, and turns key presses into zoom, material, menu and direction changes.
 * It shows a short status message and draws the overlay through the renderer, then restores GL
 * state. Key actions save the configuration and force a recalculation on the next tick.
 */
package dorvoria;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class DorvoRiaRunner implements Runnable {

    private DorvoRia detector = null;

    /**
     * False while a menu screen is open; OnTickInGame sets it again on every tick.
     */
    private boolean enabled = true;
    /**
     * Status text shown for about 200 ticks after a key action, then cleared.
     */
    private String error = "";
    /**
     * Cooldown in ticks after a key action. While it is above 0, the Set* methods return at once.
     */
    private int fudge = 0;
    private boolean isPressed = false;
    /**
     * Ticks between forced recalculations. Key actions set timer past this value so the next tick
     * forces one.
     */
    private int refreshTimer = 20000;
    private int timer = 0;
    private int ztimer = 0;
    /**
     * When false, no worker thread is started and calcMap runs on the tick thread.
     */
    private boolean threading = true;
    private boolean active = false;

    public Thread runner;

    /**
     * Loads block colours, then materials, then the saved current configuration into the new
     * detector. Any exception is printed rather than thrown.
     */
    public DorvoRiaRunner() {
        try {
            detector = new DorvoRia();
            DorvoRiaConfiguration.loadBlockColors(detector);
            DorvoRiaConfiguration.loadMaterials(detector);
            DorvoRiaConfiguration.loadCurrentConf(detector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean OnTickInGame() {
        if (runner == null && threading) {
            runner = new Thread(this, "DorvoRiaRunner");
            runner.setPriority(Thread.NORM_PRIORITY);
            runner.start();
        }
        timer++;
        if (enabled
            && !detector.isHidden()
            && (detector.hasPlayerMoved()
                || (timer > refreshTimer)
                || (detector.isVertical() && detector.isDirectionChanged()))) {
            timer = 0;
            if (threading) {
                try {
                    // notify needs runner's monitor, hence the synchronized block around it.
                    synchronized (runner) {
                        runner.notify();
                    }
                } catch (Exception e) {
                    // Nothing to do :)
                }
            } else {
                calcMap();
            }
        }
        // Only the first held key in the order zoom, material, menu, direction acts. isPressed
        // then blocks further actions until all four keys are released.
        if (!isMenuShowing()) {
            if (Keyboard.isKeyDown(DorvoRia.KEY_ZOOM.getKeyIndex())) {
                if (!isPressed) {
                    SetZoom();
                    isPressed = true;
                }
            } else if (Keyboard.isKeyDown(DorvoRia.KEY_MATERIAL
                    .getKeyIndex())) {
                if (!isPressed) {
                    SetMaterial();
                    isPressed = true;
                }
            } else if (Keyboard.isKeyDown(DorvoRia.KEY_MENU.getKeyIndex())) {
                if (!isPressed) {
                    DorvoRia2MinecraftProxy.displayOptionScreen(this.detector);
                    isPressed = true;
                }
            } else if (Keyboard.isKeyDown(DorvoRia.KEY_DIRECTION.getKeyIndex())) {
                if (!isPressed) {
                    SetDirection();
                    isPressed = true;
                }
            } else {
                isPressed = false;
            }
        }
        // This is set after the refresh check above, so that check used the previous tick's value.
        if (isMenuShowing()) {
            enabled = false;
        } else {
            enabled = true;
        }
        // A new message starts a 200-tick countdown. The text is cleared on the tick the countdown
        // reaches 0, so it shows for about 200 ticks.
        if (!error.equals("") && ztimer == 0) {
            ztimer = 200;
        }
        if (ztimer > 0) {
            ztimer--;
        }
        if (fudge > 0) {
            fudge--;
        }
        if (ztimer == 0 && !error.equals("")) {
            error = "";
        }
        // Window size and heading are refreshed first, so the renderer draws with this tick's
        // values.
        if (enabled && !detector.isHidden()) {
            DorvoRiaRenderer.getInstance().refreshWindowSize();
            detector.refreshDirection();
            renderMap();
            if (ztimer > 0) {
                DorvoRia2MinecraftProxy.write(error, 20, 20, 0xFFFFFF);
            }
            // Puts back the depth mask, blend, depth test and colour that renderMap changed.
            GL11.glDepthMask(true);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        return true;
    }

    private void calcMap() {
        DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
    }

    private boolean isMenuShowing() {
        if (DorvoRia2MinecraftProxy.getMenu() != null) {
            return true;
        }
        return false;
    }

    private void renderMap() {
        DorvoRiaRenderer.getInstance().renderMap(detector);
    }

    private void SetDirection() {
        if (fudge > 0) {
            return;
        }
        if(detector.isVertical()) {
            detector.setVertical(false);
            error = "Detection direction: Horizontal";
        } else {
            detector.setVertical(true);
            error = "Detection direction: Vertical";
        }
        // Pushes timer past refreshTimer, so the next tick recalculates with the new setting.
        timer = refreshTimer + 1;
        DorvoRiaConfiguration.writeCurrentConf(detector);
        fudge = 20;
    }

    private void SetMaterial() {
        if (fudge > 0) {
            return;
        }
        this.detector.changeMaterial();
        error = "Material: " + this.detector.getCurrentMaterialName();
        timer = refreshTimer + 1;
        DorvoRiaConfiguration.writeCurrentConf(detector);
        fudge = 20;
    }

    private void SetZoom() {
        if (fudge > 0) {
            return;
        }
        // Cycles 0 to 2, 2 to 1, then 1 back to 0. The messages match the renderer's 1x, 2x and 4x
        // labels.
        if (this.detector.getZoom() == 0) {
            this.detector.setZoom(2);
            error = "Zoom Level: (1.0x)";
        } else if (this.detector.getZoom() == 2) {
            this.detector.setZoom(1);
            error = "Zoom Level: (2.0x)";
        } else if (this.detector.getZoom() == 1) {
            this.detector.setZoom(0);
            error = "Zoom Level: (4.0x)";
        }
        timer = refreshTimer + 1;
        DorvoRiaConfiguration.writeCurrentConf(detector);
        fudge = 20;
    }

    @Override
    public void run() {
        while (true) {
            if (!threading) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception exc) {
                    //Nothing to do :)
                }
                try {
                    runner.wait(0L);
                } catch (Exception e) {
                    // Nothing to do :)
                }
                continue;
            } else if (enabled && !detector.isHidden()) {
                active = true;
                while (DorvoRia2MinecraftProxy.playerExists() && active) {
                    try {
                        // The calculator's lock keeps this calculation from overlapping others
                        // that hold the same lock.
                        synchronized (DorvoRiaCalculator.getInstance().lock) {
                            calcMap();
                        }
                    } catch (Exception ie) {
                        // Nothing to do :)
                    }
                    // Clearing active ends the inner loop after one pass, so each pass runs at
                    // most one calculation.
                    active = false;
                }
            }
            try {
                Thread.sleep(20L);
            } catch (Exception e) {
                // Nothing to do :)
            }
            try {
                runner.wait(0L);
            } catch (Exception e) {
                // Nothing to do :)
            }
        }
    }

}
