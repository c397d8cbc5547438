/*
 * Unit checks, without the window, of the geometry and drawing rules the GUI tests rely on. These
 * are the VektUtils functions (imported statically), P3Dzu2D projection and rotation, Punkt3D
 * formatting and approximate equality, and KoSyst3D drawing into an off-screen image. Expected
 * values are small hand-computed cases, each traceable from its inputs. Drawing tests create
 * KoSyst3D on the event thread and copy its buffer with paintComponent, as the panel does on
 * screen.
 */
package jalneNix;

import static jalneNix.VektUtils.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Die Regeln, auf denen die Jobs ruhen: VektUtils, P3Dzu2D, Punkt3D, KoSyst3D. */
public class RegelnTest {

	static Punkt3D p(double x, double y, double z) { return new Punkt3D(x, y, z); }

	static void gleich(Punkt3D erwartet, Punkt3D p) {
		// Comparing 9-decimal strings hides floating-point rounding far below 1e-9.
		assertEquals(erwartet.zuFormatString(9), p.zuFormatString(9));
	}

	@Test public void produkteUndWinkel() {
		gleich(p(0, 0, 1), vektorProd(p(1, 0, 0), p(0, 1, 0)));
		gleich(p(0, 0, -1), vektorProd(p(0, 1, 0), p(1, 0, 0)));
		// 1·4 + 2·5 + 3·6 = 32.
		assertEquals(32, skalarProd(p(1, 2, 3), p(4, 5, 6)), 0);
		assertEquals(1, det3(p(1, 0, 0), p(0, 1, 0), p(0, 0, 1)), 0);
		assertEquals(-1, det3(p(0, 1, 0), p(1, 0, 0), p(0, 0, 1)), 0);
		assertEquals(Math.PI / 2, winkel(p(2, 0, 0), p(0, 0, 3)), 1e-12);
		// acos near -1 loses precision, hence the wider 1e-7 tolerance.
		assertEquals(Math.PI, winkel(p(1, 1, 0), p(-2, -2, 0)), 1e-7);
		// Angles are in degrees, at the first, second and third point. The sides are a = |BC| =
		// √2, b = |AC| = 1 and c = |AB| = 1.
		gleich(p(90, 45, 45), dreiecksWinkel(p(0, 0, 0), p(1, 0, 0), p(0, 1, 0)));
		gleich(p(Math.sqrt(2), 1, 1), dreiecksSeiten(p(0, 0, 0), p(1, 0, 0), p(0, 1, 0)));
	}

	@Test public void lageVonPunkten() {
		assertTrue(aufLinie(p(0, 0, 0), p(1, 2, 3), p(-2, -4, -6)));
		assertFalse(aufLinie(p(0, 0, 0), p(1, 2, 3), p(1, 2, 3.001)));
		// The plane is x + y + z = 1: (-1,1,1) sums to 1, while the origin sums to 0.
		assertTrue(aufEbene(p(1, 0, 0), p(0, 1, 0), p(0, 0, 1), p(-1, 1, 1)));
		assertFalse(aufEbene(p(1, 0, 0), p(0, 1, 0), p(0, 0, 1), p(0, 0, 0)));
		// 0.1 + 0.2 exceeds 0.3 by about 5.6e-17 and is accepted, but 1e-14 is not, so the
		// tolerance lies between the two.
		assertTrue(p(0.1 + 0.2, 0, 0).equalsApprox(p(0.3, 0, 0)));   // Rundungsfehler
		assertFalse(p(0.3, 0, 0).equalsApprox(p(0.3 + 1e-14, 0, 0)));
	}

	@Test public void flaechenUndVolumen() {
		assertEquals(6, A_Parallelogramm(p(0, 0, 0), p(2, 0, 0), p(2, 3, 0)), 1e-12);
		assertEquals(3, A_Dreieck(p(0, 0, 0), p(2, 0, 0), p(2, 3, 0)), 1e-12);
		// Shoelace: (0 + 4 + 6 + 0)/2 = 5.
		assertEquals(5, A_Viereck(p(0, 0, 0), p(2, 0, 0), p(3, 2, 0), p(0, 2, 0)), 1e-12);
		// The determinant is -24, because the third edge points down; the expected 24 shows the
		// volume is taken as an absolute value.
		assertEquals(24, V_Spat(p(0, 0, 0), p(2, 0, 0), p(0, 3, 0), p(0, 0, -4)), 1e-12);
		gleich(p(1, 1, 0), dreiecksSchwerpunkt(p(0, 0, 0), p(3, 0, 0), p(0, 3, 0)));
		// D = A + C − B.
		gleich(p(0, 1, 0), parallelogrammPktD(p(0, 0, 0), p(1, 0, 0), p(1, 1, 0)));
	}

	@Test public void lotfusspunkteUndSpiegelungen() {
		gleich(p(3, 0, 0), F_LotPunktGerade(p(0, 0, 0), p(2, 0, 0), p(3, 5, 0)));
		gleich(p(3, 1, 1), F_LotPunktGerade2(p(1, 1, 1), p(5, 1, 1), p(3, 3, 1)));
		gleich(p(1, 2, 0), F_LotPunktEbene(p(0, 0, 0), p(1, 0, 0), p(0, 1, 0), p(1, 2, 7)));
		// The foot stays (1,2,0) with the point below the plane and the spanning points swapped,
		// so neither side nor orientation matters.
		gleich(p(1, 2, 0), F_LotPunktEbene(p(0, 0, 0), p(0, 1, 0), p(1, 0, 0), p(1, 2, -7)));
		// (3,3,1) is mirrored across the line y = 1 within z = 1.
		gleich(p(3, -1, 1), drachenPktD(p(1, 1, 1), p(3, 3, 1), p(5, 1, 1)));
		gleich(p(1, 0, 0), projektionPkt("x", p(1, 2, 3)));
		// The named coordinates are kept and the others set to 0.
		gleich(p(1, 2, 0), projektionPkt("xy", p(1, 2, 3)));
	}

	@Test public void drehungen() {
		// Rotations follow the right-hand rule: 90° about x takes y to z, about y takes z to x,
		// and about z takes x to y. -30 undoes +30.
		gleich(p(0, 0, 1), drehungXAchse(90, p(0, 1, 0)));
		gleich(p(1, 0, 0), drehungYAchse(90, p(0, 0, 1)));
		gleich(p(0, 1, 0), drehungZAchse(90, p(1, 0, 0)));
		gleich(p(1, 2, 3), drehungZAchse(-30, drehungZAchse(30, p(1, 2, 3))));
	}

	@Test public void spurpunkte() {
		// On the line p + t·u, t = -3, -2 and -1 give z = 0, y = 0 and x = 0.
		Punkt3D[] s = spurpunkteGerade(p(1, 2, 3), p(1, 1, 1));
		assertEquals("Sxy(-2.00 ; -1.00 ; 0.00) Sxz(-1.00 ; 0.00 ; 1.00) Syz(0.00 ; 1.00 ; 2.00)",
				s[0].zuFormatString(2) + " " + s[1].zuFormatString(2) + " " + s[2].zuFormatString(2));
		// With u = (0,1,0), z and x never change, so Sxy and Syz hold NaN. Sxz at t = -2 is
		// (1,0,3).
		s = spurpunkteGerade(p(1, 2, 3), p(0, 1, 0));   // parallel zu Exy und Eyz
		assertTrue(Double.isNaN(s[0].getZ()) && Double.isNaN(s[2].getX()));
		assertEquals(1, s[1].getX(), 0);
		// For 2x + 3y = 6 the x-axis is crossed at 3 and the y-axis at 2; c = 0 means no z
		// crossing, so NaN.
		s = spurpunkteEbene(2, 3, 0, 6);
		assertEquals(3, s[0].getX(), 0);
		assertEquals(2, s[1].getY(), 0);
		assertTrue(Double.isNaN(s[2].getZ()));
	}

	@Test public void ebenenformen() {
		// The point (0,0,1) with x and y directions spans z = 1, so the result is {0, 0, 1, 1}.
		assertArrayEquals(new double[] { 0, 0, 1, 1 }, Ebene_param_in_Koordinatenform(p(0, 0, 1), p(1, 0, 0), p(0, 1, 0)), 0);
		// Für jeden Zweig: p, p + u, p + v liegen in der Ebene, u und v spannen sie auf.
		for (double[] e : new double[][] { { 1, 2, 3, 6 }, { 0, 2, 3, 6 }, { 0, 0, 3, 6 }, { 1, 1, 1, 0 } }) {
			// The rows cover a ≠ 0, a = 0, a = b = 0 and a plane through the origin (d = 0).
			Punkt3D[] puv = Koordinatenform_in_Ebene_param(e[0], e[1], e[2], e[3]);
			for (Punkt3D q : new Punkt3D[] { puv[0], addVektor(puv[0], puv[1]), addVektor(puv[0], puv[2]) })
				assertEquals(e[3], e[0] * q.getX() + e[1] * q.getY() + e[2] * q.getZ(), 1e-12);
			assertFalse(istKollinear(puv[1], puv[2]));
		}
	}

	@Test public void projektionen() {
		double[][] erwartet = { { -17.6, 12.8, 32, 0, 0, -32 }, { -16, 9.6, 32, 0, 0, -32 },
				{ -22.4, 12.8, 28.8, 6.4, 0, -32 }, { 0, 0, 0, 0, 0, 0 } };
		// Mode 4 maps every unit vector to (0, 0).
		for (int m = 1; m <= 4; m++) {
			P3Dzu2D x = new P3Dzu2D(1, 0, 0, m, 0, 0, 0), y = new P3Dzu2D(0, 1, 0, m, 0, 0, 0), z = new P3Dzu2D(0, 0, 1, m, 0, 0, 0);
			assertArrayEquals(erwartet[m - 1], new double[] { x.getX(), x.getY(), y.getX(), y.getY(), z.getX(), z.getY() }, 1e-9);
		}
		// Erst um x, dann um z drehen: (0,1,0) -> (0,0,1) -> (0,0,1); andersherum -> (-1,0,0) -> (-1,0,0).
		P3Dzu2D d = new P3Dzu2D(0, 1, 0, 1, 90, 0, 90);
		// (0, -32) is the mode-1 image of (0,0,1) in the table above, which shows the x rotation
		// is applied first.
		assertEquals(0, d.getX(), 1e-9);
		assertEquals(-32, d.getY(), 1e-9);
	}

	@Test public void zuFormatString() {
		// The name becomes a prefix. Two decimals round 1234.567 to 1,234.57, with grouping.
		assertEquals("A(1.00 ; -2.50 ; 1,234.57)", new Punkt3D(1, -2.5, 1234.567, "A").zuFormatString(2));
		// Zero decimals round 2.4 to 2, and infinity and NaN are printed as words.
		assertEquals("(2 ; Infinity ; NaN)", new Punkt3D(2.4, 1 / 0.0, 0 / 0.0).zuFormatString(0));
	}

	/** Ebene a·x + b·y + c·z = d in einem neuen KoSyst3D, wie der Buffer ins Panel kommt. */
	static BufferedImage ebene(double a, double b, double c, double d) {
		// The plane is drawn into KoSyst3D's own buffer; paintComponent then copies that buffer
		// into the image as on screen.
		KoSyst3D k = new KoSyst3D(720, 720, 1, -6, 8, 0, 0, 0);
		k.zeichneEbene3D(a, b, c, d, 1, Color.MAGENTA, true);
		BufferedImage bild = new BufferedImage(720, 720, BufferedImage.TYPE_INT_RGB);
		k.paintComponent(bild.createGraphics());
		return bild;
	}

	static boolean magenta(BufferedImage b, double x, double y, double z) {
		// Mode 1 with no rotation, searched within 2 pixels.
		int[] p = Gui.pix(new P3Dzu2D(x, y, z, 1, 0, 0, 0), 1);
		return Gui.farbeUm(b, p[0], p[1], 2, Color.MAGENTA);
	}

	@Test public void ebenenfaelleInZeichneEbene3D() throws Exception {
		// s = 8/√2/2 = 2√2 ≈ 2.83, so (s, s, 8) satisfies x − y = 0.
		double s = 8 / Math.sqrt(2) / 2;
		double[][] faelle = { // a, b, c, d, dann ein Punkt auf dem Rand und einer, der frei bleibt
				{ 1, 1, 1, 4, 3.5, 0.5, 0, 2, 2, 8 },        // Dreieck der Spurpunkte
				{ 1, -1, 0, 0, s, s, 8, 4, 0, 8 },          // durch den Ursprung
				{ 1, 1, 0, 4, 2, 2, 8, 8, 8, 0 },           // parallel zur z-Achse
				{ 1, 0, 1, 4, 2, 8, 2, 2, 2, 8 },           // parallel zur y-Achse
				{ 0, 1, 1, 4, 8, 2, 2, 2, 8, 2 },           // parallel zur x-Achse
				{ 0, 0, 2, 6, 8, 4, 3, 8, 4, 0 },           // parallel zu Exy, z = 3
				{ 0, 2, 0, 6, 8, 3, 4, 8, 0, 4 },           // parallel zu Exz
				{ 2, 0, 0, 6, 3, 8, 4, 0, 8, 4 } };         // parallel zu Eyz
		for (double[] f : faelle) {
			// Gui.edt builds each KoSyst3D, a Swing component, on the event thread.
			BufferedImage b = Gui.edt(() -> ebene(f[0], f[1], f[2], f[3]));
			assertTrue(java.util.Arrays.toString(f), magenta(b, f[4], f[5], f[6]));
			assertFalse(java.util.Arrays.toString(f), magenta(b, f[7], f[8], f[9]));
		}
		// With a = b = c = 0 there is no plane and nothing is drawn. raender keeps its start
		// values {width, height, -1, -1} when no pixel is non-white.
		assertArrayEquals(new int[] { 720, 720, -1, -1 }, Gui.raender(Gui.edt(() -> ebene(0, 0, 0, 5))));
	}

	/** Ein zweites initBuffer, etwa nach removeBuffer, beginnt wieder mit ganz weißem Bild. */
	@Test public void neuerBufferIstWeiss() throws Exception {
		KoSyst3D k = Gui.edt(() -> new KoSyst3D(720, 720, 1, -6, 8, 0, 0, 0));
		// Both calls run on the event thread, in this order.
		Gui.edt(() -> { k.removeBuffer(); k.initBuffer(); });
		BufferedImage bild = new BufferedImage(720, 720, BufferedImage.TYPE_INT_RGB);
		k.paintComponent(bild.createGraphics());
		assertArrayEquals(new int[] { 720, 720, -1, -1 }, Gui.raender(bild));
	}

	/** Der Ausschnitt endet am Rand des Buffers ohne Zugabe und behält die Randpixel. */
	@Test public void ausschnittAmBufferrand() throws Exception {
		KoSyst3D k = Gui.edt(() -> new KoSyst3D(720, 720, 1, -6, 8, 0, 0, 0));
		// The red pixel at (340, 340) puts the crop start at 338 on both axes.
		k.zeichnePixel(0, -40, Color.RED);      // Pixel (340, 340)
		k.zeichnePixel(379, 339, Color.BLUE);   // Pixel (719, 719)
		// copyPic shows a modal message, so it is queued with invokeLater and this thread closes
		// the message.
		SwingUtilities.invokeLater(k::copyPic);
		assertEquals("Bild im Clipboard", Gui.meldung());
		BufferedImage b = Gui.zwischenablage();
		// No margin exists past pixel 719, so the width is 720 - 338 = 382 instead of 719 - 340 +
		// 5 = 384.
		assertEquals(720 - 338, b.getWidth());
		assertEquals(720 - 338, b.getHeight());
		// Red sits at (2, 2) after the 2 pixel margin, and blue is kept as the last pixel.
		assertEquals(Color.RED.getRGB(), b.getRGB(2, 2));
		assertEquals(Color.BLUE.getRGB(), b.getRGB(b.getWidth() - 1, b.getHeight() - 1));
	}
}
