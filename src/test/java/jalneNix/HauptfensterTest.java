/*
 * Drives the main window end to end through the Gui helper. Each test starts a fresh program in
 * the Before method and disposes every window in the After method. Buttons are found by label or
 * tooltip prefix, or by their position in a titled panel. The tests then check fields of
 * JalneNixGui, the Info text, dialogs and screen captures of the 3D panel. Pixel checks map 3D
 * points to panel pixels with Gui.pix and accept anti-aliased shades, so a shifted panel offset or
 * a changed projection moves every expected position.
 */
package jalneNix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 1 bis 13: das Hauptfenster. */
public class HauptfensterTest {
	Gui g;

	/**
	 * The Gui constructor disposes leftover windows before calling main, so no frame from an
	 * earlier test is found in place of the new one.
	 */
	@Before public void start() throws Exception { g = new Gui(); }
	@After public void ende() throws Exception { Gui.ende(); }

	@Test public void startZeigtKoordinatensystem() throws Exception {
		// matches() must cover the whole title: "JJalneNix", one or more spaces, then "V1.2",
		// followed by anything.
		assertTrue(g.f.getTitle().matches("JJalneNix +V1.2.*"));
		BufferedImage b = g.bild();
		// The capture has the panel's on-screen size, so these checks also pin the panel's layout
		// size to 720 by 720.
		assertEquals(720, b.getWidth());
		assertEquals(720, b.getHeight());
		// farbe searches 2 pixels around the projected point, so arrow tips at 9 and ticks at 8
		// are hit even when rounding is off by one pixel.
		for (double[] p : new double[][] { { 9, 0, 0 }, { 0, 9, 0 }, { 0, 0, 9 }, { 8, 0, 0 }, { 0, 0, 8 } })
			assertTrue(g.farbe(b, p[0], p[1], p[2], Color.BLACK));   // Pfeilspitzen, Teilstriche
		// Colours are compared by their direction away from white, so pale anti-aliased plane
		// pixels still count.
		assertTrue(g.farbe(b, 4.5, 4.5, 0, new Color(0x87CEFA)));    // Exy
		assertTrue(g.farbe(b, 4.5, 0, 4.5, new Color(0xFFB6C1)));    // Exz
		assertTrue(g.farbe(b, 0, 4.5, 4.5, new Color(0xFFD700)));    // Eyz
		assertFalse(g.farbe(b, 0, 0, -3, Color.BLACK));              // nur positiv
	}

	@Test public void darstellungWechseltProjektion() throws Exception {
		// Modes are visited as 3, 2, 1, because toggle index m sets modus3D to m + 1. The value
		// alt is the arrow tip under the mode in force before the click, and a radius of 1 asserts
		// that the tip really moved.
		for (int m = 2; m >= 0; m--) {
			int[] alt = g.pix(9, 0, 0);
			g.klick(g.in("3D-Darstellung", JToggleButton.class, m));
			assertEquals(m + 1, g.f.modus3D);
			BufferedImage b = g.bild();
			assertTrue(g.farbe(b, 9, 0, 0, Color.BLACK));
			assertTrue(g.farbe(b, 0, 9, 0, Color.BLACK));
			assertFalse(Gui.farbeUm(b, alt[0], alt[1], 1, Color.BLACK));
		}
	}

	@Test public void systemboxFolgtNurPositiv() throws Exception {
		assertFalse(g.farbe(g.bild(), 8, 4, 8, Color.LIGHT_GRAY));
		// knopf matches a prefix of the text or the tooltip, so a longer label beginning with "mit
		// Box" is also found.
		g.klick(g.knopf("mit Box"));
		BufferedImage b = g.bild();   // sofort auf dem Bildschirm
		assertTrue(g.farbe(b, 8, 4, 8, Color.LIGHT_GRAY));
		// While only the positive part is shown, the box stops at x = 0, so x = -6 stays free.
		assertFalse(g.farbe(b, -6, 4, 8, Color.LIGHT_GRAY));
		// This click turns off the positive-only default seen in the start test, and the box then
		// spreads into negative x.
		g.klick(g.knopf("nur positiv"));
		assertTrue(g.farbe(g.bild(), -6, 4, 8, Color.LIGHT_GRAY));
	}

	@Test public void systemgroesse() throws Exception {
		// "3:4" sets the axes to -4.5 .. 6, so the z arrow still reaches 7 on screen but no longer
		// 9.
		g.klick(g.knopf("3:4"));
		assertEquals(-4.5, g.f.achsStart, 0);
		assertEquals(6, g.f.achsEnde, 0);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 0, 0, 7, Color.BLACK));
		assertFalse(g.farbe(b, 0, 0, 9, Color.BLACK));
		g.klick(g.knopf("1:2"));
		// The two size buttons exclude each other in both directions, checked after each click.
		assertFalse(g.knopf("3:4").isSelected());
		assertEquals(-3, g.f.achsStart, 0);
		assertTrue(g.farbe(g.bild(), 0, 0, 5, Color.BLACK));
		g.klick(g.knopf("3:4"));
		assertFalse(g.knopf("1:2").isSelected());
	}

	@Test public void achsen() throws Exception {
		// dunkel counts pixels whose red channel is below 100, which covers black and grey lines.
		// Thick axes must raise that count by more than 10 percent.
		int duenn = dunkel(g.bild());
		g.klick(g.knopf("Achsen dick"));
		assertTrue(dunkel(g.bild()) > duenn * 1.1);
		assertFalse(g.farbe(g.bild(), -3.5, 6.5, 0, new Color(0x87CEFA)));
		// With the negative half shown, the negative z half-axis appears in grey and Exy reaches
		// into negative x.
		g.klick(g.knopf("nur positiv"));
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 0, 0, -5.5, Color.GRAY));   // negative Halbachse
		assertTrue(g.farbe(b, -3.5, 6.5, 0, new Color(0x87CEFA)));   // Exy im Negativen
		// "keine Achsen" removes the arrow tip at z = 9 that the start test found black.
		g.klick(g.knopf("keine Achsen"));
		assertFalse(g.farbe(g.bild(), 0, 0, 9, Color.BLACK));
	}

	static int dunkel(BufferedImage b) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (new Color(b.getRGB(x, y)).getRed() < 100) n++;
		return n;
	}

	@Test public void koordinatenebenen() throws Exception {
		// The Exy box toggles only its own plane, and Exz keeps its colour.
		g.klick(g.knopf("Exy"));
		BufferedImage b = g.bild();
		assertFalse(g.farbe(b, 4.5, 4.5, 0, new Color(0x87CEFA)));
		assertTrue(g.farbe(b, 4.5, 0, 4.5, new Color(0xFFB6C1)));
		// The first JButton of the Koordinatenebenen panel clears the remaining plane boxes and
		// their drawings.
		g.klick(g.in("Koordinatenebenen", JButton.class, 0));
		assertFalse(g.knopf("Exz").isSelected() || g.knopf("Eyz").isSelected());
		b = g.bild();
		assertFalse(g.farbe(b, 4.5, 0, 4.5, new Color(0xFFB6C1)));
		assertFalse(g.farbe(b, 0, 4.5, 4.5, new Color(0xFFD700)));
	}

	@Test public void parallelebenen() throws Exception {
		g.klick(g.in("Koordinatenebenen", JButton.class, 0));
		MeinDoubleTextFeld z = g.f.tfzParallelEb;
		// The field's bounds must lie wholly inside its parent; a layout that clips it fails here.
		assertTrue(Gui.edt(() -> new Rectangle(z.getParent().getSize()).contains(z.getBounds())));   // sichtbar
		g.klick(g.knopf("x ="));
		g.klick(g.knopf("y ="));
		g.klick(g.knopf("z ="));
		BufferedImage b = g.bild();
		// Each parallel plane has its own colour: red for "x =", green for "y =", blue for "z =".
		assertTrue(g.farbe(b, 4.5, 8, 4, Color.RED));
		assertTrue(g.farbe(b, 8, 6, 4, Color.GREEN));
		assertTrue(g.farbe(b, 8, 4, 7.5, Color.BLUE));
		Gui.tippe(z, "2", g.f.tfxParallelEb);   // neu gezeichnet beim Fokusverlust
		b = g.bild();
		assertTrue(g.farbe(b, 8, 4, 2, Color.BLUE));
		assertFalse(g.farbe(b, 8, 4, 7.5, Color.BLUE));
	}

	@Test public void systemDrehen() throws Exception {
		AbstractButton links = g.knopf("Drehung nach links"), rechts = g.knopf("Drehung nach rechts");
		g.klick(g.knopf("xAchse"));
		g.klick(g.knopf("zAchse"));
		g.klick(rechts);
		g.klick(links);
		g.klick(links);
		// One right click and two left clicks leave one net left step, so these asserts fix a step
		// of 5 degrees and a negative sign for left turns. The zAchse label shows one decimal with
		// either decimal mark.
		assertEquals(-5, g.f.xAlfa, 0);
		assertEquals(0, g.f.yAlfa, 0);
		assertTrue(g.knopf("zAchse").getText().matches("zAchse = -5[.,]0°"));
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 0, 0, 9, Color.BLACK));   // pix() dreht wie P3Dzu2D
		assertTrue(g.farbe(b, 9, 0, 0, Color.BLACK));
		Gui.tippe(g.in("System drehen", MeinDoubleTextFeld.class, 0), "200", g.f.tfxParallelEb);
		g.klick(links);
		g.klick(links);
		// With step 200 the angle goes -5 - 200 - 200 = -405, and one turn of 360 brings it to
		// -45.
		assertEquals(-45, g.f.xAlfa, 1e-9);   // -405 bleibt in -360..360
		g.klick(g.knopf("Reset"));
		assertEquals(0, g.f.xAlfa + g.f.zAlfa, 0);
		// After Reset the label shows "0°" with no decimals.
		assertEquals("xAchse = 0°", g.knopf("xAchse").getText());
		assertTrue(g.farbe(g.bild(), 9, 0, 0, Color.BLACK));
	}

	@Test public void objekteOeffnetDateneingabe() throws Exception {
		g.klick(g.in("Objekte", JButton.class, 0));
		assertTrue(Gui.edt(() -> g.daten.datenFrame.isShowing()));
		assertEquals("DatenEingabe3D", g.daten.datenFrame.getTitle());
	}

	@Test public void grafikInsClipboard() throws Exception {
		BufferedImage b = g.bild();
		// The button opens a modal message, so the click is queued with invokeLater. A blocking
		// edt call would not return until the dialog closed, and Gui.meldung closes it.
		Gui.klickSpaeter(g.knopf("Grafik ins Clipboard"));
		assertEquals("Bild im Clipboard", Gui.meldung());
		pruefeAusschnitt(b, Gui.zwischenablage());
	}

	/** Der gezeichnete Teil plus 2 Pixel Rand, Pixel für Pixel. */
	static void pruefeAusschnitt(BufferedImage b, BufferedImage k) {
		// The crop is the bounding box of non-white pixels plus 2 on each side, so its width is
		// xMax - xMin + 1 + 4. For example, xMin 100 and xMax 600 give 505, and clip pixel (0, 0)
		// is screen pixel (98, yMin - 2).
		int[] r = Gui.raender(b);
		assertEquals(r[2] - r[0] + 5, k.getWidth());
		assertEquals(r[3] - r[1] + 5, k.getHeight());
		for (int x = 0; x < k.getWidth(); x++)
			for (int y = 0; y < k.getHeight(); y++)
				assertEquals(b.getRGB(x + r[0] - 2, y + r[1] - 2), k.getRGB(x, y));
	}

	@Test public void grafikAbspeichern() throws Exception {
		// A fresh directory lets the cancel check count its files.
		File dir = Files.createTempDirectory("jalne").toFile();
		BufferedImage b = g.bild();
		// The name "bild" is given without extension; the read-back of "bild.png" shows that the
		// program appends ".png".
		FileDialog d = speichern(dir, "bild");
		assertEquals("Bild gespeichert", Gui.meldung());
		File png = new File(d.getDirectory(), "bild.png");   // der Dialog kann das Verzeichnis selbst wählen
		pruefeAusschnitt(b, ImageIO.read(png));
		assertTrue(png.delete());
		// A null file name makes the dialog return like a cancel. After 500 ms nothing may be
		// written and only the main frame may still show.
		speichern(dir, null);   // abgebrochen
		Thread.sleep(500);
		assertEquals(0, dir.list().length);
		assertFalse(Gui.edt(() -> { for (Window w : Window.getWindows()) if (w.isShowing() && w != g.f) return true; return false; }));
	}

	FileDialog speichern(File dir, String datei) throws Exception {
		// klickSpaeter is used because FileDialog is modal and would block a synchronous click.
		Gui.klickSpaeter(g.knopf("Grafik abspeichern"));
		FileDialog d = Gui.warte(() -> {
			for (Window w : Window.getWindows()) if (w instanceof FileDialog && w.isShowing()) return (FileDialog) w;
			return null;
		});
		// The pause lets the dialog finish opening before its fields are set. setVisible(false)
		// then ends the modal show, so the program reads the directory and file set here.
		Thread.sleep(300);
		Gui.edt(() -> { d.setDirectory(dir.getPath() + "/"); d.setFile(datei); d.setVisible(false); });
		return d;
	}

	@Test public void hilfe() throws Exception {
		// Index 2 selects the third JButton inside the panel titled Hilfe.
		JButton hilfe = g.in("Hilfe", JButton.class, 2);
		// Der Text ist ausgelegt, sobald das Fenster erscheint, nicht erst nach einer Größenänderung.
		assertTrue(Gui.edt(() -> { hilfe.doClick(); return HilfeJalneNix.taHelp.getParent().getWidth() > 0; }));
		assertTrue(Gui.edt(() -> HilfeJalneNix.taHelp.isShowing()));
		assertTrue(HilfeJalneNix.taHelp.getText().startsWith("Das Programm erstellt 3DPlots"));
		JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, HilfeJalneNix.taHelp);
		// The title is on the viewport border of the enclosing JScrollPane, not on the text area
		// itself.
		assertTrue(((TitledBorder) sp.getViewportBorder()).getTitle().contains("Kurzanleitung"));
	}
}
