package jalneNix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HauptfensterTest {
	Gui g;

	@Before public void start() throws Exception { g = new Gui(); }
	@After public void ende() throws Exception { g.ende(); }

	@Test public void startZeigtKoordinatensystem() throws Exception {
		assertTrue(g.f.getTitle().matches("JJalneNix +V1.2.*"));
		BufferedImage b = g.bild();
		javax.imageio.ImageIO.write(b, "png", new java.io.File("/tmp/b.png"));
		assertEquals(720, b.getWidth());
		assertTrue(g.farbe(b, 8, 0, 0, 2, Color.BLACK));   // Achsen
		assertTrue(g.farbe(b, 0, 8, 0, 2, Color.BLACK));
		assertTrue(g.farbe(b, 0, 0, 8, 2, Color.BLACK));
	}

	@Test public void grafikInsClipboard() throws Exception {
		BufferedImage b = g.bild();
		Gui.klickSpaeter(g.knopf("Grafik ins Clipboard"));
		assertEquals("Bild im Clipboard", Gui.meldung());
		Image bild = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		int[] r = Gui.raender(b);   // gezeichneter Teil plus 2 Pixel Rand
		assertEquals(r[2] - r[0] + 5, bild.getWidth(null));
		assertEquals(r[3] - r[1] + 5, bild.getHeight(null));
		BufferedImage k = (BufferedImage) bild;
		for (int x = 0; x < k.getWidth(); x++)
			for (int y = 0; y < k.getHeight(); y++)
				assertEquals(b.getRGB(x + r[0] - 2, y + r[1] - 2), k.getRGB(x, y));
	}

	@Test public void systemboxMitNurPositiv() throws Exception {
		assertFalse(g.farbe(g.bild(), 8, 4, 8, 2, Color.LIGHT_GRAY));
		g.klick(g.knopf("mit Box"));
		assertTrue(g.farbe(g.bild(), 8, 4, 8, 2, Color.LIGHT_GRAY));   // sofort auf dem Bildschirm
		assertFalse(g.farbe(g.bild(), -6, 4, 8, 2, Color.LIGHT_GRAY));
		g.klick(g.knopf("nur positiv"));
		assertTrue(g.farbe(g.bild(), -6, 8, 8, 2, Color.LIGHT_GRAY));
	}
}
