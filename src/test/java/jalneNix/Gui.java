package jalneNix;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** Startet JalneNixGui wie main, bedient es und liest Bildschirm und Info. Nur für Tests. */
class Gui {
	final JalneNixGui f;
	final Dateneingabe3D daten;

	Gui() throws Exception {
		ende();
		JalneNixGui.main(new String[0]);
		f = warte(() -> {
			for (Frame fr : Frame.getFrames())
				if (fr instanceof JalneNixGui && fr.isShowing()) return (JalneNixGui) fr;
			return null;
		});
		daten = f.daten;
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

	/** Wartet bis zu 10 s auf einen Wert ungleich null und false. */
	static <T> T warte(Callable<T> c) throws Exception {
		for (int i = 0; i < 200; i++) {
			T t = edt(c);
			if (t != null && !Boolean.FALSE.equals(t)) return t;
			Thread.sleep(50);
		}
		throw new AssertionError("Zeitüberschreitung");
	}

	/** Knopf oder Kästchen, dessen Text oder Tooltip mit t beginnt. */
	AbstractButton knopf(String t) throws Exception {
		return edt(() -> (AbstractButton) suche(f.getContentPane(), k -> k instanceof AbstractButton
				&& (((AbstractButton) k).getText().startsWith(t) || ("" + ((AbstractButton) k).getToolTipText()).startsWith(t)),
				null, new int[1]));
	}

	/** Die n-te Komponente (ab 0) der Klasse k im Panel mit dem Rahmentitel titel. */
	<T> T in(String titel, Class<T> k, int n) throws Exception {
		return k.cast(edt(() -> suche(f.getContentPane(), c -> k.isInstance(c) && !(c instanceof JCheckBox
				&& k != JCheckBox.class), titel, new int[] { n })));
	}

	private static Component suche(Container c, java.util.function.Predicate<Component> p, String titel, int[] n) {
		for (Component k : c.getComponents()) {
			if (titel == null && p.test(k) && n[0]-- == 0) return k;
			if (k instanceof Container) {
				boolean drin = k instanceof JComponent && ((JComponent) k).getBorder() instanceof TitledBorder
						&& ((TitledBorder) ((JComponent) k).getBorder()).getTitle().contains("" + titel);
				Component r = suche((Container) k, p, drin ? null : titel, n);
				if (r != null) return r;
			}
		}
		return null;
	}

	/** Klick, der einen modalen Dialog öffnet: kehrt sofort zurück. */
	static void klickSpaeter(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }

	void klick(AbstractButton b) throws Exception { edt(() -> b.doClick()); }

	/** Setzt die Koordinaten der Punkte ab P[i] als Text wie ein Benutzer; gezeichnet wird beim nächsten Haken. */
	void punkte(int i, double... xyz) throws Exception {
		edt(() -> {
			for (int j = 0; j < xyz.length; j++)
				(j % 3 == 0 ? daten.tfPunktPx : j % 3 == 1 ? daten.tfPunktPy : daten.tfPunktPz)[i + j / 3]
						.setText(Double.toString(xyz[j]).replace('.', ','));
		});
	}

	/** Tippt s in das Feld t (Fokus hinein, Text ersetzen) und gibt den Fokus an weiter ab. */
	static void tippe(JTextField t, String s, JComponent weiter) throws Exception {
		edt(() -> t.requestFocus());
		warte(() -> t.isFocusOwner());
		edt(() -> { t.selectAll(); t.replaceSelection(s); weiter.requestFocus(); });
		Thread.sleep(300);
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
		return pix(new P3Dzu2D(x, y, z, f.modus3D, f.xAlfa, f.yAlfa, f.zAlfa), f.modus3D);
	}

	static int[] pix(P3Dzu2D p, int modus3D) {
		int dx = modus3D == 3 ? 354 : 340, dy = modus3D == 3 ? 372 : 380;
		return new int[] { (int) p.getX() + dx, (int) p.getY() + dy };
	}

	/** Das Bild in der Zwischenablage des Systems. */
	static BufferedImage zwischenablage() throws Exception {
		return (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
	}

	/** Liegt um den 3D-Punkt (2 Pixel) ein Pixel der Farbe c, auch geglättet auf Weiß? */
	boolean farbe(BufferedImage b, double x, double y, double z, Color c) {
		int[] p = pix(x, y, z);
		return farbeUm(b, p[0], p[1], 2, c);
	}

	static boolean farbeUm(BufferedImage b, int px, int py, int r, Color c) {
		int[] e = { 255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue() };
		for (int i = px - r; i <= px + r; i++)
			for (int j = py - r; j <= py + r; j++) {
				Color q = new Color(b.getRGB(i, j));
				int[] d = { 255 - q.getRed(), 255 - q.getGreen(), 255 - q.getBlue() };
				double a = (d[0] * e[0] + d[1] * e[1] + d[2] * e[2]) / (double) (e[0] * e[0] + e[1] * e[1] + e[2] * e[2]);
				double ab = 0;
				for (int k = 0; k < 3; k++) ab += Math.abs(d[k] - a * e[k]);
				if (a > 0.04 && ab < 2 + 0.2 * (d[0] + d[1] + d[2])) return true;
			}
		return false;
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

	static void ende() throws Exception {
		edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}
}
