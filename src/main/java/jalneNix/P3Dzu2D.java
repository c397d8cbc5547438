package jalneNix;

//===========================================================================
/*N  P3Dzu2D
	 A   Klasse zum Umrechnen der 3D-Koordinaten zu 2D-Koordinaten
      E  P3Dzu2D p = new P3Dzu2D (double x, double y, double z, 
              int modus3D, double xAlfa, double yAlfa, double zAlfa)
            modus3D  bestimmt die Projektion als Trimetrie 1, 2 oder 3
            xAlfa, yAlfa, zAlfa  Drehwinkel um die Achsen
*/         
 public class P3Dzu2D { // 3D nach 2D
  private double x= 0; // x- und. y-Koordinate in Pixel, 0 in Bildschirmmite
  private double y= 0; 
  private int pixPE = 32; // Pixel pro Einheit
  
  public P3Dzu2D (Punkt3D P, int modus3D, 
		  double xAlfa, double yAlfa,	double zAlfa) { 
	// Rotations run about x, then y, then z, and this order changes the result; zero angles are
	// skipped.
	if (xAlfa != 0.0) P = VektUtils. drehungXAchse(xAlfa, P);
	if (yAlfa != 0.0) P = VektUtils. drehungYAchse(yAlfa, P);
	if (zAlfa != 0.0) P = VektUtils. drehungZAchse(zAlfa, P);  
	// Any modus3D other than 1 to 3 leaves x and y at 0, so every point lands in the center.
	switch (modus3D) {
     case 1:  
        // With 32 px per unit, (1,0,0) gives x = -17.6 and y = 12.8. z is subtracted, so higher
        // points get a smaller screen y.
        x = (-0.55*P.getX() +    P.getY() )*pixPE; 
        y = ( 0.40*P.getX()                                   
            	     - P.getZ() )*pixPE;
      break;
      
     case 2:  
        x = (-0.50*P.getX() +    P.getY() )*pixPE; 
        y = ( 0.30*P.getX()                                   
            	     -P.getZ() )*pixPE;
      break;
     case 3:  
           x = (-0.70*P.getX() + 0.90* P.getY() )*pixPE; 
           y = ( 0.40*P.getX() + 0.20*P.getY() 
                          -   P.getZ() )*pixPE;
      break;
    } 
  } // end of Konstruktor
  
  public P3Dzu2D (double xP, double yP, double zP, 
		          int modus3D,
		          double xAlfa, double yAlfa,  double zAlfa) { 
     this(new Punkt3D(xP,yP,zP), modus3D,
                                  xAlfa, yAlfa,  zAlfa);
     } // end of Konstruktor
//========================== 
// Methoden:
  public double getX() {
    return x;
  }
  
  public double getY() {
    return y;
  }

}  // end of class P3Dzu2D
