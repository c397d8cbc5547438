/*
 * Exercises each figure of the object window. Points are typed as text with decimal commas, the
 * figure's checkbox is ticked, and then the Info text and pixels at hand-computed 3D positions are
 * checked. Helper neuMitPunkten re-triggers a drawing after points change. Each expected number
 * below is traced from the coordinates set just before it.
 */
package jalneNix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 14 bis 31: das Objektfenster DatenEingabe3D; Koordinatenebenen aus, damit der Grund weiß ist. */
public class ObjekteTest {
	static final Color BLAU = Color.BLUE, MAGENTA = Color.MAGENTA;
	Gui g;
	Dateneingabe3D d;

	@Before public void start() throws Exception {
		g = new Gui();
		d = g.daten;
		g.klick(g.in("Koordinatenebenen", JButton.class, 0));
	}

	@After public void ende() throws Exception { Gui.ende(); }

	/**
	 * Info writes decimal commas; swapping them lets the expected texts use points, so "3,00"
	 * becomes "3.00".
	 */
	String info() throws Exception { return g.info().replace(',', '.'); }

	/** Figur abwählen, Punkte ab P[i] verschieben und wieder anwählen. */
	void neuMitPunkten(JCheckBox figur, int i, double... xyz) throws Exception {
		// Drawing follows the checkbox change, so the figure is unticked, moved, and ticked again
		// to redraw with the new points.
		g.klick(figur);
		g.punkte(i, xyz);
		g.klick(figur);
	}

	@Test public void punkte() throws Exception {
		// A = (2, 3, 4) is only text until a box is ticked.
		g.punkte(0, 2, 3, 4);
		g.klick(d.chckbxPunktP[0]);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 2, 3, 4, Color.RED));
		int[] p = g.pix(2, 3, 4);
		// The name label sits about 7 pixels right of and 4 above the point, so a 3 pixel search
		// there finds red text.
		assertTrue(Gui.farbeUm(b, p[0] + 7, p[1] - 4, 3, Color.RED));   // Name A
		assertFalse(g.farbe(b, 2, 3, 2, Color.GRAY));
		g.klick(d.chckbxKoordinatenzuege[0]);
		// The coordinate path is grey at (2, 3, 2), the middle of the vertical step from (2, 3, 0)
		// up to A.
		assertTrue(g.farbe(g.bild(), 2, 3, 2, Color.GRAY));
		g.klick(d.chckbxOrtsvektoren[0]);
		// The position vector runs from the origin to A, and (1, 1.5, 2) is its midpoint.
		assertTrue(g.farbe(g.bild(), 1, 1.5, 2, Color.GREEN));
		g.klick(g.in("Objekte", JButton.class, 0));
		Gui.tippe(d.tfPunktPx[0], "5", d.tfPunktPy[0]);   // neu gezeichnet beim Fokusverlust
		b = g.bild();
		assertTrue(g.farbe(b, 5, 3, 4, Color.RED));
		assertFalse(g.farbe(b, 2, 3, 4, Color.RED));
	}

	@Test public void strecken() throws Exception {
		// A = (1,1,1), B = (1,1,4) and C = (1,5,1). Box 0 is AB with length 3, box 4 is AC with
		// length 4, and Info lists them in that order.
		g.punkte(0, 1, 1, 1, 1, 1, 4, 1, 5, 1);
		g.klick(d.chckbxStrecke[0]);
		g.klick(d.chckbxStrecke[4]);
		assertEquals("|AB| = 3.00\n|AC| = 4.00\n", info());
		BufferedImage b = g.bild();
		// The midpoints of AB and AC are asserted.
		assertTrue(g.farbe(b, 1, 1, 2.5, BLAU));
		assertTrue(g.farbe(b, 1, 3, 1, BLAU));
	}

	@Test public void vektoren() throws Exception {
		// A = (1,1,1), B = (1,1,5) and C = (1,6,1). The asserted points are the midpoints of AB
		// and AC and the tip B.
		g.punkte(0, 1, 1, 1, 1, 1, 5, 1, 6, 1);
		g.klick(d.chckbxVektor[0]);
		g.klick(d.chckbxVektor[4]);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 1, 1, 3, BLAU));
		assertTrue(g.farbe(b, 1, 1, 5, BLAU));   // Spitze bei B
		assertTrue(g.farbe(b, 1, 3.5, 1, BLAU));
		// The vector ends at B, so z = 6 beyond it stays free.
		assertFalse(g.farbe(b, 1, 1, 6, BLAU));
	}

	@Test(timeout = 60000) public void geraden() throws Exception {
		// A(2,3,1) and B(3,4,2) give direction (1,1,1). (5,6,4) = A + 3·(1,1,1). C(1,1,1) and
		// D(1,2,3) follow.
		g.punkte(0, 2, 3, 1, 3, 4, 2, 1, 1, 1, 1, 2, 3);
		g.klick(d.chckbxGerade_g1);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 5, 6, 4, MAGENTA));
		// The parameters t = -1, -3 and -2 give z = 0, y = 0 and x = 0 in turn.
		assertTrue(g.farbe(b, 1, 2, 0, Color.GRAY));   // Spurpunkt Sxy
		assertTrue(g.farbe(b, -1, 0, -2, Color.GRAY)); // Sxz
		assertTrue(g.farbe(b, 0, 1, -1, Color.GRAY));  // Syz
		g.klick(d.chckbxGerade_g2);
		// (1,3,5) = C + 2·(D − C).
		assertTrue(g.farbe(g.bild(), 1, 3, 5, MAGENTA));
		g.punkte(1, 2, 3, 1);   // B = A: g hat keine Richtung, das Programm rechnet weiter
		g.klick(d.chckbxStrecke[0]);
		assertEquals("|AB| = 0.00\n", info());
	}

	@Test public void ebenenDurch3Punkte() throws Exception {
		// The first three points span x + y + z = 4 and P[3..5] span x + y + z = 6.
		g.punkte(0, 4, 0, 0, 0, 4, 0, 0, 0, 4, 6, 0, 0, 0, 6, 0, 0, 0, 6);
		g.klick(d.chckbxEbene_E1);
		// (3.5, 0.5, 0) lies on E1's trace in Exy, and (0, 3, 3) lies on E2's trace in Eyz.
		assertTrue(g.farbe(g.bild(), 3.5, 0.5, 0, MAGENTA));
		g.klick(d.chckbxEbene_E2);
		assertTrue(g.farbe(g.bild(), 0, 3, 3, MAGENTA));
	}

	@Test public void ebenenKoordinatenform() throws Exception {
		Gui.edt(() -> {
			// Plane 0 is x + y + z = 4. Plane 1 is x + y = 4, with c = 0.
			for (int i = 0; i < 2; i++) {
				d.tfkoordForm_a[i].setText("1");
				d.tfkoordForm_b[i].setText("1");
				d.tfkoordForm_c[i].setText(i == 0 ? "1" : "0");
				d.tfkoordForm_d[i].setText("4");
			}
		});
		g.klick(d.chckbxEbeneKoord[0]);
		assertTrue(g.farbe(g.bild(), 3.5, 0.5, 0, MAGENTA));
		// (2,2,8) misses plane 0, because 2 + 2 + 8 = 12, but it satisfies plane 1.
		assertFalse(g.farbe(g.bild(), 2, 2, 8, MAGENTA));
		g.klick(d.chckbxEbeneKoord[1]);   // x + y = 4: parallel zur z-Achse
		assertTrue(g.farbe(g.bild(), 2, 2, 8, MAGENTA));
	}

	@Test public void dreieck() throws Exception {
		// A(3,0,0), B(0,4,0) and C at the origin make a right angle at C. α = atan(4/3) ≈ 53.1°,
		// the area is 3·4/2 = 6 and the centroid is (1, 4/3, 0).
		g.punkte(0, 3, 0, 0, 0, 4, 0, 0, 0, 0);
		g.klick(d.chckbxDreieck1);
		assertEquals("Dreieck ABC:\nα = 53.1°   β = 36.9°   γ = 90.0°\na = |BC| = 4.00\nb = |AC| = 3.00\n"
				+ "c = |AB| = 5.00\nSchwerpunkt (1.00 ; 1.33 ; 0.00)\nFlächeninhalt A = 6.00\n", info());
		// (1.5, 2, 0) is the midpoint of AB.
		assertTrue(g.farbe(g.bild(), 1.5, 2, 0, BLAU));
		g.klick(d.chckbxDreieck1);
		// (6, -4, 0) = A − (B − A).
		g.punkte(2, 6, -4, 0);   // C auf der Geraden AB
		g.klick(d.chckbxDreieck1);
		assertEquals("Dreieck: Fehler!\nDie 3 EckPunkte liegen auf einer Linie\n", info());
	}

	@Test public void parallelogramm() throws Exception {
		// A(2,0,0), B(4,0,0) and C(5,3,0) give P4 = A + C − B = (3,3,0). The area is |(2,0,0) ×
		// (3,3,0)| = 6, and (4,3,0) is the midpoint of C and P4.
		g.punkte(0, 2, 0, 0, 4, 0, 0, 5, 3, 0);
		g.klick(d.chckbxParallelogramm1);
		assertEquals("Parallelogramm:  P4 (3.00 ; 3.00 ; 0.00)\nFlächeninhalt A = 6.00\n", info());
		assertTrue(g.farbe(g.bild(), 4, 3, 0, BLAU));
	}

	@Test public void drachen() throws Exception {
		// Mirroring B(3,3,1) on line AC (y = 1) gives B'(3,-1,1) with foot (3,1,1). The area is
		// |AC|·|BB'|/2 = 4·4/2 = 8, and (2,0,1) is the midpoint of A and B'.
		g.punkte(0, 1, 1, 1, 3, 3, 1, 5, 1, 1);
		g.klick(d.chckbxDrachen);
		assertEquals("Drachen:  B' (3.00 ; -1.00 ; 1.00)\nLotfußpunkt FP' (3.00 ; 1.00 ; 1.00)\n"
				+ "Flächeninhalt A = 8.00\n", info());
		assertTrue(g.farbe(g.bild(), 2, 0, 1, BLAU));
		// The new B(1,3,1) lies straight across from A, so its foot on AC is A itself.
		neuMitPunkten(d.chckbxDrachen, 1, 1, 3, 1);   // Lotfußpunkt ist A
		assertTrue(info().contains("kein Viereck !\n"));
	}

	@Test public void viereck() throws Exception {
		// A square of side 3 in z = 1 has area 9, and (2.5,4,1) is the midpoint of CD. Moving D to
		// (1,4,3) takes it out of that plane.
		g.punkte(0, 1, 1, 1, 4, 1, 1, 4, 4, 1, 1, 4, 1);
		g.klick(d.chckbxViereck);
		assertEquals("Viereck ABCD:\nFlächeninhalt A = 9.00\n", info());
		assertTrue(g.farbe(g.bild(), 2.5, 4, 1, BLAU));
		neuMitPunkten(d.chckbxViereck, 3, 1, 4, 3);
		assertEquals("Viereck: Fehler!\nDie 4 EckPunkte bilden keine Ebene\n", info());
	}

	@Test public void kreis() throws Exception {
		// With centre P[8] and radius 2, points 2 away in x and in y are blue but the point above
		// in z is not, so the circle lies parallel to Exy.
		g.punkte(8, 4, 4, 4);
		Gui.edt(() -> d.tfKreisRadius.setText("2"));
		g.klick(d.chckbxKreis);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 6, 4, 4, BLAU));
		assertTrue(g.farbe(b, 4, 2, 4, BLAU));
		assertFalse(g.farbe(b, 4, 4, 6, BLAU));
	}

	@Test public void wuerfel() throws Exception {
		// AB has length 2 and the edges end at z = 2, so the cube is drawn on the +z side. (2,1,3)
		// above the top stays free.
		g.punkte(0, 1, 1, 0, 3, 1, 0, 3, 3, 0);
		g.klick(d.chckbxWuerfel);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 2, 1, 2, BLAU));
		assertTrue(g.farbe(b, 3, 3, 1, BLAU));
		assertFalse(g.farbe(b, 2, 1, 3, BLAU));
	}

	@Test public void quader() throws Exception {
		// D sets the height to 2. (4,3,1) is the middle of the vertical edge over C, and (2.5,3,2)
		// is the middle of a top edge.
		g.punkte(0, 1, 1, 0, 4, 1, 0, 4, 3, 0, 1, 1, 2);
		g.klick(d.chckbxQuader);
		BufferedImage b = g.bild();
		assertTrue(g.farbe(b, 4, 3, 1, BLAU));
		assertTrue(g.farbe(b, 2.5, 3, 2, BLAU));
	}

	@Test public void spat() throws Exception {
		// The volume is det((3,0,0), (4,2,0), (0,0,2)) = 3·2·2 = 12. Later D is moved to (2,2,0),
		// into the plane z = 0.
		g.punkte(0, 1, 1, 0, 4, 1, 0, 5, 3, 0, 1, 1, 2);
		g.klick(d.chckbxSpat);
		assertEquals("Spat ABCD:\nVolumen V = 12.00\n", info());
		assertTrue(g.farbe(g.bild(), 2.5, 1, 2, BLAU));
		neuMitPunkten(d.chckbxSpat, 3, 2, 2, 0);
		assertEquals("Spat: Fehler!\n4 Punkte auf einer Ebene (kein Körper)\n", info());
	}

	@Test public void prisma() throws Exception {
		// D = (1,1,3), and (2.5,2.5,3) is the midpoint of B and C each raised by 3.
		g.punkte(0, 1, 1, 0, 4, 1, 0, 1, 4, 0, 1, 1, 3);
		g.klick(d.chckbxPrisma);
		assertTrue(g.farbe(g.bild(), 2.5, 2.5, 3, BLAU));
		g.klick(d.chckbxPrisma);
		// C = (4,4,0), D = (1,4,2) and P[4] = (1,1,3). D at z = 2 makes the base non-planar, yet
		// the prism is still drawn: (4,2.5,3) is the midpoint of B and C each raised by 3.
		g.punkte(2, 4, 4, 0, 1, 4, 2, 1, 1, 3);   // D nicht in der Ebene ABC
		g.klick(d.chckbxPrisma2);
		assertEquals("Prisma: Fehler!\nDie Grundfläche ist keine Ebene\n", info());
		assertTrue(g.farbe(g.bild(), 4, 2.5, 3, BLAU));
	}

	@Test public void pyramide() throws Exception {
		g.punkte(0, 1, 1, 0, 4, 1, 0, 1, 4, 0);
		// The apex P[9] is (2,2,4), and (1.5,1.5,2) is the midpoint of A and the apex.
		g.punkte(9, 2, 2, 4);
		g.klick(d.chckbxPyramide);
		assertTrue(g.farbe(g.bild(), 1.5, 1.5, 2, BLAU));
		g.klick(d.chckbxPyramide);
		// D = (1,4,2) lies off the base plane z = 0. (1.5,3,3) is the midpoint of D and the apex
		// (2,2,4).
		g.punkte(2, 4, 4, 0, 1, 4, 2);
		g.klick(d.chckbxPyramide2);
		assertEquals("Pyramide: Fehler!\nDie Grundfläche ist keine Ebene\n", info());
		assertTrue(g.farbe(g.bild(), 1.5, 3, 3, BLAU));   // Kante D-S
	}

	@Test public void kugel() throws Exception {
		g.punkte(8, 4, 4, 4);
		Gui.edt(() -> d.tfKugelRadius.setText("3"));
		g.klick(d.chckbxKugel);
		BufferedImage b = g.bild();
		// The poles lie at z = 4 ± 3.
		assertTrue(g.farbe(b, 4, 4, 7, BLAU));
		assertTrue(g.farbe(b, 4, 4, 1, BLAU));
		Gui.edt(() -> d.tfKugelRadius.setText("20"));   // Kugel größer als das Bild
		// After the oversized radius the program must keep working, so another box still fills
		// Info.
		g.klick(d.chckbxStrecke[0]);
		assertTrue(info().startsWith("|AB| = "));
	}

	@Test public void alleKaestchenAus() throws Exception {
		BufferedImage leer = g.bild();
		g.klick(d.chckbxPunktP[3]);
		g.klick(d.chckbxDreieck1);
		g.klick(d.chckbxKugel);
		assertFalse(Arrays.equals(rgb(leer), rgb(g.bild())));
		// This is the first component of the first panel in the content pane: the button that
		// unticks every box.
		g.klick((JButton) ((JPanel) d.datenFrame.getContentPane().getComponent(0)).getComponent(0));
		assertFalse(d.chckbxPunktP[3].isSelected() || d.chckbxDreieck1.isSelected() || d.chckbxKugel.isSelected());
		// The capture must be pixel-identical to the empty one.
		assertArrayEquals(rgb(leer), rgb(g.bild()));
	}

	/**
	 * Row-major pixel array, so Arrays.equals compares whole images.
	 */
	static int[] rgb(BufferedImage b) { return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth()); }
}
