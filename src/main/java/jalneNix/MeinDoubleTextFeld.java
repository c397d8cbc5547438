/*
 * Provides a Swing text field that keeps a double next to the typed string. It accepts German
 * decimal commas and symbolic forms: pi, -pi, pi/d, a factor before pi, w for a square root, and
 * integer fractions. The overridden setText parses at once and falls back to 0,0 on bad input, and
 * the key adapter drops disallowed characters while typing. The focus adapter selects all on entry
 * and reparses on exit; it rejects non-finite or out-of-range values by resetting the text and
 * taking focus back. kette holds the last string, wert the matching value.
 */
package jalneNix;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

//===============================================================
/*N  MeinDoubleTextFeld
	 C   Textfeld-Klasse für Doubles
 T   Bsp.:  xMin   = new MeinDoubleTextFeld("4,5");
            xMax   = new MeinDoubleTextFeld("9,0","-3","100");
            dMass  = new MeinDoubleTextFeld("12,5","0,0001","2000000");
 Eingaben sind auch in 'symbolischer' Eingabe mit pi und w.. möglich.
*/
public class MeinDoubleTextFeld extends JTextField{
	
	//===== globale Datenfelder
	private static final long serialVersionUID = 1L;
	/**
	 * p, i and w are allowed only so that pi and w can be typed; every other character is blocked
	 * in MeinKeyAdapter.
	 */
	private final String zeichenmengeDouble = "0123456789,.-eE/piw"; //für Keyboard
	private double wert;  // double-wert im Feld
	private String kette; // String, der vom Benutzer eingegeben wurde
	/**
	 * The defaults span all finite doubles, so only the three-argument constructor narrows the
	 * range that focusLost checks.
	 */
	private double xVon = -Double.MAX_VALUE; // nur Werte von xVon bis xBis sind zugelassen
	private double xBis =  Double.MAX_VALUE;

	//--------------------------------------
	//===== Konstruktoren
	public MeinDoubleTextFeld(){
		kette = "0,0";
		super.setText(kette);
		super.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		wert = 0.0;
		addFocusListener(new MeinFocusAdapter());
		addKeyListener(new MeinKeyAdapter());
	}
	
	/**
	 * Goes through the overridden setText, so s is parsed into wert at once.
	 */
	public MeinDoubleTextFeld(String s){
		this();
		setText(s);
	}

	// Der Bereich wird im Konstruktor nicht geprüft.
	public MeinDoubleTextFeld(String s, String sVon, String sBis){
		this(s);
		// Commas become dots before parsing; a malformed bound makes the constructor throw
		// NumberFormatException.
		xVon = Double.parseDouble(sVon.replace(',','.'));
		xBis = Double.parseDouble(sBis.replace(',','.'));
	}

//===== 
// Rückgabe des Double-Wertes 
public double getValue() {
	return wert;
}	
//-----
// Setzt den Wert direkt, ohne Bereichsprüfung.
public void setValue(double wert) {
	this.wert = wert;
	// Writes through super.setText, so nothing is reparsed; for example 2.5 becomes 2,5 and 1.0E-5
	// becomes 1,0E-5.
	kette = Double.toString(wert).replace(".", ",");
	super.setText(kette);
}

// Bruch "zaehler/nenner" zerlegen; Rückgabe {zaehler, nenner, errCode}
public long[] sBruchZuLongBruch(String s) {
	long zaehler = 0;
	long nenner = 0;
	long errCode = 0;
	s = s.trim().replace(" ", "");
	String[] feld = {"",""};
	// Only a slash after the first character counts. With none, feld stays two empty strings,
	// Long.parseLong throws below and errCode becomes 1. Input such as 3/4/5 or 3/ does not split
	// into exactly two parts and returns the error at once.
	if ( s.indexOf('/') > 0) {  // ist '/' vorhanden?
		feld = s.split("/");
		if (feld.length != 2 || feld[0].indexOf('/') >= 0 || feld[1].indexOf('/') >= 0)
			return (new long[] {0L, 0L, 1L});
	}
	try { 
		zaehler = Long.parseLong(feld[0]); 
		nenner = Long.parseLong(feld[1]); 
		// Moves the sign into the numerator, so 3/-4 yields {-3, 4, 0}; a zero denominator is not
		// flagged here.
		if (nenner < 0) { nenner = -nenner; zaehler = -zaehler; }
	}
	catch(NumberFormatException ex) {errCode = 1;}
	return (new long[] {zaehler, nenner, errCode});
}

@Override
public void setText(String kette) {  
	// Any NumberFormatException from the branches below resets kette, text and wert to 0,0; no
	// range check is done in setText.
	try{
	 this.kette = kette;
	 super.setText(kette);
	 // The branch order matters: exact pi forms first, then pi/ prefixes, then a trailing pi, so
	 // -pi/2 never reaches the fraction branch. For -pi/2, 'p' sits at index 1, so the divisor
	 // starts at 4 and gives 2, and the sign flips wert to -π/2.
	 if (kette.equals("pi") )  wert = Math.PI;
	  else if (kette.equals("-pi") ) wert = -Math.PI;
	  	else if ( kette.startsWith("pi/") || kette.startsWith("-pi/") ) {
	  		String sDivisor = kette.substring(kette.indexOf('p') + 3).replace(",", ".");
	  		wert = Math.PI / Double.parseDouble(sDivisor);
	  		if (kette.charAt(0) == '-') wert = -wert;
	  	}
	  	else if ( kette.endsWith("pi") ) {
	  		// For 2,5pi the factor 2,5 becomes 2.5, so wert is 2.5π; -pi is caught above because
	  		// its factor would be just a minus sign.
	  		String sFaktor = kette.substring(0, kette.indexOf('p') ).replace(",", ".");
	  		wert = Math.PI * Double.parseDouble(sFaktor);	
	  	}
	  	else if ( kette.startsWith("w") || kette.startsWith("-w") ) {
	  		// For -w2 the radicand is 2 and wert becomes -√2; a negative radicand gives NaN rather
	  		// than an exception.
	  		String sRadikand = kette.substring(kette.indexOf('w') + 1).replace(",", ".");
	  		wert = Math.sqrt( Double.parseDouble(sRadikand) );
	  		if (kette.charAt(0) == '-') wert = -wert;	
	  	}
	  	else if ( kette.indexOf('/') > 0) {  // ist '/' vorhanden?
	  	    // Multiplying by 1.0 forces double division, so 3/4 gives 0.75 instead of 0.
	  	    long[] bruch = sBruchZuLongBruch(kette);
	  	    System.out.println(bruch[0]+"  "+bruch[1]+"  "+bruch[2]);
	  	    // The recursive call resets both text and wert to 0.0.
	  	    if (bruch[2]==1) setText("0.0"); //Fehler
	      else wert = (1.0*bruch[0])/bruch[1];
	    }
	  	else wert = Double.parseDouble( kette.replace(",", ".") );
	} catch(NumberFormatException ex) {wert = 0.0; this.kette = "0,0"; super.setText(this.kette); }
}	

//-------
// nur Werte von xVon bis xBis sind zugelassen
boolean bereichUeberschritten(double x, double xVon, double xBis ) { 
	// Both bounds are inclusive. NaN compares false both ways and would pass, but focusLost
	// rejects non-finite values before calling this.
	if ( x < xVon || x > xBis ) return true;
    return false;
}
		
//===============================================================
// Verarbeitet nur die in zeichenmengeDouble genannten Zeichen.
// Alle anderen werden ignoriert.
class MeinKeyAdapter extends KeyAdapter{ 
	@Override
	public void keyTyped(KeyEvent e){	
		// A disallowed character is replaced by a backspace character, which the text field does
		// not insert.
		if (zeichenmengeDouble.indexOf(e.getKeyChar(), 0) < 0)
			e.setKeyChar((char) KeyEvent.VK_BACK_SPACE);
	}
}

//===============================================================
// Markiert beim Betreten den Inhalt.
// Beim Verlassen des Felds wird die Eingabe geprüft.
class MeinFocusAdapter extends FocusAdapter{ 
	@Override
	public void focusGained(FocusEvent e){
		// Selecting everything lets the next keystroke replace the whole value.
		selectAll();
	}
	
	@Override
	public void focusLost(FocusEvent evt){
	  try{
		String ket0 = getText();
	    // Repeats the parsing in setText but leaves kette unchanged until the value passes the
	    // checks below.
	    if (ket0.equals("pi")) wert = Math.PI;
	      else if (ket0.equals("-pi") ) wert = -Math.PI;
	        else if ( ket0.startsWith("pi/") || ket0.startsWith("-pi/") ) {
	    	       String sDivisor = ket0.substring(ket0.indexOf('p') + 3).replace(",", ".");
	    	       wert = Math.PI / Double.parseDouble(sDivisor);
	    	       if (ket0.charAt(0) == '-') wert = -wert;
	             }
	        	 else if ( ket0.endsWith("pi") ) {
	        		     String sFaktor = ket0.substring(0, ket0.indexOf('p') ).replace(",", ".");
	       	      	     wert = Math.PI * Double.parseDouble(sFaktor);	
	        		   }
	               else if ( ket0.startsWith("w") || ket0.startsWith("-w") ) {
	            	        String sRadikand = ket0.substring(ket0.indexOf('w') + 1).replace(",", ".");
	            	        wert = Math.sqrt( Double.parseDouble(sRadikand) );
	            	        if (ket0.charAt(0) == '-') wert = -wert;
    	      	            }
	                    else if ( ket0.indexOf('/') > 0) {  // ist '/' vorhanden?
	                    	    long[] bruch = sBruchZuLongBruch(ket0);
	                    	    System.out.println(bruch[0]+"  "+bruch[1]+"  "+bruch[2]);
	                    	    if (bruch[2]==1) {
	                    	    	setText(ket0);
	                    	    	requestFocus();
			  	               }
	                          else wert = (1.0*bruch[0])/bruch[1];
	                    	}
	                         else wert = Double.parseDouble(ket0.replace(",", "."));
	    System.out.println(wert);
	    // For 1/0, wert becomes Infinity; the text shows it and focus is requested again so the
	    // user must correct it.
	    if ( !Double.isFinite(wert) ) {	// Unendlich z.B. bei Division durch Null	
	    	setText( String.valueOf(wert) );
	    	requestFocus();
	    }
	    else if ( !bereichUeberschritten(wert, xVon, xBis) ) 
	    		kette = ket0;
	    else {                // ---- Bereich beachten 
	    	JOptionPane.showMessageDialog(null," Bereich ["
	    		+ Double.toString(xVon).toUpperCase().replace(".", ",") + " ; "
	   	  		+ Double.toString(xBis).toUpperCase().replace(".", ",") + "] nicht beachtet !",  
	   	  		"Eingabefehler:", 
	   	  			JOptionPane.ERROR_MESSAGE);
	        // Resets to the lower bound, for example -3.0 for the range -3 to 100; setText parses
	        // it back into wert.
	        setText( String.valueOf(xVon) );  
	  	    requestFocus();
	    } 	 
	  } catch(NumberFormatException ex) {setText(kette); requestFocus(); }
	}
}
  //------------------------------

} // end of class  MeinDoubleTextFeld
