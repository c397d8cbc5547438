package jalneNix;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** Startet JalneNixGui wie main und liest Zeichnung (Bildschirm) und Info. Nur für Tests. */
class Gui {
	final JalneNixGui f;
	final Dateneingabe3D daten;

	Gui() throws Exception {
		for (Window w : Window.getWindows()) w.dispose();
		JalneNixGui.main(new String[0]);
		f = warte(() -> {
			for (Frame fr : Frame.getFrames())
				if (fr instanceof JalneNixGui && fr.isShowing()) return (JalneNixGui) fr;
			return null;
		});
		daten = f.daten;
		edt(() -> f.toFront());
	}

	static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> t = new FutureTask<>(c);
		if (SwingUtilities.isEventDispatchThread()) t.run();
		else SwingUtilities.invokeAndWait(t);
		return t.get();
	}

	static void edt(Runnable r) throws Exception {
		edt(() -> { r.run(); return null; });
	}

	/** Wartet bis zu 10 s auf einen Wert ungleich null bzw. false. */
	static <T> T warte(Callable<T> c) throws Exception {
		for (int i = 0; i < 200; i++) {
			T t = edt(c);
			if (t != null && !Boolean.FALSE.equals(t)) return t;
			Thread.sleep(50);
		}
		throw new AssertionError("Zeitüberschreitung");
	}

	/** Knopf oder Kästchen, dessen Text mit t beginnt oder dessen Tooltip t ist. */
	AbstractButton knopf(String t) throws Exception {
		return edt(() -> suche(f.getContentPane(), t, null, new int[1]));
	}

	/** Der n-te JButton/JToggleButton (ab 0) im Panel mit dem Rahmentitel titel. */
	AbstractButton knopfIn(String titel, int n) throws Exception {
		return edt(() -> suche(f.getContentPane(), null, titel, new int[] { n }));
	}

	private static AbstractButton suche(Container c, String t, String titel, int[] n) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton) {
				AbstractButton b = (AbstractButton) k;
				if (t != null && (b.getText().startsWith(t) || t.equals(b.getToolTipText()))) return b;
				if (t == null && titel == null && !(b instanceof JCheckBox) && n[0]-- == 0) return b;
			} else if (k instanceof Container) {
				JComponent j = k instanceof JComponent ? (JComponent) k : null;
				boolean drin = titel == null || (j != null && j.getBorder() instanceof TitledBorder
						&& ((TitledBorder) j.getBorder()).getTitle().contains(titel));
				AbstractButton b = suche((Container) k, t, drin ? null : titel, n);
				if (b != null) return b;
			}
		}
		return null;
	}

	void klick(AbstractButton b) throws Exception { edt(() -> b.doClick()); }

	/** Klick, der einen modalen Dialog öffnet: kehrt sofort zurück. */
	static void klickSpaeter(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }

	void haken(AbstractButton b, boolean an) throws Exception { edt(() -> b.setSelected(an)); }

	/** Setzt Punkt i wie ein Benutzer (Text in die Felder) und zeichnet neu wie beim Fokusverlust. */
	void punkt(int i, double x, double y, double z) throws Exception {
		edt(() -> {
			daten.tfPunktPx[i].setText(Double.toString(x).replace('.', ','));
			daten.tfPunktPy[i].setText(Double.toString(y).replace('.', ','));
			daten.tfPunktPz[i].setText(Double.toString(z).replace('.', ','));
			f.zeichneKosNeu();
		});
	}

	String info() throws Exception { return edt(() -> f.taInfo.getText()); }

	/** Das Bild des KoSyst3D-Panels, wie es auf dem Bildschirm steht. */
	BufferedImage bild() throws Exception {
		edt(() -> { });
		Thread.sleep(300);
		Rectangle r = edt(() -> new Rectangle(f.kos3D.getLocationOnScreen(), f.kos3D.getSize()));
		return new Robot().createScreenCapture(r);
	}

	/** Pixelposition des 3D-Punktes im Panel (Verschiebung wie KoSyst3D.initBuffer). */
	int[] pix(double x, double y, double z) {
		P3Dzu2D p = new P3Dzu2D(x, y, z, f.modus3D, f.xAlfa, f.yAlfa, f.zAlfa);
		int dx = f.modus3D == 3 ? 354 : 340, dy = f.modus3D == 3 ? 372 : 380;
		return new int[] { (int) p.getX() + dx, (int) p.getY() + dy };
	}

	/** Liegt um den 3D-Punkt (Radius r Pixel) ein Pixel nahe der Farbe c? */
	boolean farbe(BufferedImage b, double x, double y, double z, int r, Color c) throws Exception {
		int[] p = pix(x, y, z);
		for (int i = p[0] - r; i <= p[0] + r; i++)
			for (int j = p[1] - r; j <= p[1] + r; j++) {
				Color q = new Color(b.getRGB(i, j));
				if (Math.abs(q.getRed() - c.getRed()) + Math.abs(q.getGreen() - c.getGreen())
						+ Math.abs(q.getBlue() - c.getBlue()) < 90) return true;
			}
		return false;
	}

	static int unterschiede(BufferedImage a, BufferedImage b) {
		int n = 0;
		for (int i = 0; i < a.getWidth(); i++)
			for (int j = 0; j < a.getHeight(); j++)
				if (a.getRGB(i, j) != b.getRGB(i, j)) n++;
		return n;
	}

	/** {xMin, yMin, xMax, yMax} der nicht weißen Pixel. */
	static int[] raender(BufferedImage b) {
		int[] r = { b.getWidth(), b.getHeight(), -1, -1 };
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getRGB(x, y) != Color.WHITE.getRGB()) {
					r[0] = Math.min(r[0], x); r[1] = Math.min(r[1], y);
					r[2] = Math.max(r[2], x); r[3] = Math.max(r[3], y);
				}
		return r;
	}

	/** Wartet auf einen Meldungsdialog, schließt ihn und gibt seine Meldung zurück. */
	static String meldung() throws Exception {
		return warte(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane op = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					w.dispose();
					return String.valueOf(op.getMessage());
				}
			return null;
		});
	}

	void ende() {
		for (Window w : Window.getWindows()) w.dispose();
	}
}
