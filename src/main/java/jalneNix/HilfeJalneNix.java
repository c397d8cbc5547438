/*
 * Shows a read-only help window: a frame whose content is a scroll pane around one static text
 * area shared by all instances, which hilfeText fills with the help text and formats. Creating an
 * instance builds and shows the frame at once. hilfeText only touches that shared area, so it can
 * be called before or after the frame is shown.
 */
package jalneNix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class HilfeJalneNix{
	/**
	 * Replaced on each init call, which first hides the frame held here before building a new one.
	 */
	private JFrame helpFrame = new JFrame();

	// Konstruktor
	public HilfeJalneNix(){
	   init();
	}
   
	/**********************************************************************
	 Initialisierungsmethode
	 **********************************************************************/
	public void init(){
		// Frame konstruieren 
		if (helpFrame != null) helpFrame.setVisible(false);
		// A fresh frame per call; DISPOSE_ON_CLOSE releases it when the user closes it without
		// ending the program.
		helpFrame = new JFrame();
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout(0, 0));
		helpFrame.setContentPane(contentPane);
		helpFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// setBounds fixes the size at 900 by 650; setLocationRelativeTo(null) then centers the
		// frame on screen, overriding the 100,100 position.
		helpFrame.setBounds(100, 100,900,650);
		helpFrame.setLocationRelativeTo(null);
		
	    // taHelp is static and already exists here. Swing gives a component only one parent, so
	    // adding it to this new scroll pane takes it out of any earlier frame's pane.
	    JScrollPane scrollPaneAusgabe = new JScrollPane(taHelp);
	    // The null border and font mean the look-and-feel defaults.
	    scrollPaneAusgabe.setViewportBorder(new TitledBorder(null, 
	    		"   Kurzanleitung zu JJalneNix   (C) MM 2018   ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLUE));
	    contentPane.add( scrollPaneAusgabe);
		// Shown only now, so the frame lays out its content when it appears.
		helpFrame.setVisible(true);
	}
	
	/**
	 * Static fields are initialized when the class loads, before any constructor calls init, so
	 * the area is ready there.
	 */
	static public final JTextArea taHelp = new JTextArea(); // Hilfe-Text
	
	/**********************************************************************
	  Hilfe-Text 
	 **********************************************************************/
	public void hilfeText() {
		taHelp.setText(
		  "Das Programm erstellt 3DPlots zur Vektorrechnung und f\u00fchrt eine Reihe von Berechnungen durch.\n\n");
		taHelp.append("Programmiersprache:  Java\n");
		taHelp.append("Autor:  Max Mustermann 4-2018 bis 5-2018\n\n");
		taHelp.append("Beschreibung einiger F\u00e4higkeiten:\n");
		taHelp.append("- 3 verschiedene Parallelprojektionsdarstellungen.\n");
		taHelp.append("- Die Koordinatenebenen Exy, Exz, Eyz k\u00f6nnen eingezeichnet werden,\n");
		taHelp.append("  ebenso die Parallelebenen zu den Koordinatenebenen (z.B. x = 4,5).\n");
		taHelp.append("- Folgende Objekte k\u00f6nnen gezeichnet werden:\n");
		taHelp.append("   -- Punkt, Strecke, Vektor, Gerade,\n");
		taHelp.append("   -- Dreieck, Viereck, Parallelogramm, Drachen, Kreis,\n");
		taHelp.append("   -- Ebenen (entweder durch 3 Punkte oder durch die koordinatenform festgelegt),\n");
		taHelp.append("   -- W\u00fcrfel, Quader, Spat, Prisma, Pyramide, Kugel.\n");
		taHelp.append("- Das System kann um jede der 3 Achsen gedreht werden.\n");
		taHelp.append("- Platz sparende Speicherung der Grafik in der Zwischenablage oder auf Festplatte.\n\n");
		taHelp.append("Die Objekte (Punkt, Gerade, ...) werden in einem separaten 'Objektfenster' eingegeben:\n");
		taHelp.append("In einem Infofenster werden Informationen zu den Objekten, aber auch Fehlermeldungen ausgegeben.\n");
		taHelp.append("M\u00f6gliche Fehler:\n");
		taHelp.append("   Die 3 Eckpunkte eines Dreiecks liegen auf einer Linie.\n");
		taHelp.append("   Die 4 Eckpunkte eines Vierecks liegen nicht in einer Ebene.\n");
		taHelp.setLineWrap(true); // Zeilenumbruch
		// Needs the text set above to be non-empty, since a caret position past the end throws
		// IllegalArgumentException.
		taHelp.setCaretPosition(1); // Cursor an Textanfang
		taHelp.setEditable(false); // nur lesbar
		taHelp.setFont(new Font("monospaced", Font.PLAIN, 15));
	} // end of hilfeText()

} // end of Klasse
