/*
 * Builds the Swing input window for a 3D geometry display: a frame with a clear-all button on top
 * and, below it, titled panels holding checkboxes and number fields for points, segments and
 * vectors, lines, planes, plane equations, plane figures and solids. The constructor creates every
 * component and keeps it in a public field, so other code reads the ticks and values directly from
 * those fields. Point coordinates and plane coefficients start as random whole numbers from
 * zufZahlRandom. erzeugePunkteP copies the current point fields into P, so it has to run after the
 * constructor and again whenever edited values should be taken over.
 */
package jalneNix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

//Diese Klasse lässt Dateneingaben zu, Methoden steuern die Veränderungen

public class Dateneingabe3D {

		/**
		 * Replaced in the constructor; the constructor leaves the new frame hidden, so showing it
		 * is up to the code that holds this object.
		 */
		public JFrame				datenFrame = new JFrame();								//neuer Dateneingabebildschirm
		int							framebreite = 400;										//Framebreite Eingabe
		int							framehoehe = 400;										//Framehöhe Eingabe
		/**
		 * Sets the length of every per-point array built in the constructor and the loop bounds in
		 * the clear-all listener and erzeugePunkteP; P below is sized from this value when the
		 * fields are initialized, so the two have to stay equal.
		 */
		public int 					anzahlPunkte = 10;										//Anzahl der Testpunkte

		/**
		 * Entries stay null until erzeugePunkteP fills them.
		 */
		public Punkt3D[] 			P = new Punkt3D[anzahlPunkte];							//Punkt P = {Ax, Ay, Az} (Koordinaten für Tests) wird in erzeugePunkteP erzeugt

		/**
		 * Index i in this array and in the six arrays below describes the same point; the
		 * constructor fills all seven in one loop.
		 */
		public JCheckBox[] 			chckbxPunktP;											//Checkbox zum Einzeichnen des Punktes P
		public JTextField[] 		tfPunktPName;											//Namensfeld für P
		public MeinDoubleTextFeld[]	tfPunktPx;												//Textfeld Punkt P Ax
		public MeinDoubleTextFeld[]	tfPunktPy;												//Textfeld Punkt P Ay
		public MeinDoubleTextFeld[]	tfPunktPz;												//Textfeld Punkt P Az
		public JCheckBox[]			chckbxKoordinatenzuege;									//Koordinatenzüge einzeichnen
		public JCheckBox[]			chckbxOrtsvektoren;										//Ortsvektoren einzeichnen
		
		/**
		 * Segment i is labelled with the letters at i and i + 1, except the last one, which is AC;
		 * with 5 that gives AB, BC, CD, DE and AC.
		 */
		public int 					anzahlStrecken = 5;										//Anzahl der Strecken
		public JCheckBox[]			chckbxStrecke;											//Strecken anzeigen
		public JCheckBox[]			chckbxVektor;											//Vektoren anzeigen
		public JCheckBox			chckbxGerade_g1;										//Gerade g = (AB)
		public JCheckBox			chckbxGerade_g2;										//Gerade h = (CD)
		public JCheckBox			chckbxEbene_E1;											//Ebene E1 = (ABC)
		public JCheckBox			chckbxEbene_E2;											//Ebene E2 = (DEF)
		
		/**
		 * Each plane gets one checkbox, four coefficient fields a, b, c, d and three labels.
		 */
		public int					anzahlKoordFormen = 2;									//Anzahl Ebenen in Koordinatenform
		public JCheckBox[]			chckbxEbeneKoord;										//Ebenen in Koordinatenform
		public MeinDoubleTextFeld[]	tfkoordForm_a;											//a eingeben
		public MeinDoubleTextFeld[]	tfkoordForm_b;
   		public MeinDoubleTextFeld[]	tfkoordForm_c;
   		public MeinDoubleTextFeld[]	tfkoordForm_d;
   		/**
   		 * Only three label arrays exist because the label after c ends in "=" and d stands alone
   		 * on the right side.
   		 */
   		public JLabel[]				lblkoordForm_a;											//' * x + '
   		public JLabel[]				lblkoordForm_b;
       	public JLabel[]				lblkoordForm_c;
      	
       	public JCheckBox			chckbxDreieck1;			
		public JCheckBox			chckbxParallelogramm1;
		public JCheckBox			chckbxDrachen;
		public JCheckBox			chckbxViereck;
		
		public JCheckBox			chckbxKreis;
		/**
		 * Created during field initialization and placed in the constructor by setBounds inside a
		 * panel without a layout manager.
		 */
		public MeinDoubleTextFeld	tfKreisRadius = new MeinDoubleTextFeld("3,5");			//Textfeld Kreisradius
		
		public JCheckBox			chckbxWuerfel;
		public JCheckBox			chckbxQuader;
		public JCheckBox			chckbxSpat;
		public JCheckBox			chckbxPrisma;
		public JCheckBox			chckbxPrisma2;
		public JCheckBox			chckbxPyramide;
		public JCheckBox			chckbxPyramide2;
		public JCheckBox			chckbxZylinder;
		public JCheckBox			chckbxKegel;
		
		public JCheckBox			chckbxKugel;	
		public MeinDoubleTextFeld	tfKugelRadius = new MeinDoubleTextFeld("3,0");			//Textfeld Kugelradius

		/**
		 * The dot put before x, y and z in the coefficient labels as a multiplication sign.
		 */
		String 						sMAL = "\u00B7";

		
		//Konstruktor
	    public Dateneingabe3D() {

	    	//Frameeigenschaften
	    	if (datenFrame != null) datenFrame.setVisible(false);
	        // Field initializers have already run, so the check above always finds a frame and
	        // hides it before this line replaces it.
	        datenFrame = new JFrame();
	        // Closing the window disposes only this frame and does not end the JVM.
	        datenFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	        // Width is framebreite + 45, i.e. 445, wide enough for the section panels of
	        // framebreite + 20 = 420; the height is fixed at 826.
	        datenFrame.setBounds(30, 190, framebreite + 30 + 15, 826);
	        datenFrame.setTitle("DatenEingabe3D");
	        
	        JPanel contentPane = new JPanel();
	        contentPane.setLayout(new BorderLayout(0, 0));
	        contentPane.setBackground(Color.WHITE);
	        datenFrame.setContentPane(contentPane);
	        
	        //Panel Steuerung einfügen und den Button zum Abwählen aller Checkboxen hinzufügen
	        JPanel pnlSteuerung = new JPanel();
	        // The panel keeps its default FlowLayout with 5-pixel gaps, so 5 + 28 + 5 = 38 fits
	        // the button exactly.
	        pnlSteuerung.setPreferredSize(new Dimension(framebreite, 38));
	        pnlSteuerung.setBackground(new Color(230, 230, 250)); //Lavender
	        contentPane.add(pnlSteuerung, BorderLayout.NORTH);
	        JButton btnAlleCheckboxenAus = new JButton();
	        btnAlleCheckboxenAus.setPreferredSize(new Dimension(28, 28)); //Dimension(breite, hoehe)
	        btnAlleCheckboxenAus.setIcon(new ImageIcon(loadImage("icons/CheckBoxenAus 24x24.png")));
	        // The listener reads the checkbox fields only when clicked, after the constructor has
	        // filled all of them; its loops use the same counts as the loops that built the
	        // arrays.
	        btnAlleCheckboxenAus.addActionListener(new ActionListener() {
	        	public void actionPerformed(ActionEvent arg0) {
	        		
	        		//alle CheckBoxen löschen
	        		for (int i = 0; i < anzahlPunkte; i++) {
	        			chckbxPunktP[i].setSelected(false);
	        			chckbxKoordinatenzuege[i].setSelected(false);
	        			chckbxOrtsvektoren[i].setSelected(false);
	        		}
	        		for (int i = 0; i < anzahlStrecken; i++) {
	        			chckbxStrecke[i].setSelected(false);
	        			chckbxVektor[i].setSelected(false);
	        		}
	        		chckbxGerade_g1.setSelected(false);
	        		chckbxGerade_g2.setSelected(false);
	        		chckbxEbene_E1.setSelected(false);
	        		chckbxEbene_E2.setSelected(false);
	        		for (int i = 0; i < anzahlKoordFormen; i++) { 
	        			chckbxEbeneKoord[i].setSelected(false);
	        		}
	        		chckbxDreieck1.setSelected(false);
	        		chckbxParallelogramm1.setSelected(false);
	        		chckbxDrachen.setSelected(false);
	        		chckbxViereck.setSelected(false);
	        		chckbxKreis.setSelected(false);
	        		chckbxWuerfel.setSelected(false);
	        		chckbxQuader.setSelected(false);
	        		chckbxSpat.setSelected(false);
	        		chckbxPrisma.setSelected(false);
	        		chckbxPrisma2.setSelected(false);
	        		chckbxPyramide.setSelected(false);
	        		chckbxPyramide2.setSelected(false);
	        		// Also unticks Zylinder and Kegel although they are disabled; setSelected
	        		// changes a disabled checkbox as well.
	        		chckbxZylinder.setSelected(false);
	        		chckbxKegel.setSelected(false);
	        		chckbxKugel.setSelected(false);
	        	}
	       	});
	        pnlSteuerung.add(btnAlleCheckboxenAus);
	        
	        //Panel Menue hinzufügen und bestimmen, wie die vorgesehenen Panel darin angezeigt werden
	        JPanel pnlMenue = new JPanel();
	        pnlMenue.setPreferredSize(new Dimension(framebreite, 710));
	        pnlMenue.setBackground(new Color(245, 255, 250)); //MintCream
	        contentPane.add(pnlMenue, BorderLayout.CENTER);
	        // FlowLayout places the section panels one after another; each is 420 wide, so at this
	        // frame width they stack one below the other.
	        pnlMenue.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));
	        
	        

	        //PUNKTE
	        
			JPanel pnlPunkte = new JPanel();
			// With ten points the height is 35 * 10 / 2 + 35 = 210; the integer division rounds
			// down for an odd count.
			pnlPunkte.setPreferredSize(new Dimension(framebreite + 20, 35 * anzahlPunkte / 2 + 35));
			pnlPunkte.setBackground(new Color(255, 250, 240)); //FloralWhite
			pnlPunkte.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Punkte  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
			pnlMenue.add(pnlPunkte);
			// Seven columns match the seven components added per point (checkbox, name, x, y, z,
			// KZg, OVk), so each point fills exactly one row; adding or removing a component per
			// point shifts every later row.
			pnlPunkte.setLayout (new GridLayout(0, 7, 3, 3));

			//Checkboxen zum Einzeichnen
			chckbxPunktP = new JCheckBox[anzahlPunkte];
			tfPunktPName = new JTextField[anzahlPunkte];
			tfPunktPx = new MeinDoubleTextFeld[anzahlPunkte];
			tfPunktPy = new MeinDoubleTextFeld[anzahlPunkte];
			tfPunktPz = new MeinDoubleTextFeld[anzahlPunkte];
			chckbxKoordinatenzuege = new JCheckBox[anzahlPunkte];
			chckbxOrtsvektoren = new JCheckBox[anzahlPunkte];
			for (int i = 0; i < anzahlPunkte; i++) {
				 //Je Punkt eine Checkbox, ein Namensfeld, drei Koordinatenfelder und zwei weitere Checkboxen
				chckbxPunktP[i] = new JCheckBox("P" + i);
				chckbxPunktP[i].setFont(new Font("Arial", Font.PLAIN, 11));
				chckbxPunktP[i].setOpaque(false);
				pnlPunkte.add(chckbxPunktP[i]);
				// Default names run A, B, C … by index; indices 8 and 9 are renamed to
				// M and S because the circle, sphere and pyramid options refer to a centre M and
				// an apex S.
				tfPunktPName[i] = new JTextField(String.valueOf((char)('A' + i)), 2);
				if(i == 8) tfPunktPName[i].setText("M");
				if(i == 9) tfPunktPName[i].setText("S");
				tfPunktPName[i].setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
				pnlPunkte.add(tfPunktPName[i]);
				tfPunktPx[i] = new MeinDoubleTextFeld();
				// Each coordinate starts as a random whole number from 0 to 8 inclusive, so each
				// new window shows different points.
				tfPunktPx[i].setValue(zufZahlRandom(0, 8));
				tfPunktPx[i].setColumns(3);
				pnlPunkte.add(tfPunktPx[i]);
				tfPunktPy[i] = new MeinDoubleTextFeld();
				tfPunktPy[i].setValue(zufZahlRandom(0, 8));
				tfPunktPy[i].setColumns(3);
				pnlPunkte.add(tfPunktPy[i]);
				tfPunktPz[i] = new MeinDoubleTextFeld();
				tfPunktPz[i].setValue(zufZahlRandom(0, 8));
				tfPunktPz[i].setColumns(3);
				pnlPunkte.add(tfPunktPz[i]);
				// The short labels keep the seven-column grid narrow; the tooltip carries the full
				// meaning.
				chckbxKoordinatenzuege[i] = new JCheckBox("KZg");
				chckbxKoordinatenzuege[i].setToolTipText("Koordinatenzüge einzeichnen");
				chckbxKoordinatenzuege[i].setFont(new Font("Arial", Font.PLAIN, 11));
				chckbxKoordinatenzuege[i].setOpaque(false);
				pnlPunkte.add(chckbxKoordinatenzuege[i]);
				chckbxOrtsvektoren[i] = new JCheckBox("OVk");
				chckbxOrtsvektoren[i].setToolTipText("Ortsvektor einzeichnen");
				chckbxOrtsvektoren[i].setFont(new Font("Arial", Font.PLAIN, 11));
				chckbxOrtsvektoren[i].setOpaque(false);
				pnlPunkte.add(chckbxOrtsvektoren[i]);
			}
			
			
			
			//STRECKEN UND Vektoren
			
			JPanel pnlStrecken = new JPanel();
			pnlStrecken.setPreferredSize(new Dimension(framebreite + 20, 60));
			pnlStrecken.setBackground(new Color(255, 250, 240)); //FloralWhite
			pnlStrecken.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Strecken und Vektoren  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
			// Five columns hold the five segment checkboxes in the first row and the five vector
			// checkboxes in the second, because every Strecke box is added before any Vektor box.
			pnlStrecken.setLayout(new GridLayout(0, 5, 0, 2));
			pnlMenue.add(pnlStrecken);
			

			
			//Checkboxen zum Einzeichnen
			chckbxStrecke = new JCheckBox[anzahlStrecken];
			chckbxVektor = new JCheckBox[anzahlStrecken];
			//Checkbox-Streckennamen 
			for (int i = 0; i < anzahlStrecken; i++) {
				// For i = 2 the else branch gives 'A' + 2 = 'C' and 'B' + 2 = 'D', so "StreckeCD";
				// the last index is labelled AC instead of the next pair.
				if(i == anzahlStrecken - 1) 
					chckbxStrecke[i] = new JCheckBox("StreckeAC");
				else
					chckbxStrecke[i] = new JCheckBox("Strecke" + String.valueOf((char)('A' + i)) + String.valueOf((char)('B' + i)));	
				chckbxStrecke[i].setFont(new Font("Arial", Font.PLAIN, 11));				
				chckbxStrecke[i].setOpaque(false);
				pnlStrecken.add(chckbxStrecke[i]);
			}
			//Checkbox-Vektornamen
			for (int i = 0; i < anzahlStrecken; i++) {
				// Same naming as the segment loop, so vector i and segment i carry the same letter
				// pair.
				if(i == anzahlStrecken - 1) 
					chckbxVektor[i] = new JCheckBox("VektorAC");
				else
					chckbxVektor[i] = new JCheckBox("Vektor" + String.valueOf((char)('A' + i)) + String.valueOf((char)('B' + i)));
				chckbxVektor[i].setFont(new Font("Arial", Font.PLAIN, 11));
				chckbxVektor[i].setOpaque(false);
				pnlStrecken.add(chckbxVektor[i]);
			}
			
			
			
			//Geraden
			
			JPanel pnlGeraden = new JPanel();
			pnlGeraden.setPreferredSize(new Dimension(framebreite + 20, 40));
			pnlGeraden.setBackground(new Color(255, 250, 240)); //FloralWhite
			pnlGeraden.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Geraden - durch 2 Punkte geg.  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
			pnlGeraden.setLayout(new GridLayout(0, 2, 0, 0));
			pnlMenue.add(pnlGeraden);
			
			chckbxGerade_g1 = new JCheckBox("Gerade g = (AB)");
			chckbxGerade_g1.setFont(new Font("Arial", Font.PLAIN, 11));
			chckbxGerade_g1.setOpaque(false);
			pnlGeraden.add(chckbxGerade_g1);
			
			chckbxGerade_g2 = new JCheckBox("Gerade h = (CD)");
			chckbxGerade_g2.setFont(new Font("Arial", Font.PLAIN, 11));
			chckbxGerade_g2.setOpaque(false);
			pnlGeraden.add(chckbxGerade_g2);	
			
			
			
			//Ebenen durch drei Punkte
			
			JPanel pnlEbenen = new JPanel();
			pnlEbenen.setPreferredSize(new Dimension(framebreite + 20, 40));
			pnlEbenen.setBackground(new Color(255, 250, 240)); //FloralWhite
			pnlEbenen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Ebenen - durch 3 Punkte geg.  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
			pnlEbenen.setLayout(new GridLayout(0, 2, 0, 0));
			pnlMenue.add(pnlEbenen);
			
			chckbxEbene_E1 = new JCheckBox("Ebene E1 = (ABC)");
			chckbxEbene_E1.setFont(new Font("Arial", Font.PLAIN, 11));
			chckbxEbene_E1.setOpaque(false);
			pnlEbenen.add(chckbxEbene_E1);
			
			chckbxEbene_E2 = new JCheckBox("Ebene E2 = (DEF)");
			chckbxEbene_E2.setFont(new Font("Arial", Font.PLAIN, 11));
			chckbxEbene_E2.setOpaque(false);
			pnlEbenen.add(chckbxEbene_E2);
			
			
			
			//Ebenen in Koordinatenform:
			
			JPanel pnlEbenenKoord = new JPanel();
			pnlEbenenKoord.setPreferredSize(new Dimension(framebreite + 20, 60));
			pnlEbenenKoord.setBackground(new Color(255, 250, 240)); //FloralWhite
			pnlEbenenKoord.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Ebenen - Koordinatenform  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
			// Eight columns match the eight components added per plane (checkbox, a, label, b,
			// label, c, label, d), so each plane equation fills one row.
			pnlEbenenKoord.setLayout(new GridLayout(0, 8, 3, 3));
			pnlMenue.add(pnlEbenenKoord);
		    
			chckbxEbeneKoord = new JCheckBox[anzahlKoordFormen];
			tfkoordForm_a = new MeinDoubleTextFeld[anzahlKoordFormen];
			tfkoordForm_b = new MeinDoubleTextFeld[anzahlKoordFormen];
			tfkoordForm_c = new MeinDoubleTextFeld[anzahlKoordFormen];
			tfkoordForm_d = new MeinDoubleTextFeld[anzahlKoordFormen];
			lblkoordForm_a = new JLabel[anzahlKoordFormen];
			lblkoordForm_b = new JLabel[anzahlKoordFormen];
			lblkoordForm_c = new JLabel[anzahlKoordFormen];
			
			for (int i = 0; i < anzahlKoordFormen; i++) {
				// i + 3 labels the planes E3 and E4, following E1 and E2 in the panel above.
				chckbxEbeneKoord[i] = new JCheckBox("E" + (i + 3) + ":");
				chckbxEbeneKoord[i].setFont(new Font("Arial", Font.PLAIN, 11));
				chckbxEbeneKoord[i].setOpaque(false);
				pnlEbenenKoord.add(chckbxEbeneKoord[i]);
				tfkoordForm_a[i] = new MeinDoubleTextFeld();
				// a, b and c each start as a random whole number from 0 to 30.
				tfkoordForm_a[i].setValue(zufZahlRandom(0, 30));
				pnlEbenenKoord.add(tfkoordForm_a[i]);
				lblkoordForm_a[i] = new JLabel(sMAL + " x" + "    +");
				pnlEbenenKoord.add(lblkoordForm_a[i]);
				tfkoordForm_b[i] = new MeinDoubleTextFeld();
				tfkoordForm_b[i].setValue(zufZahlRandom(0, 30));
				pnlEbenenKoord.add(tfkoordForm_b[i]);
				lblkoordForm_b[i] = new JLabel(sMAL + " y" + "    +");
				pnlEbenenKoord.add(lblkoordForm_b[i]);
				tfkoordForm_c[i] = new MeinDoubleTextFeld();
				tfkoordForm_c[i].setValue(zufZahlRandom(0, 30));
				pnlEbenenKoord.add(tfkoordForm_c[i]);
				lblkoordForm_c[i] = new JLabel(sMAL + " z" + "    =");
				pnlEbenenKoord.add(lblkoordForm_c[i]);
				tfkoordForm_d[i] = new MeinDoubleTextFeld();
				// d comes from 10 to 60: the modulus is 60 - 10 + 1 = 51, giving 0 to 50 before 10
				// is added.
				tfkoordForm_d[i].setValue(zufZahlRandom(10, 60));
				pnlEbenenKoord.add(tfkoordForm_d[i]);
			}
			
			
			
			//Flächen

    		JPanel pnlFlaechen = new JPanel();
    		pnlFlaechen.setPreferredSize(new Dimension(framebreite + 20, 85));
    		pnlFlaechen.setBackground(new Color(255, 250, 240)); //FloralWhite
    		pnlFlaechen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Flächen  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
    		// Two columns pair the components; the Kreis checkbox is the fifth and lands in the
    		// left cell of the third row, with the radius panel as the sixth to its right.
    		pnlFlaechen.setLayout(new GridLayout(0, 2, 0, 0));
    		pnlMenue.add(pnlFlaechen);
    		
    		chckbxDreieck1 = new JCheckBox("Dreieck ABC");
    		chckbxDreieck1.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxDreieck1.setOpaque(false);
    		pnlFlaechen.add(chckbxDreieck1);
    		
    		chckbxParallelogramm1 = new JCheckBox("Parallelogramm ABC..");
    		chckbxParallelogramm1.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxParallelogramm1.setOpaque(false);
    		pnlFlaechen.add(chckbxParallelogramm1);
			
    		chckbxDrachen = new JCheckBox("Drachen ABCB'");
    		chckbxDrachen.setToolTipText("B' = an (AC) achsengespiegeltes B");
    		chckbxDrachen.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxDrachen.setOpaque(false);
    		pnlFlaechen.add(chckbxDrachen);

    		chckbxViereck = new JCheckBox("Allg. Viereck ABCD");
    		chckbxViereck.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxViereck.setOpaque(false);
    		pnlFlaechen.add(chckbxViereck);

			chckbxKreis = new JCheckBox("Kreis mit Mittelpunkt M und Radius r =");
    		chckbxKreis.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxKreis.setOpaque(false);
    		pnlFlaechen.add(chckbxKreis);
				    		
    		JPanel pnlKreisRadius = new JPanel();
    		pnlKreisRadius.setBackground(new Color(255, 250, 240)); //FloralWhite
    		pnlFlaechen.add(pnlKreisRadius);
    		// With no layout manager the panel neither sizes nor places its child, so the text
    		// field shows only because of the explicit bounds below.
    		pnlKreisRadius.setLayout(null);
			tfKreisRadius.setBounds(0, 0, 40, 20);
			pnlKreisRadius.add(tfKreisRadius);			//Textfeld Kreisradius

    		
			
			//Körper
			
    		JPanel pnlKoerper = new JPanel();
    		pnlKoerper.setPreferredSize(new Dimension(framebreite + 20, 225));
    		pnlKoerper.setBackground(new Color(255, 250, 240)); //FloralWhite
    		pnlKoerper.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Körper  ", TitledBorder.LEADING, TitledBorder.TOP, null, Color.BLACK));
    		// One column gives each solid its own row: nine checkboxes plus the sphere panel make
    		// ten rows sharing the 225 pixels.
    		pnlKoerper.setLayout(new GridLayout(0, 1, 0, 0));
    		pnlMenue.add(pnlKoerper);
 
    		
    		chckbxWuerfel = new JCheckBox("Würfel mit Kante AB und Eckpunkt C (der Grundfläche ABC)");
    		chckbxWuerfel.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxWuerfel.setOpaque(false);
    		pnlKoerper.add(chckbxWuerfel);
    		
    		chckbxQuader = new JCheckBox("Quader mit Grundfläche ABC.. und Höhenpunkt D über A");
    		chckbxQuader.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxQuader.setOpaque(false);
    		pnlKoerper.add(chckbxQuader);

    		chckbxSpat = new JCheckBox("Spat mit Grundfläche ABC.. und Höhenpunkt D über A");
    		chckbxSpat.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxSpat.setOpaque(false);
    		pnlKoerper.add(chckbxSpat);
    		
    		chckbxPrisma = new JCheckBox("Prisma mit Grundfläche ABC und Kante AD");
    		chckbxPrisma.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxPrisma.setOpaque(false);
    		pnlKoerper.add(chckbxPrisma);
    		
    		chckbxPrisma2 = new JCheckBox("Prisma mit Grundfläche ABCD und Kante AE");
    		chckbxPrisma2.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxPrisma2.setOpaque(false);
    		pnlKoerper.add(chckbxPrisma2);
    		
    		chckbxPyramide = new JCheckBox("Pyramide mit Grundfläche ABC und Spitze S");
    		chckbxPyramide.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxPyramide.setOpaque(false);
    		pnlKoerper.add(chckbxPyramide);
    		
    		chckbxPyramide2 = new JCheckBox("Pyramide mit Grundfläche ABCD und Spitze S");
    		chckbxPyramide2.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxPyramide2.setOpaque(false);
    		pnlKoerper.add(chckbxPyramide2);
    		
    		chckbxZylinder = new JCheckBox("Zylinder mit Grundflächenmitte M und Kante AB");
    		// Disabled: the user cannot tick this box, yet it stays in the panel and the clear-all
    		// button still clears it.
    		chckbxZylinder.setEnabled(false);
    		chckbxZylinder.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxZylinder.setOpaque(false);
    		pnlKoerper.add(chckbxZylinder);
    		
    		chckbxKegel = new JCheckBox("Kegel mit Grundflächenmitte M und Spitze S");
    		chckbxKegel.setEnabled(false);
    		chckbxKegel.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxKegel.setOpaque(false);
    		pnlKoerper.add(chckbxKegel);
    		
    		JPanel pnlKugelRadius = new JPanel();
    		pnlKugelRadius.setBackground(new Color(255, 250, 240)); //FloralWhite
    		// Null layout again, so both the checkbox and the radius field carry explicit bounds;
    		// the field starts at x = 210, right after the checkbox's width of 209.
    		pnlKugelRadius.setLayout(null);
    		pnlKoerper.add(pnlKugelRadius);
    		
    		chckbxKugel = new JCheckBox("Kugel mit Mittelpunkt M und Radius r =");
			chckbxKugel.setLocation(0, 0);
			chckbxKugel.setSize(209, 18);
    		chckbxKugel.setFont(new Font("Arial", Font.PLAIN, 11));
    		chckbxKugel.setOpaque(false);
    		pnlKugelRadius.add(chckbxKugel);
    		tfKugelRadius.setBounds(210, 0, 40, 20);
			pnlKugelRadius.add(tfKugelRadius);			//Textfeld Kugelradius
	    }
	        
	    //Methode loadImage lädt ein Bild aus den Ressourcen der Klasse
	    public Image loadImage(String path) {
	        // The path is resolved relative to the package of this class, so the icon has to sit
	        // under jalneNix/icons.
	        return new ImageIcon(getClass().getResource(path) ).getImage();
	    }

	    
	    //erzeuge Punkte P aus Textfeldern Px, Py, Pz und gib ihnen Namen als String
	    void erzeugePunkteP() {	    	
		    for (int i = 0; i < anzahlPunkte; i++) {
		        // Reads the text of each field at call time; values typed later reach P only
		        // through another call. P must have at least anzahlPunkte slots, which holds while
		        // anzahlPunkte keeps the value it had when the fields were initialized.
		        P[i] = new Punkt3D(tfPunktPx[i].getValue(), tfPunktPy[i].getValue(), tfPunktPz[i].getValue(), tfPunktPName[i].getText());
		    }
	    }

			        
		//Hilfsmethode, die Zufallszahlen produziert (zur Erzeugung von Punkten)
		public static int zufZahlRandom (int von, int bis){
			// Erzeugt einen Zufall-Generator, gibt eine zufällige Zahl
			// im Defbereich [von...bis]
			int zuf;

			// A new generator on each call, seeded by the Random default constructor.
			Random rand = new Random();
			// bis - von + 1 counts the values in the inclusive range, so the remainder runs from 0
			// to bis - von; for von = 0 and bis = 8 it is taken modulo 9, giving 0 to 8. bis must
			// be at least von: with bis = von - 1 the divisor is zero and % throws
			// ArithmeticException.
			zuf = Math.abs(rand.nextInt()) % (bis - von + 1);
			// Shifts the remainder up into the range from von to bis.
			zuf = zuf + von;

			return zuf;
		}

}
