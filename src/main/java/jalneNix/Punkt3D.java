package jalneNix;

import java.text.DecimalFormat;

//================================================================
/*n  class Punkt3D
 */

 public class Punkt3D { // Punkt mit Koordinaten (x,y,z), auch zum Rechnen. 
// Koordinaten mit double globale Datenfelder
  private double x = 0;
  private double y = 0;
  private double z = 0;
// Name des Punktes
  private String name = "";
//................................
   Punkt3D(){
    }
   
   Punkt3D(double ix, double iy, double iz){
	  x = ix;
	  y = iy;
	  z = iz;  
	}
   
   Punkt3D(double ix, double iy, double iz, String iName){
	  this(ix, iy, iz);
	  name = iName;
	}
   
   /**
    * This needs a decimal point, not a comma. If any coordinate fails to parse, all three become
    * 0.
    */
   Punkt3D(String iSx, String iSy, String iSz, String iName){
		  try { 
		        x = Double.parseDouble(iSx); y = Double.parseDouble(iSy); z = Double.parseDouble(iSz);	  
		       }
	      catch (NumberFormatException e){x=0; y=0; z=0; } 
		  
		  name = iName;
		}
//-----------------------------------------------------------
// Methoden 
	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	//----- 
	// Zahl mit Tausendertrennzeichen und nk Nachkommastellen formatieren.
	String runde(double x, int nk) {
	    // Infinity and NaN bypass DecimalFormat and keep their Double.toString words.
	    if ( !Double.isFinite(x) ) return Double.toString(x); // unmögliche Zahl, z.B. bei / durch Null.
	 	StringBuilder sb = new StringBuilder(",##0");
	    if (nk > 0) sb.append(".0") ;  
	    for (int i = 1; i < nk; i++)    sb.append("0");
	    DecimalFormat df = new DecimalFormat(sb.toString() );
	    return  df.format(x);	
	} //----------------------------------

	public  String zuFormatString(int nk){ // Name mit formatierten Koordinaten
	    String s = "(" +runde(x, nk) +" ; "+runde(y, nk)+" ; "+runde(z, nk) +")";	  
	    if (name != null) s = name + s;
	    return  s;   
	} 
	
	/**
	 * This is an overload, not Object.equals(Object), so collections do not use it. The name is
	 * ignored.
	 */
	public boolean equals(Punkt3D p3D) { // exakter Vergleich der Koordinaten
	    if (x == p3D.x && y == p3D.y && z == p3D.z) return true;
	    else return false;
	  }
	
	/**
	 * This is an absolute tolerance. From magnitude 8 up, neighbouring doubles lie about 1.8e-15
	 * apart, so only identical coordinates match there.
	 */
	double EPS = 1e-15;  // Toleranz für equalsApprox
	public boolean equalsApprox(Punkt3D p3D) {
	    if (    Math.abs(x - p3D.x) < EPS  
	    		&& Math.abs(y - p3D.y) < EPS  
	    		&& Math.abs(z - p3D.z) < EPS   ) return true;
	    else return false;
	  }
	
} // end of class Punkt3D
