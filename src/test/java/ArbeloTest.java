import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import processing.core.PApplet;

// One sketch for all tests, in name order: the first looks at the first frame.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArbeloTest {

  static Arbelo sketch = new Arbelo();

  @BeforeClass
  public static void start() throws Exception {
    // Creating the first MouseEvent while the window is open can deadlock AWT, so make one now.
    new MouseEvent(sketch, MOUSE_MOVED, 0, 0, 0, 0, 0, false);
    PApplet.runSketch(new String[] { "Arbelo" }, sketch);
    until(0, 0, () -> sketch.frameCount > 0);
  }

  // Sends the mouse event (none for id 0) until the condition holds; a redraw asked for
  // while a frame is being drawn can be lost, so the event is sent again.
  static void until(int id, int x, BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      if (id != 0) {
        int mask = id == MOUSE_MOVED ? 0 : BUTTON1_DOWN_MASK;
        sketch.dispatchEvent(new MouseEvent(sketch, id, System.currentTimeMillis(), mask, x, 150, 1, false, BUTTON1));
      }
      Thread.sleep(50);
      if (condition.getAsBoolean()) return;
      assertTrue("timed out", System.currentTimeMillis() < end);
    }
  }

  static boolean is(int x, int y, int rgb) {
    return (sketch.get(x, y) & 0xFFFFFF) == rgb;
  }

  static boolean blueNear(int x) {
    for (int dx = -6; dx <= 6; dx++)
      for (int y = (int) sketch.Dy - 22; y < sketch.Dy - 8; y++)
        if ((sketch.get(x + dx, y) & 0xC0C0C0) == 0xC0) return true;
    return false;
  }

  @Test
  public void aStartDrawsTheFirstFrameWithCAtA() {
    assertEquals(500, sketch.width);
    assertEquals(300, sketch.height);
    // Before any mouse event C stands at A (x=40), so the semicircle on CB covers the big one.
    assertEquals(40, sketch.Cx, 0);
    assertTrue(is(250, 100, 0xFFFFFF));
  }

  @Test
  public void bMovingTheMouseMovesCAndD() throws Exception {
    // The band of the big semicircle is black, the semicircles on AC and CB are cut out in white.
    until(MOUSE_MOVED, 330, () -> sketch.Dx == 330 && is(250, 100, 0) && is(185, 200, 0xFFFFFF) && is(395, 250, 0xFFFFFF));
    assertEquals(210, PApplet.dist(250, 270, sketch.Dx, sketch.Dy), 0.01);
    until(MOUSE_MOVED, 10, () -> sketch.Cx == 40);
    until(MOUSE_MOVED, 490, () -> sketch.Cx == 460);
  }

  @Test
  public void cPressingShowsTheConstructionAndDLabelSide() throws Exception {
    // The translucent green circle on CD tints the black band; the blue point D, its label right of D.
    until(MOUSE_PRESSED, 330, () -> sketch.Cx == 330 && is(300, 110, 0x003200) && is(330, (int) sketch.Dy, 0x0000FF)
        && blueNear(350) && !blueNear(310));
    until(MOUSE_DRAGGED, 170, () -> sketch.Cx == 170 && blueNear(150) && !blueNear(190));
  }
}
