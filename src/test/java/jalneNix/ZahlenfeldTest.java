/*
 * Tests how MeinDoubleTextFeld parses, rejects and range-checks its input. A shared table of text
 * forms and expected values is typed into a field of the main window, and is also passed directly
 * through setText. A separate frame holds one bounded field and a second field, and checks the
 * inclusive limits. After every test, including failed ones, the @After hook calls Gui.ende.
 */
package jalneNix;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/** Job 32: MeinDoubleTextFeld, wie es im Hauptfenster steht, und seine Regeln. */
public class ZahlenfeldTest {
	/**
	 * Each row pairs an input text with the double it must yield: comma or dot decimals, pi
	 * multiples and fractions, w-prefixed roots such as "w9" giving 3.0, and signed fractions such
	 * as "3/-4" giving -0.75.
	 */
	static final Object[][] FORMEN = { { "4,5", 4.5 }, { "4.5", 4.5 }, { "pi", Math.PI }, { "-pi", -Math.PI },
			{ "pi/4", Math.PI / 4 }, { "-pi/2", -Math.PI / 2 }, { "2pi", 2 * Math.PI }, { "w9", 3.0 },
			{ "-w2", -Math.sqrt(2) }, { "3/4", 0.75 }, { "3/-4", -0.75 } };

	@After public void ende() throws Exception { Gui.ende(); }

	@Test public void eingabenImHauptfenster() throws Exception {
		Gui g = new Gui();
		MeinDoubleTextFeld z = g.f.tfzParallelEb;
		for (Object[] f : FORMEN) {
			Gui.tippe(z, (String) f[0], g.f.tfxParallelEb);
			// The 1e-12 tolerance absorbs floating-point rounding in forms such as pi/4.
			assertEquals((String) f[0], (Double) f[1], z.getValue(), 1e-12);
			assertTrue(g.f.tfxParallelEb.isFocusOwner());
		}
		Gui.tippe(z, "pe", g.f.tfxParallelEb);   // keine Zahl: letzter guter Text, Fokus bleibt
		// "3/-4" is the last row of FORMEN, so the invalid entry must leave the previous text and
		// the value -0.75 in place.
		assertEquals("3/-4", z.getText());
		assertEquals(-0.75, z.getValue(), 0);
		assertTrue(Gui.edt(() -> z.isFocusOwner()));
		Gui.tippe(z, "1/0", g.f.tfxParallelEb);
		assertEquals("Infinity", z.getText());
		assertTrue(Gui.edt(() -> z.isFocusOwner()));
		Gui.edt(() -> z.selectAll());
		Robot r = new Robot();   // nur Zeichen aus "0123456789,.-eE/piw" kommen an
		for (int k : new int[] { KeyEvent.VK_A, KeyEvent.VK_7, KeyEvent.VK_X, KeyEvent.VK_COMMA, KeyEvent.VK_5 }) {
			r.keyPress(k);
			r.keyRelease(k);
		}
		// Robot events arrive asynchronously, so the test waits for three characters. The A and X
		// presses must be dropped, leaving "7,5".
		Gui.warte(() -> z.getText().length() == 3);
		assertEquals("7,5", z.getText());
	}

	@Test public void setTextFormen() throws Exception {
		MeinDoubleTextFeld t = new MeinDoubleTextFeld();
		for (Object[] f : FORMEN) {
			t.setText((String) f[0]);
			assertEquals((String) f[0], (Double) f[1], t.getValue(), 1e-12);
			assertEquals(f[0], t.getText());
		}
		for (String s : new String[] { "abc", "pi/x", "wx", "" }) {
			t.setText(s);
			// Unparseable or empty text falls back to "0,0" with the value 0.
			assertEquals(s, "0,0", t.getText());
			assertEquals(0, t.getValue(), 0);
		}
		t.setText("1/2/3");   // kein Bruch
		assertEquals(0, t.getValue(), 0);
		assertEquals(1, t.sBruchZuLongBruch("1,5/2")[2]);   // nur ganze Zahlen im Bruch
	}

	@Test public void bereich() throws Exception {
		MeinDoubleTextFeld t = new MeinDoubleTextFeld("5", "0", "10");
		MeinDoubleTextFeld anderes = new MeinDoubleTextFeld();
		Gui.edt(() -> {
			JFrame fr = new JFrame();
			JPanel p = new JPanel();
			p.add(t);
			p.add(anderes);
			fr.setContentPane(p);
			fr.pack();
			fr.setVisible(true);
		});
		Gui.tippe(t, "10", anderes);   // Grenzen gehören dazu
		assertEquals(10, t.getValue(), 0);
		Gui.tippe(t, "20", anderes);
		assertEquals(" Bereich [0,0 ; 10,0] nicht beachtet !", Gui.meldung());
		Gui.warte(() -> t.isFocusOwner());
		// The rejected 20 leaves the value 0, not the earlier accepted 10.
		assertEquals(0, t.getValue(), 0);
	}
}
