/*
 * Draws 3D mathematical figures (axes, points, lines, planes and solids) into an off-screen RGB
 * image that this Swing panel shows, copies to the clipboard or saves as PNG. Each 3D point goes
 * through a P3Dzu2D built from the point, modus3D and the three view angles, and the projected
 * coordinates, cast to int, feed a Graphics2D primitive on grBufImg. The image's Graphics2D is
 * translated so drawing coordinate (0,0) lies near the image centre, and x0/y0 hold the drawing
 * coordinate of the top-left pixel. The constructor must run initBuffer before any drawing; stroke
 * and color are state on grBufImg that each primitive sets before it draws. Export first crops the
 * non-white area into bufTmp.
 */
package jalneNix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*----------------------------------------------------------------------------------------------
  Klasse Koordinatensystem für karlo und kalebo
-----------------------------------------------------------------------------------------------*/

public class KoSyst3D extends JPanel
{
   private static final long serialVersionUID = -1448277944377219188L;	
	
   /**
    * Projection mode handed to every P3Dzu2D made here; the value 3 also selects a different
    * origin offset in initBuffer.
    */
   private int modus3D;
   /**
    * Axis range in 3D units, replaced by the constructor; it bounds the axis ticks, the plane
    * rectangles and the size of planes through the origin.
    */
   private double achsStart = -6.0, achsEnde = 8.0;
   /**
    * Together with modus3D these are passed unchanged to each projection; nothing in this class
    * changes them after construction, so a new view needs a new instance.
    */
   private double xAlfa = 0.0, yAlfa = 0.0, zAlfa = 0.0;                // Blickwinkel

   /**
    * Image size in pixels; initBuffer, the pixel bounds checks and the cropping all rely on it
    * staying fixed after construction.
    */
   private int breiteBuf, hoeheBuf;
   /**
    * Drawing coordinates of the image's top-left pixel, i.e. the negated translation; raster pixel
    * = drawing coordinate minus x0 or y0.
    */
   private int x0 = 0, y0 = 0;
   /**
    * Every drawing method paints into this image through grBufImg; the panel only copies it.
    */
   private BufferedImage bufImg; 
   private Graphics2D grBufImg;
   /**
    * Becomes the Graphics2D background in initBuffer, so clearRect fills with it.
    */
   private Color farbeHintergrund = Color.WHITE;
        
   private BufferedImage bufTmp;                  // fuer copyPic und speichereBild
   private Graphics2D grBufTmp;             

   /*--------- Linien- und Flächenstil --------*/   
   public LinienArt linienArt = LinienArt.SOLID;
   /**
    * Dash patterns as alternating on and off lengths in drawing units (pixels here, since no
    * scaling is set): dash is 5 on, 2 off; dot is 1 on, 2 off; dash_dot is 6 on, 3 off, 2 on, 3
    * off.
    */
   float dash[] = { 5.0f, 2.0f };
   float dot[] = { 1.0f, 2.0f };
   float dash_dot[] = { 6.0f, 3.0f, 2.0f, 3.0f };
      
   /*-- Abstl. Pfeil- u. Achsende vom Achsanfang --*/
   public double achsDelta = 0.3;
   /**
    * Computed once when the object is built, so it is 0.3 + 0.7 = 1.0 and does not follow later
    * changes to achsDelta; positive axes therefore end 1.0 beyond achsEnde.
    */
   public double pfeilDelta = achsDelta + 0.7; 
   
   /*-- Spurpunkte als Vektor --*/
   public Punkt3D Ur3D = new Punkt3D(0, 0, 0);
   /**
    * Field initializers run before the constructor body, so these points use the declared default
    * achsEnde of 8.0, not the constructor's value.
    */
   public Punkt3D PxSpur = new Punkt3D(achsEnde, 0, 0);
   public Punkt3D PySpur = new Punkt3D(0, achsEnde, 0);
   public Punkt3D PzSpur = new Punkt3D(0, 0, achsEnde);
   public Punkt3D PxySpur = new Punkt3D(achsEnde, achsEnde, 0);
   public Punkt3D PxzSpur = new Punkt3D(achsEnde, 0, achsEnde);
   public Punkt3D PyzSpur = new Punkt3D(0, achsEnde, achsEnde);
	
   /*-------------------------------------------------------------------------
      Konstruktor
    --------------------------------------------------------------------------*/
   public KoSyst3D(int imageBreite, int imageHoehe, int modus3D,   
	                double achsStart, double achsEnde,
                   double xAlfa, double yAlfa, double zAlfa )
   {
      // All fields are stored before initBuffer, since that method reads breiteBuf, hoeheBuf and
      // modus3D.
      this.breiteBuf = imageBreite;
      this.hoeheBuf = imageHoehe;
      this.modus3D = modus3D;
      this.achsStart = achsStart;
      this.achsEnde = achsEnde;
      this.xAlfa = xAlfa;
      this.yAlfa = yAlfa;
      this.zAlfa = zAlfa;
      initBuffer();                  // Schreibt in grBuf
   }

   /*-------------------------------------------------------------------------
      paintComponent: aktiviert von repaint()
    --------------------------------------------------------------------------*/
   @Override
   public void paintComponent(Graphics grPnl)
   {
      // The buffer is copied to the panel's own origin, so panel pixel (0,0) shows raster pixel
      // (0,0), independent of the translation used for drawing.
      super.paintComponent(grPnl);
      grPnl.drawImage(bufImg, 0,0, this);
      repaint();  
   }
   
   /*------------------------------------------------------------------ 
     initBuffer
   -------------------------------------------------------------------*/
   public void initBuffer()
   {
      // TYPE_INT_RGB has no alpha channel, so translucent colors are blended into the stored
      // pixels when they are drawn.
      bufImg = new BufferedImage(breiteBuf, hoeheBuf, BufferedImage.TYPE_INT_RGB);
      grBufImg = bufImg.createGraphics();
      // setBackground affects only clearRect, not the image's initial content.
      grBufImg.setBackground(farbeHintergrund);
      /*-----Bild des Buffers glätten (antialias) -----*/
      grBufImg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      grBufImg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

      // Mode 3 moves the origin 6 px left and 12 px down from the centre, other modes 20 px left
      // and 20 px down. Example for 800 by 600: the other modes put the origin at pixel (380,
      // 320), giving x0 = -380 and y0 = -320; the integer halves drop any odd pixel.
      if (modus3D == 3)
      {
          grBufImg.translate(breiteBuf/2 - 6, hoeheBuf/2 + 12);
          x0 = 6 - breiteBuf/2; y0 = -12 - hoeheBuf/2;
      }
      else
      {
          grBufImg.translate(breiteBuf/2 - 20, hoeheBuf/2 + 20);
          x0 = 20 - breiteBuf/2; y0 = -hoeheBuf/2 - 20;
      }
      // A new TYPE_INT_RGB image starts all black, so it is cleared to the background here,
      // after the translate, when x0 and y0 are the image's top-left corner again.
      clearBufImg();
   }
  
   /*------------------------------------------------------------------ 
      removeBuffer
   -------------------------------------------------------------------*/
   public void removeBuffer()
   {
      // Releases the Graphics2D of the current buffer; bufImg itself stays and can still be shown,
      // and initBuffer builds a new image and Graphics2D.
      grBufImg.dispose();
   }

   /*------------------------------------------------------------------
     clearBufImg
   ---------------------------------------------------------------------*/
   public void clearBufImg()
   {
        // Because the Graphics2D is translated, starting at (x0, y0) makes the rectangle cover
        // exactly the whole image.
        grBufImg.clearRect(x0,y0,breiteBuf,hoeheBuf);   
   }
   /*------------------------------------------------------------------
     zeigeBufImg:  Bildinhalt auf den KoSys übertragen
   -------------------------------------------------------------------*/
   public void zeigeBufImg()
   {
        // Paints straight onto the panel instead of waiting for a repaint; getGraphics returns
        // null while the panel is not displayable, so this needs a shown panel.
        getGraphics().drawImage(bufImg,0,0, this);
   }
   
   /*------------------------------------------------------------------
     zeichnePixel 
   ---------------------------------------------------------------------*/
   public void zeichnePixel(int sp, int ze, Color farbe)
   {
       // sp and ze are in the translated drawing coordinates; subtracting x0 and y0 gives the
       // raster pixel. Example: x0 = -394 and sp = 0 give column 394.
       zeichnePixelRGB(sp, ze, farbe.getRGB());
   }
   /*------------------------------------------------------------------
     zeichnePixelRGB 
   ---------------------------------------------------------------------*/
   public void zeichnePixelRGB(int sp, int ze, int farbeRGB)
   {
        // Points outside the image are skipped, as Graphics2D clips them.
        if (sp >= x0 && sp < x0 + breiteBuf && ze >= y0 && ze < y0 + hoeheBuf)
            bufImg.setRGB(sp - x0, ze - y0, farbeRGB);
        
   }
   /*------------------------------------------------------------------
     zeichnePixelMitAlpha 
    * -------------------------------------------------------------------*/
   public void zeichnePixelMitAlpha(int sp, int ze, int farbInt, int deckungsGrad)  // deckungsGrad = Alpha
   {
        // The buffer has no alpha channel, so Graphics2D blends the color over the pixel with
        // deckungsGrad (0..255) as its opacity.
        grBufImg.setColor(farbeMitAlpha(new Color(farbInt), deckungsGrad));
        // The 1 by 1 rectangle is in drawing coordinates, so the translation applies here, unlike
        // zeichnePixelRGB; the translucent color stays set on grBufImg afterwards.
        grBufImg.fillRect(sp, ze, 1, 1);
   }
   /*----------------------------------------------------------------
     farbeMitAlpha (aus Farbe f, Deckkraft d = alpha)
    * ----------------------------------------------------------------*/
   public Color farbeMitAlpha(Color f, int alpha)
   {
        // Keeps the RGB parts and replaces alpha; alpha must be 0..255 or the Color constructor
        // throws IllegalArgumentException. Example: alpha 15 gives about 15/255, roughly 6 %
        // opacity.
        return new Color(f.getRed(), f.getGreen(), f.getBlue(), alpha);
   }
   /*----------------------------------------------------------------
     setzeLinienStil setzt Linienstärke in Pixel (float) und Linienart
   ----------------------------------------------------------------*/
   public void setzeLinienStil(float dicke, LinienArt pen)
   {     
      // The chosen stroke stays on grBufImg for all later draws until the next call; a null pen
      // throws NullPointerException at the enum switch.
      switch (pen)
      {
          // Round caps and joins extend each line end by half the thickness, which suits short
          // segments and axis ticks.
          case SOLID: grBufImg.setStroke(new BasicStroke(dicke,BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                   break;
          // Dashed styles use butt caps, miter limit 1.0 and phase 0; the dash lengths are
          // absolute and do not grow with the thickness.
          case DASH:  grBufImg.setStroke(new BasicStroke(dicke,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND,1.0f, dash,0.0f));
                   break;
          case DOT:   grBufImg.setStroke(new BasicStroke(dicke,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND,1.0f, dot,0.0f));
                   break;
          case DASH_DOT: grBufImg.setStroke(new BasicStroke(dicke,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND,1.0f, dash_dot,0.0f));            
          default:
      }
   }
   /*------------------------------------------------------------------ 
      zeichneLinie2D benutzt Graphics2D.draw (nicht drawLine)
    ------------------------------------------------------------------*/
   public void zeichneLinie2D(int x1, int y1, int x2, int y2, float dicke, LinienArt pen, Color col)
   {
      // The stroke is set before the color and the draw; setzeLinienStil never touches the color,
      // so the order of these two could be swapped.
      setzeLinienStil(dicke, pen);     
      // Coordinates are drawing coordinates relative to the translated origin, not raster pixels.
      Line2D.Double linie2d = new Line2D.Double(x1, y1, x2,y2);
      grBufImg.setColor(col);
      grBufImg.draw(linie2d);
   } 
   
   /*------------------------------------------------------------------
     zeichneRechteck2DPix     
    -----------------------------------------------------------------*/
   public void zeichneRechteck2DPix(int x1, int y1, int x2, int y2, float dicke, LinienArt pen, Color col,
                                     boolean fill)
   { 
      setzeLinienStil(dicke, pen);
      // Width and height are x2-x1 and y2-y1, so (x1,y1) must be the top-left corner; with a
      // negative size the rectangle's path is empty and nothing appears.
      Rectangle2D.Double recht2d = new Rectangle2D.Double(x1, y1, x2-x1, y2-y1);
      if (fill) grBufImg.fill(recht2d);
      grBufImg.setColor(col);
      grBufImg.draw(recht2d);
   }
   
   /*------------------------------------------------------------------
     zeichneEllipse2D    
   -----------------------------------------------------------------*/
   public void zeichneEllipse2D(double x1, double y1, double x2, double y2, float dicke, LinienArt pen, Color col, boolean gefuellt)
   { 
      setzeLinienStil(dicke, pen);
      // The ellipse is inscribed in the box spanned by the two corners; as with the rectangle, a
      // second corner left of or above the first yields an empty shape.
      Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1, y1, x2-x1, y2-y1);
      if (gefuellt) grBufImg.fill(ellip2d);
      grBufImg.setColor(col);
      grBufImg.draw(ellip2d);
   }
   
   /*------------------------------------------------------------------
     zeichneKreis2DDouble    
   -----------------------------------------------------------------*/
   public void zeichneKreis2DDouble(double xM, double yM, double radius, 
           float dicke, Color col, boolean gefuellt)
   { 
      // Only the corner is truncated to int, the diameter stays exact. Example: xM = 10.7, radius
      // 3 gives x1 = 7 and width 6.0; xM = -2.5, radius 1 gives -3.5, which truncates toward zero
      // to -3.
      int x1 = (int) (xM - radius);
      int y1 = (int) (yM - radius);
      setzeLinienStil(dicke, LinienArt.SOLID);
      Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1, y1, 2*radius,2*radius);
      if (gefuellt) grBufImg.fill(ellip2d);
      grBufImg.setColor(col);
      grBufImg.draw(ellip2d);
   }
   
   /*------------------------------------------------------------------
     zeichnePolygon2DPix
   -----------------------------------------------------------------*/
   public void zeichnePolygon2DPix(int[] xListe, int[] yListe, float dicke, LinienArt pen, Color randFarbe, Color fuellFarbe, boolean gefuellt)
   { 
      // An empty list or x and y lists of different length draw nothing; a single point produces a
      // path that only returns to itself.
      int xLen = xListe.length;  
      int yLen = yListe.length;
      if(xLen == 0 || xLen != yLen) return;
      GeneralPath gp = new GeneralPath();
      gp.moveTo(xListe[0],yListe[0]);
      for(int i = 1; i < xLen; i++)
         gp.lineTo(xListe[i], yListe[i]);
      // Returning to the first point makes the outline run all the way round; fill treats the
      // shape as closed either way.
      gp.lineTo(xListe[0],yListe[0]);
      setzeLinienStil(dicke, pen);
      // The fill color is set before filling and the border color after, so the border is drawn on
      // top of the fill.
      grBufImg.setColor(fuellFarbe);
      if (gefuellt) grBufImg.fill(gp);
      grBufImg.setColor(randFarbe);
      grBufImg.draw(gp);
   } 
   
   /*------------------------------------------------------------------
     zeichnePfeil2D  mit Polygon
    ------------------------------------------------------------------*/
   public void zeichnePfeil2D(int xp, int yp, int xq, int yq, float dicke, LinienArt pen, Color randFarbe, Color fuellFarbe, boolean gefuellt)
   {
      // The head is a triangle 16 px long from its base to the tip and 8 px wide, 4 px to each
      // side of the shaft.
      int brPfeile = 4;                             // Horiz. Abstand von der Achse
      int lenPfeile = 16;                           // Länge des Pfeils
      int dx,dy;
      double phi=0,xt = 0,yt = 0, xr = 0,yr = 0, xm = 0, ym = 0, lenGesamt, lenRestLinie;
      
      dx = xq - xp;
      dy = yq - yp;
      // Length in pixels of the whole arrow; the shaft ends where the head's base begins, 16 px
      // before the tip.
      lenGesamt = Math.sqrt(dx*dx + dy*dy);
      lenRestLinie = lenGesamt - lenPfeile;
      // An arrow shorter than 16 px draws nothing at all, not even its shaft. The case dx = dy = 0
      // cannot reach the branches below, since its length is 0.
      if (lenRestLinie < 0) return;   // abbrechen
      
      // Vertical arrow: the base lies straight above or below the start, and the wings sit 4 px
      // left and right. Example: (0,0) to (0,-100) gives rest 84, base (0,-84), wings (4,-84) and
      // (-4,-84), tip (0,-100).
      if (dx == 0)
      { xm = xp;                                    // Mittelpunkt von Pfeil
        xr = xp + brPfeile; xt = xp - brPfeile;     // Koordinaten der Pfeilspitze
        ym = yp + lenRestLinie*Math.signum(dy);
        yt = ym;
        yr = ym;
      }
      else if (dy == 0)
      { ym = yp;
        yr = yp + brPfeile; yt = yp - brPfeile;
        xm = xp + lenRestLinie*Math.signum(dx);
        xt = xm;
        xr = xm;
      }
      else
      {
        // General case: phi is the angle of |dy/dx|, and the signs of dx and dy restore the
        // direction, so the base is 16 px back from the tip along the line. The wings are offset
        // by 4 px along the perpendicular (dy, -dx)/length. Example: (0,0) to (30,40): length 50,
        // rest 34, base (20.4, 27.2), wings (23.6, 24.8) and (17.2, 29.6), each 4 px from the
        // base.
        phi = Math.atan(Math.abs(dy*1.0 / dx));  // Neigungswinkel gegen x-Achse
        xm = xp + (lenRestLinie*Math.cos(phi) * Math.signum(dx));
        ym = yp + (lenRestLinie*Math.sin(phi) * Math.signum(dy));
        xr = xm + dy/lenGesamt*brPfeile;
        xt = xm - dy/lenGesamt*brPfeile;
        yr = ym - dx/lenGesamt*brPfeile;
        yt = ym + dx/lenGesamt*brPfeile;
      }
      /*------------ Pfeil-Polygon ----------------*/
      int xListPf[] = {xq, (int) Math.rint(xr), (int) Math.rint(xt) };   // Spitze und die beiden "Flügel"
      int yListPf[] = {yq, (int) Math.rint(yr), (int) Math.rint(yt) };
      /*---------- Umriss des Pfeils (ohne Füllung) */
      grBufImg.setColor(randFarbe);

      setzeLinienStil(dicke, pen);
      // The shaft uses the caller's pen, while the head below is drawn with a solid stroke, so a
      // dashed arrow keeps a solid head; that solid stroke stays set afterwards.
      grBufImg.drawLine(xp, yp,(int) Math.rint(xm), (int) Math.rint(ym));
      /*-------------- Pfeil füllen -------------*/
      zeichnePolygon2DPix(xListPf, yListPf, dicke, LinienArt.SOLID, randFarbe, fuellFarbe, gefuellt);
   }
   /*------------------------------------------------------------------
     zeichneKringel   nimmt Pixelkoordinaten     
    -----------------------------------------------------------------*/
   public void zeichneKringel(int xM, int yM, int radiusPix, float dicke, 
                                Color col, boolean gefuellt)
   {
      // The box is the square around the centre with side 2*radiusPix in pixels.
      int x1 = xM - radiusPix;
      int y1 = yM - radiusPix;
      setzeLinienStil(dicke, LinienArt.SOLID);
      Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1, y1, 
                                                      2*radiusPix, 2*radiusPix);
      // A radius of zero or less falls to the single-pixel branch, which writes the raster
      // directly with setRGB and skips stroke and antialiasing. An unfilled circle is filled white
      // first, so lines drawn earlier do not show through it.
      if (radiusPix > 0)
      {
          if (gefuellt) 
              grBufImg.setColor(col);
          else
              grBufImg.setColor(Color.WHITE);
          grBufImg.fill(ellip2d);
          grBufImg.setColor(col);
          grBufImg.draw(ellip2d);
      }
      else
          zeichnePixel(xM, yM, col);
   }

   /*--------------------------------------------------------------------------               
     schreibeText (nimmt Schriftart und Farbe)
   ---------------------------------------------------------------------------*/
   public void schreibeText(String text, int xpos, int ypos, Font fontTxt,  Color farbe)
   {
      // Font and color stay set on grBufImg; ypos is the text baseline, so the text extends above
      // it.
      grBufImg.setFont(fontTxt);
      grBufImg.setColor(farbe);
      grBufImg.drawString(text, xpos, ypos);
   }
   /*--------------------------------------------------------------------------               
     zeichneAchsen    
   ---------------------------------------------------------------------------*/
   public void zeichneAchsen(boolean nur_pos_Achsen, float achsenDicke)
   {
      // Labels use the larger font and tick numbers the smaller one; negative halves are drawn in
      // gray, positive ones in black.
      Font xyzFont = new Font("SERIF", Font.BOLD, 17);
      Font zahlenFont = new Font("SANS_SERIF", Font.BOLD, 11);
      Color posFarbe = Color.BLACK;                    // Farbe f. positive Achsen
      Color negFarbe = Color.GRAY;                     // grau f. neg. Achsen
      /*-------------------------------------------------*/
      /*---- Zeichnet die positive x-Halbachse ----------*/
      Punkt3D xEnd3D = new Punkt3D(achsEnde+pfeilDelta, 0,0);
      // The positive half axis is an arrow from the origin to achsEnde + pfeilDelta, with defaults
      // 8 + 1 = 9, so the head lies beyond the last tick.
      zeichneVektor3D(Ur3D,xEnd3D, achsenDicke, Color.BLACK);
      // The label sits 0.5 units beyond the arrow tip and is shifted a few pixels so the letter
      // centres on that projected point.
      Punkt3D xString3D = new Punkt3D(achsEnde+pfeilDelta + 0.5, 0,0);
      P3Dzu2D pkt2DxString = new P3Dzu2D(xString3D,modus3D, xAlfa, yAlfa, zAlfa);
      schreibeText("x", (int) pkt2DxString.getX() - 3, (int) pkt2DxString.getY() + 2,  
                     xyzFont, posFarbe);      
      // The negative half is a plain gray segment with no head, reaching achsStart - achsDelta,
      // with defaults -6 - 0.3 = -6.3.
      if (!nur_pos_Achsen)                                // negative Halbachse zeichnen?
      {
        /*---- Zeichnet die negative x-Halbachse  -------*/
        xEnd3D = new Punkt3D(achsStart-achsDelta, 0,0); 
        zeichneStrecke3D(Ur3D,xEnd3D, achsenDicke, negFarbe);
      }
    
      /*---- Zeichnet die positive y-Halbachse  -------*/
      Punkt3D yEnd3D = new Punkt3D(0, achsEnde + pfeilDelta,0);
      // The y axis follows the same scheme; its label is shifted 8 px left instead of 3.
      zeichneVektor3D(Ur3D,yEnd3D, achsenDicke, Color.BLACK);
      Punkt3D yString3D = new Punkt3D(0, achsEnde+pfeilDelta + 0.5, 0);
      P3Dzu2D pkt2DyString = new P3Dzu2D(yString3D,modus3D,xAlfa, yAlfa, zAlfa );
      schreibeText("y", (int) pkt2DyString.getX() - 8, (int) pkt2DyString.getY() + 2,  
                     xyzFont, posFarbe);      
      if (!nur_pos_Achsen)
      {
        /*---- Zeichnet die negative y-Halbachse  -------*/
        yEnd3D = new Punkt3D(0, achsStart-achsDelta,0);
        zeichneStrecke3D(Ur3D,yEnd3D, achsenDicke, negFarbe);
      }  
     
      /*---- Zeichnet die positive z-Halbachse ---------*/
      Punkt3D zEnd3D = new Punkt3D(0, 0, achsEnde+pfeilDelta);
      // The z axis follows the same scheme; its label sits 10 px below the projected point.
      zeichneVektor3D(Ur3D,zEnd3D, achsenDicke, Color.BLACK); 
      Punkt3D zString3D = new Punkt3D(0, 0, achsEnde + pfeilDelta + 0.5);
      P3Dzu2D pkt2DzString = new P3Dzu2D(zString3D,modus3D,xAlfa, yAlfa, zAlfa );
      schreibeText("z", (int) pkt2DzString.getX() - 4, (int) pkt2DzString.getY() + 10,  
                     xyzFont, posFarbe);

      if (!nur_pos_Achsen)
      {
        /*---- Zeichnet die negative z-Halbachse ---------*/
        zEnd3D = new Punkt3D(0,0, achsStart-achsDelta);
        zeichneStrecke3D(Ur3D,zEnd3D, achsenDicke, negFarbe);  
      }
      /*---- Achsteilung x-Achse positiv mit Koordinaten ---*/
      for(int i = 1; i < achsEnde + achsDelta ; i++)
      {
        // Ticks at each whole i from 1 while i < achsEnde + achsDelta: with 8.0 and 0.3 that is 1
        // to 8. Each tick is a 6 px horizontal stroke centred on the projected point, with the
        // number 7 px right of it and 6 px lower.
        P3Dzu2D pkt2Dxi = new P3Dzu2D(i, 0,0,modus3D, xAlfa, yAlfa, zAlfa);
        zeichneLinie2D((int) pkt2Dxi.getX() - 3, (int) pkt2Dxi.getY(), 
                       (int) pkt2Dxi.getX() + 3, (int) pkt2Dxi.getY(),
            achsenDicke, LinienArt.SOLID, posFarbe);
        schreibeText(String.valueOf(i), (int) pkt2Dxi.getX()+7, (int) pkt2Dxi.getY()+6,
              zahlenFont, posFarbe);
      }
      /*---- Achsteilung x-Achse im Negativen grau ----*/
      if (!nur_pos_Achsen)
      {
        // Negative ticks run from -1 down while i > achsStart - achsDelta: with -6 and 0.3 that is
        // -1 to -6. If achsStart is above -0.7 the bound is above -1 and no negative tick is
        // drawn.
        for(int i = -1; i > achsStart-achsDelta; i--)
        {
          P3Dzu2D pkt2Dxi = new P3Dzu2D(i, 0,0,modus3D, xAlfa, yAlfa, zAlfa);
          zeichneLinie2D((int) pkt2Dxi.getX() - 3, (int) pkt2Dxi.getY() , 
                         (int) pkt2Dxi.getX() + 3, (int) pkt2Dxi.getY(), achsenDicke, 
                    LinienArt.SOLID, negFarbe);
          schreibeText(String.valueOf(i), (int) pkt2Dxi.getX()+6, (int) pkt2Dxi.getY()+6,
              zahlenFont, negFarbe);
        }
      }  
      /*---- Achsteilung y-Achse positiv mit Koordinaten  ---*/
      for(int i = 1; i < achsEnde + achsDelta ; i++)
      {
        // y ticks are vertical 6 px strokes, with the number about 14 px below the projected
        // point.
        P3Dzu2D pkt2Dyi = new P3Dzu2D(0,i, 0,modus3D, xAlfa, yAlfa, zAlfa);
        zeichneLinie2D((int) pkt2Dyi.getX(), (int) pkt2Dyi.getY()-3, 
                       (int) pkt2Dyi.getX(), (int) pkt2Dyi.getY()+ 3, 
             achsenDicke, LinienArt.SOLID, posFarbe);
        schreibeText(String.valueOf(i), (int) pkt2Dyi.getX()-2, (int) pkt2Dyi.getY()+14,
                      zahlenFont, posFarbe);
      }
      /*---- Achsteilung y-Achse im Negativen grau ----*/
      if (!nur_pos_Achsen)
      {
        // Negative y ticks use the same bounds as the negative x ticks, with the label a little
        // further left to fit the minus sign.
        for(int i = -1; i > achsStart-achsDelta; i--)
        {
          P3Dzu2D pkt2Dyi = new P3Dzu2D(0,i,0,modus3D, xAlfa, yAlfa, zAlfa);
          zeichneLinie2D((int) pkt2Dyi.getX(), (int) pkt2Dyi.getY() - 3, 
                          (int) pkt2Dyi.getX(), (int) pkt2Dyi.getY()+3, achsenDicke, 
               LinienArt.SOLID, negFarbe);
          schreibeText(String.valueOf(i), (int) pkt2Dyi.getX()-5, (int) pkt2Dyi.getY()+14,
              zahlenFont, negFarbe);
        }
      }
      
      /*---- Achsteilung z-Achse positiv mit Koordinaten ----*/
      for(int i = 1; i < achsEnde + achsDelta ; i++) 
      {
        // z ticks are horizontal strokes like the x ticks, with the number 7 px right of the
        // projected point.
        P3Dzu2D pkt2Dzi = new P3Dzu2D(0,0,i,modus3D, xAlfa, yAlfa, zAlfa);
        zeichneLinie2D((int) pkt2Dzi.getX() - 3, (int) pkt2Dzi.getY(), 
                       (int) pkt2Dzi.getX() + 3, (int) pkt2Dzi.getY(), achsenDicke, 
             LinienArt.SOLID, posFarbe);
        schreibeText(String.valueOf(i), (int) pkt2Dzi.getX()+7, (int) pkt2Dzi.getY()+4,
              zahlenFont, posFarbe);
      }
      /*---- Achsteilung z-Achse im Negativen grau ----*/
      if (!nur_pos_Achsen)
      {
        // Negative z ticks use the same bounds as the other negative axes.
        for(int i = -1; i > achsStart-achsDelta; i--) 
        {
          P3Dzu2D pkt2Dzi = new P3Dzu2D(0,0,i,modus3D, xAlfa, yAlfa, zAlfa);
          zeichneLinie2D((int) pkt2Dzi.getX() - 3, (int) pkt2Dzi.getY(), 
                         (int) pkt2Dzi.getX() + 3, (int) pkt2Dzi.getY(), achsenDicke, 
                 LinienArt.SOLID, negFarbe);
          schreibeText(String.valueOf(i), (int) pkt2Dzi.getX()+7, (int) pkt2Dzi.getY()+4,
                  zahlenFont, negFarbe);
        }
      }  
   } 
   /*---------------------------------------------------------------------------               
      zeichnePunkt3D 
    --------------------------------------------------------------------------*/
   public void zeichnePunkt3D(Punkt3D P, int radiusPix, float dicke, Color col,
                              boolean beschrift, boolean koordinatenzuege)
   {
      // Draws an optional set of gray dashed guide lines, then the projected point as a small
      // circle and, if asked, its name beside it.
      P3Dzu2D pkt2DP;
      Font punkteFont = new Font("SERIF", Font.BOLD, 11);
      
      // The branch is picked by exact comparisons with 0. With x = 0 and both y and z nonzero, two
      // guides run to the "y" and "z" projections; with y = 0 and both x and z nonzero, to the "x"
      // and "z" projections. Any other point with x and y both nonzero gets a guide to its "xy"
      // projection and from the "x" and "y" projections to it. A point with x = 0 and y = 0, or a
      // zero in one of the tested pairs, gets no guides.
      if (koordinatenzuege)
      {
        if (P.getX() == 0)
        {
            if (P.getY() != 0 && P.getZ() != 0)
            {
                zeichneStrecke3D(P, VektUtils.projektionPkt("y", P), dicke, LinienArt.DASH, Color.GRAY);
                zeichneStrecke3D(P, VektUtils.projektionPkt("z", P), dicke, LinienArt.DASH, Color.GRAY);
            }
        }
        else if (P.getY() == 0)  
        {
            if (P.getX() != 0 && P.getZ() != 0)
            {
                zeichneStrecke3D(P, VektUtils.projektionPkt("x", P), dicke, LinienArt.DASH, Color.GRAY);
                zeichneStrecke3D(P, VektUtils.projektionPkt("z", P), dicke, LinienArt.DASH, Color.GRAY);
            }
        }
        else
        {  
            Punkt3D xyProj = VektUtils.projektionPkt("xy", P);
            zeichneStrecke3D(P, xyProj, dicke, LinienArt.DASH, Color.GRAY);
            zeichneStrecke3D(VektUtils.projektionPkt("x", P), xyProj, dicke, LinienArt.DASH, Color.GRAY);
            zeichneStrecke3D(VektUtils.projektionPkt("y", P), xyProj, dicke, LinienArt.DASH, Color.GRAY);
        }
      }
      /*---- Zeichnen den Punkt ----*/
      pkt2DP = new P3Dzu2D(P,modus3D, xAlfa, yAlfa, zAlfa );
      // The point is drawn after the guides, so its white interior covers their ends; it is never
      // filled here. The name starts 4 px right of the centre, on the centre's baseline.
      zeichneKringel((int) pkt2DP.getX(), (int) pkt2DP.getY(), radiusPix, dicke, col, false);
      if (beschrift)
          schreibeText(P.getName(), (int) pkt2DP.getX()+4, (int) pkt2DP.getY(), punkteFont, col);
   }

   /*---------------------------------------------------------------------------               
     zeichneStrecke3D. Nimmt Dicke, Linienart und Farbe 
    --------------------------------------------------------------------------*/
   public void zeichneStrecke3D(Punkt3D P1, Punkt3D P2, float dicke, LinienArt pen, Color col)
   {
      // Both ends are projected and then cast to int, which truncates toward zero rather than
      // rounding.
      P3Dzu2D pkt2DAnf = new P3Dzu2D(P1,modus3D, xAlfa, yAlfa, zAlfa );  // 2D-Koordinaten Anf und Ende
      P3Dzu2D pkt2DEnd = new P3Dzu2D(P2,modus3D, xAlfa, yAlfa, zAlfa );
      zeichneLinie2D((int) pkt2DAnf.getX(), (int) pkt2DAnf.getY(), (int) pkt2DEnd.getX(), 
               (int) pkt2DEnd.getY(), dicke, pen, col);
   }
   
   /*---------------------------------------------------------------------------               
     zeichneStrecke3D Overloading.    Nimmt Dicke und Farbe 
    --------------------------------------------------------------------------*/
   public void zeichneStrecke3D(Punkt3D P1, Punkt3D P2, float dicke, Color col)
   {
     // Same as the version above with a solid line.
     zeichneStrecke3D(P1,P2, dicke, LinienArt.SOLID, col);
   }
   
   /*--------------------------------------------------------------------------               
      zeichneVektor3D 
    --------------------------------------------------------------------------*/
   public void zeichneVektor3D(Punkt3D P1, Punkt3D P2, float dicke, Color col)
   {
      // A 3D arrow: both ends are projected and drawn with zeichnePfeil2D, with a solid shaft and
      // an unfilled head outlined in the same color.
      P3Dzu2D pkt2DAnf = new P3Dzu2D(P1,modus3D, xAlfa, yAlfa, zAlfa);
      P3Dzu2D pkt2DEnd = new P3Dzu2D(P2,modus3D, xAlfa, yAlfa, zAlfa);
      zeichnePfeil2D((int) pkt2DAnf.getX(), (int) pkt2DAnf.getY(), 
               (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), dicke, LinienArt.SOLID, col, col, false);
   }

   /*-------------------------------------------------------------------------               
      zeichneGerade3D 
    --------------------------------------------------------------------------*/
   public void zeichneGerade3D(Punkt3D p, Punkt3D u, float dicke, Color col)
   {
      double xp, yp;
      P3Dzu2D pkt2D;
      
      // u = 0 describes no line, so nothing is drawn.
      if (VektUtils.istNullvektor(u)) return;
      /*------- Gerade zeichnen  --------*/
      /*------ in positiver Richtung bis ausserhalb des Bildes -----*/
      Punkt3D P1 = VektUtils.kopiePkt(p);
      // Steps from p by u until the projection leaves the image; the do-while takes at least one
      // step, and the last point lies outside, so the segment reaches the border and is clipped
      // there. The step size is u, so a short u needs many projections.
      do 
      {
          P1 =  VektUtils.addVektor(P1, u);
          pkt2D =  new P3Dzu2D(P1, modus3D, xAlfa, yAlfa, zAlfa);
          xp = pkt2D.getX(); yp = pkt2D.getY();   
      }
      while (xp > x0 && xp < x0 + breiteBuf && yp > y0 && yp < y0 + hoeheBuf);
      /*------ in negativer Richtung -------*/
      Punkt3D P2 = VektUtils.kopiePkt(p);
      do 
      {
          P2 =  VektUtils.addVektor(P2, VektUtils.gegenVektor(u));
          pkt2D =  new P3Dzu2D(P2, modus3D, xAlfa, yAlfa, zAlfa);
          xp = pkt2D.getX(); yp = pkt2D.getY();  
      }
      while (xp > x0 && xp < x0 + breiteBuf && yp > y0 && yp < y0 + hoeheBuf);
      
      // The line is drawn as one segment between the two points found outside the image on either
      // side of p.
      zeichneStrecke3D(P1, P2, dicke, LinienArt.SOLID, col);
      
      /*----------- Spurpunkte -------------*/
      Punkt3D[] spurP;
      
      // The trace points come back as an array; a NaN in the tested coordinate marks a trace that
      // does not exist. Index 0 is tested on z, 1 on y and 2 on x, and each existing one is drawn
      // gray with radius 2, its name and guide lines.
      spurP = VektUtils.spurpunkteGerade(p, u);
      
      if (! Double.isNaN(spurP[0].getZ()))
           zeichnePunkt3D(spurP[0], 2, 1.0f, Color.GRAY, true, true);
      if (! Double.isNaN(spurP[1].getY()))
           zeichnePunkt3D(spurP[1], 2, 1.0f, Color.GRAY, true, true);
      if (! Double.isNaN(spurP[2].getX()))
           zeichnePunkt3D(spurP[2], 2, 1.0f, Color.GRAY, true, true);
   }

   /*--------------------------------------------------------------------------               
      zeichneEbene3D 
    --------------------------------------------------------------------------*/
   public void zeichneEbene3D(Punkt3D p, Punkt3D u, Punkt3D v, float dicke, Color col,
                              boolean nurpositiv)
   {
      /*---- Koordinatenform der Ebene-----*/
      double abcd[] = VektUtils.Ebene_param_in_Koordinatenform(p, u, v);
      // The parameter form is converted to coefficients a, b, c, d by VektUtils and drawn by the
      // coefficient overload below.
      double a = abcd[0], b = abcd[1], c = abcd[2], d = abcd[3];
      zeichneEbene3D(a, b, c, d, dicke, col, nurpositiv);
   }
   
   /**
    * Draws a plane from its coordinate form, choosing the shape by which axes the plane meets. At
    * most one drawing branch runs, as the NaN patterns tested below exclude each other.
    */
   public void zeichneEbene3D(double a, double b, double c, double d,
                              float dicke, Color col, boolean nurpositiv)
   {
      /*---- Zu zeichnende Ebene -------------*/
      double faktor1, faktor2;
      
      // With all three coefficients zero, per VektUtils.istNull, there is no plane and nothing is
      // drawn.
      if (VektUtils.istNull(a) && VektUtils.istNull(b) && VektUtils.istNull(c)) return;
      /*---- Ebene durch den Ursprung ----*/
      if (VektUtils.istNull(d)) 
      { Punkt3D puv[] = VektUtils.Koordinatenform_in_Ebene_param(a, b, c, d);
        // A plane through the origin has no useful trace triangle. Two direction vectors from the
        // parameter form (indices 1 and 2) are scaled to length achsEnde and drawn as the filled
        // parallelogram origin, u1, u1+v1, v1. Example: achsEnde 8 and |u1| = 2 give faktor1 = 4.
        Punkt3D u1 = puv[1];
        Punkt3D v1 = puv[2];
        faktor1 = (achsEnde) / VektUtils.vBetrag(u1);    
        faktor2 =  (achsEnde) / VektUtils.vBetrag(v1);    
        u1 = VektUtils.smult(faktor1, u1); v1 = VektUtils.smult(faktor2, v1);
        Punkt3D R = VektUtils.addVektor(u1, v1);
        zeichneViereck3D(Ur3D, u1, R, v1, dicke, col, true, false);
        return;      
      }
      /*--Spurpunkte und Flächen in den Koordinatenebenen--*/
      Punkt3D[] Sxyz = VektUtils.spurpunkteEbene(a,b,c,d);
      // Sx, Sy and Sz are the intersections with the x, y and z axes; NaN in a point's own
      // coordinate means the plane misses that axis.
      Punkt3D Sx = Sxyz[0], Sy = Sxyz[1], Sz = Sxyz[2];

      /*---- Dreieck durch die Spurpunkte Sx, Sy, Sz ---------*/
      if (!Double.isNaN(Sx.getX()) && !Double.isNaN(Sy.getY()) 
          && !Double.isNaN(Sz.getZ()))
      {
          // All three axes are hit, so the plane is shown as the translucent triangle through the
          // three trace points.
          zeichneDreieck3D(Sx, Sy, Sz, dicke, col, true);
      }
      /*---- Zusätzliche Eckpunkte der Vierecke ---*/
      Punkt3D P = new Punkt3D(); Punkt3D Q = new Punkt3D();
      /*--- Ebene parallel zur z-Achse --------*/
      if (!Double.isNaN(Sx.getX()) && !Double.isNaN(Sy.getY()) && 
          Double.isNaN(Sz.getZ())) 
      {                 
          // Only the x and y axes are hit, so the plane runs parallel to the z axis. P takes Sx's
          // x and Q takes Sy's y, both at z = achsEnde, giving the quadrilateral Sx, Sy, Q, P.
          // Example: traces at x = 4 and y = 4 with achsEnde 8 give the top corners (4, ., 8) and
          // (., 4, 8).
          P.setX(Sx.getX()); P.setZ(achsEnde);
          Q.setY(Sy.getY()); Q.setZ(achsEnde);
          zeichneViereck3D(Sx, Sy, Q, P, dicke, col, true, false);
      }
      /*--------- Ebene parallel zur y-Achse ---------*/
      if (!Double.isNaN(Sx.getX()) && Double.isNaN(Sy.getY()) &&  
          !Double.isNaN(Sz.getZ())) 
      {
          // Only the x and z axes are hit: the same construction raised along y to achsEnde.
          P.setX(Sx.getX()); P.setY(achsEnde);
          Q.setZ(Sz.getZ()); Q.setY(achsEnde);
          zeichneViereck3D(Sx, Sz, Q, P, dicke, col, true, false);
      }
      /*-------- Ebene parallel zur x-Achse ---------*/
      if (Double.isNaN(Sx.getX()) && !Double.isNaN(Sy.getY()) && 
          !Double.isNaN(Sz.getZ())) 
      {    
          // Only the y and z axes are hit: the same construction extended along x to achsEnde.
          P.setY(Sy.getY()); P.setX(achsEnde);
          Q.setZ(Sz.getZ()); Q.setX(achsEnde);
          zeichneViereck3D(Sy, Sz, Q, P, dicke, col, true, false);
      }

      /*----- Ebene parallel zur xy-Ebene -----------------*/
      if (Double.isNaN(Sx.getX()) && Double.isNaN(Sy.getY()) && 
          !Double.isNaN(Sz.getZ())) 
             zeichne_xyEbene(nurpositiv, true, Sz.getZ(), col);
      /*----- Ebene parallel zur xz-Ebene -----------------*/
      if (Double.isNaN(Sx.getX()) && !Double.isNaN(Sy.getY()) && 
          Double.isNaN(Sz.getZ())) 
             zeichne_xzEbene(nurpositiv, true, Sy.getY(), col);
      /*----- Ebene parallel zur yz-Ebene -----------------*/
      if (!Double.isNaN(Sx.getX()) && Double.isNaN(Sy.getY()) && 
          Double.isNaN(Sz.getZ()))
             zeichne_yzEbene(nurpositiv, true, Sx.getX(), col);
   }

   /*--------------------------------------------------------------------------               
      zeichneVieleck (Rand durchgehend, Füllung transparent)
   ----------------------------------------------------------------------------*/
   public void zeichneVieleck(Punkt3D[] pktListe, float dicke, Color col, boolean gefuellt)
   {
      // Projects each 3D corner and truncates it to int pixels. An empty list gives empty arrays,
      // which zeichnePolygon2DPix turns into no drawing.
      int[] xListe = new int[pktListe.length];
      int[] yListe = new int[pktListe.length];
      P3Dzu2D[] pkt2DP = new P3Dzu2D[pktListe.length];
      for(int i = 0; i < pktListe.length; i++)    // Zu Punkt2D konvertieren
      {
          pkt2DP[i] = new P3Dzu2D(pktListe[i], modus3D, xAlfa, yAlfa, zAlfa);
          xListe[i] = (int) pkt2DP[i].getX();
          yListe[i] = (int) pkt2DP[i].getY();
      }
      /*------------ Transparent füllen ------------------*/
      int alpha = 15;
      zeichnePolygon2DPix(xListe,yListe, dicke, LinienArt.SOLID, col, 
                          farbeMitAlpha(col, alpha), gefuellt);  
   }

   /*--------------------------------------------------------------------------               
      zeichneDreieck3D 
   ----------------------------------------------------------------------------*/
   public void zeichneDreieck3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, float dicke, 
                                Color col, boolean gefuellt)
   {
      /*------ Dreieck-Polygon ------------------------*/
      Punkt3D[] pktListe = {P1, P2, P3};
      // The triangle's corners are drawn in the given order.
      zeichneVieleck(pktListe, dicke, col, gefuellt);
   }
   
   /*------------------- zeichneViereck3D overloading ---------------------
   ----------------------------------------------------------------------*/
   public void zeichneViereck3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, 
                                Punkt3D P4, float dicke, LinienArt pen, 
                                Color col, boolean gefuellt, boolean verdeckt)
   {
      /*------------ Viereck-Polygon -----------------*/
      Punkt3D[] pktListe = {P1, P2, P3, P4};
      // The corner order is the outline order; corners listed out of order give a crossed
      // quadrilateral.
      zeichneVieleck(pktListe, dicke, col, gefuellt);
   }
   
   public void zeichneViereck3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, 
                                Punkt3D P4, float dicke, Color col, 
                                boolean gefuellt, boolean verdeckt)
   {
       // Same as the version above with a solid line.
       zeichneViereck3D(P1, P2, P3, P4, dicke, LinienArt.SOLID, col, 
                        gefuellt, verdeckt);
   }

   /*---------------------------------------------------------------------------               
      zeichneParallelogramm3D 
   ----------------------------------------------------------------------------*/
   public void zeichneParallelogramm3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, float linienDicke,
                      LinienArt pen, Color col, boolean gefuellt, boolean verdeckt)
   {
      /*---- Viertes Parallelogrammpunkt P4 aus P1, P2 und P3 ---------------*/
      Punkt3D P4 = VektUtils.parallelogrammPktD(P1, P2, P3);
      // With verdeckt the four edges are drawn separately and unfilled: P1-P2 and P2-P3 solid,
      // P3-P4 and P4-P1 dashed to mark the hidden side.
      if (verdeckt)
      {
          zeichneStrecke3D( P1, P2, linienDicke,  LinienArt.SOLID, col);
          zeichneStrecke3D( P3, P2, linienDicke,  LinienArt.SOLID, col);
          zeichneStrecke3D( P3, P4, linienDicke,  LinienArt.DASH,  col);
          zeichneStrecke3D( P1, P4, linienDicke,  LinienArt.DASH,  col);
      }
      else
          zeichneViereck3D(P1, P2, P3, P4, linienDicke, pen, col, gefuellt, verdeckt);        
   }
   
   /*---------- Overloading ohne LinienArt (durchgehend)
   -------------------------------*/
   public void zeichneParallelogramm3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, float linienDicke,
                      Color col, boolean gefuellt, boolean verdeckt)
   {
      // Same as the version above with a solid line.
      zeichneParallelogramm3D(P1, P2, P3, linienDicke, LinienArt.SOLID, col, 
                              gefuellt, verdeckt);        
   }
   /*--------------------------------------------------------------------------               
      zeichneDrachen3D
   ----------------------------------------------------------------------------*/
   public void zeichneDrachen3D(Punkt3D P1, Punkt3D P2, Punkt3D P3, float linienDicke,
                     Color col, boolean gefuellt)
   {
      /*---- Viertes Drachenpunkt P4 aus P1, P2 und P3 ---------------*/
      Punkt3D P4 = VektUtils.drachenPktD(P1, P2, P3);
      // The fourth corner comes from VektUtils.drachenPktD, and the kite is drawn as a solid
      // quadrilateral.
      zeichneViereck3D(P1, P2, P3, P4, linienDicke, LinienArt.SOLID, col, gefuellt, false);        
   }
   /*---------------------------------------------------------------------------
      zeichneKreis3D  (Kreis parallel zur xy-Ebene)
   ---------------------------------------------------------------------------*/
   public void zeichneKreis3D(Punkt3D M, double radius, float dicke, Color col,
                              boolean gefuellt)
   {
       double alf, x,y,z;
       // The circle lies in the plane z = M.z and is sampled every 0.005 rad, about 1257 points.
       // Each point is a single pixel through zeichnePunkt3D with radius 0, so a larger dicke does
       // not thicken the curve. Example: radius 8 gives points 0.04 units apart.
       for(alf=0 ; alf <= 2*Math.PI; alf=alf+0.005)                    
       { x = M.getX() + radius * Math.cos(alf);   
         y = M.getY() + radius * Math.sin(alf);
         z = M.getZ();
         zeichnePunkt3D(new Punkt3D(x, y, z), 0, dicke, col, false, false);         
       }
   }
   /*--------------------------------------------------------------------------               
      zeichneSpat 
   ----------------------------------------------------------------------------*/
   public void zeichneSpat(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P1ob, float linienDicke,
                           Color col, boolean stricheln)
   {
      LinienArt pen;
      /*------ Grundfläche ---------------*/  
      Punkt3D P4 = VektUtils.parallelogrammPktD(P1, P2, P3);              // Viertes Grundflächenpunkt P4
      // The base gets dashed back edges when stricheln is set; the top face further down is always
      // drawn fully solid.
      zeichneParallelogramm3D(P1, P2, P3, linienDicke, LinienArt.SOLID, col, false, stricheln); 
      /*----------- Deckfläche --------------*/
      Punkt3D P2ob = VektUtils.parallelogrammPktD(P2, P1, P1ob),
              P3ob = VektUtils.parallelogrammPktD(P3, P1, P1ob),
              P4ob = VektUtils.parallelogrammPktD(P4, P1, P1ob);
      zeichneParallelogramm3D(P1ob, P2ob, P3ob, linienDicke, LinienArt.SOLID, col, false, false); 
      /*---- Nur die Kante P4-P4ob ggf. gestrichelt ---*/
      pen = LinienArt.SOLID;
      // Among the four vertical edges only the one at P4 can be dashed, matching the dashed base
      // edges that meet at P4.
      if (stricheln) pen = LinienArt.DASH;
      zeichneStrecke3D(P1, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P2, P2ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P3, P3ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P4, P4ob, linienDicke, pen, col);
   }
   /*--------------------------------------------------------------------------               
      zeichnePrisma
   ----------------------------------------------------------------------------*/
   /*---- Grundfläche als Dreieck ---------*/
   public void zeichnePrisma(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P1ob, float linienDicke,
                          Color col)
   {
      // The top face is the base shifted by the vector from P1 to P1ob, so P1ob sets both the
      // height and the slant of the prism.
      zeichneDreieck3D(P1, P2, P3, linienDicke, col, false);              // Grundfläche als Dreieck
      /*---- Deckfläche zeichnen (Parallelverschiebung von P1...)--------*/
      Punkt3D P1P1ob = VektUtils.vektorPQ(P1, P1ob);
      Punkt3D P2ob = VektUtils.addVektor(P2, P1P1ob),
              P3ob = VektUtils.addVektor(P3, P1P1ob);
      zeichneDreieck3D(P1ob, P2ob, P3ob, linienDicke, col, false);
      /*---- Alle drei Kanten durchgehend ---*/
      zeichneStrecke3D(P1, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P2, P2ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P3, P3ob, linienDicke, LinienArt.SOLID, col);
   }
   /*--- Grundfläche ein Viereck -----------*/
   public void zeichnePrisma2(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P4, Punkt3D P1ob, float linienDicke,
                              Color col)
   {
      // The same as zeichnePrisma with a four-cornered base: all four corners are shifted by the
      // vector from P1 to P1ob.
      zeichneViereck3D(P1, P2, P3, P4, linienDicke, col, false, false);              // Grundfläche als Viereck
      /*---- Deckfläche zeichnen (Parallelverschiebung von P1...)--------*/
      Punkt3D P1P1ob = VektUtils.vektorPQ(P1, P1ob);
      Punkt3D P2ob = VektUtils.addVektor(P2, P1P1ob),
              P3ob = VektUtils.addVektor(P3, P1P1ob),
              P4ob = VektUtils.addVektor(P4, P1P1ob);
      zeichneViereck3D(P1ob, P2ob, P3ob, P4ob, linienDicke, col, false, false);
      /*---- Durchgehende Kanten ---*/
      zeichneStrecke3D(P1, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P2, P2ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P3, P3ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P4, P4ob, linienDicke, LinienArt.SOLID, col);
   }
   /*--------------------------------------------------------------------------               
      zeichnePyramide
   ----------------------------------------------------------------------------*/
   /*---- Grundfläche als Dreieck ---------*/
   public void zeichnePyramide(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P1ob, float linienDicke,
                                    Color col)
   { 
      // P1ob is the apex; the triangular base and the three edges to the apex are all solid.
      zeichneDreieck3D(P1, P2, P3, linienDicke, col, false);  // Grundfläche als Dreieck
      /*---- Drei durchgehende Kanten zur Spitze P1ob ---*/
      zeichneStrecke3D(P1, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P2, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P3, P1ob, linienDicke, LinienArt.SOLID, col);
   }
   /*--- Grundfläche ein Viereck ----------------*/
   public void zeichnePyramide2(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P4, 
                          Punkt3D P1ob, float linienDicke, Color col)
   {
      // As above with a four-cornered base and four edges to the apex.
      zeichneViereck3D(P1, P2, P3, P4, linienDicke, col, false, false);          // Grundfläche als Viereck
      /*---- Vier durchgehende Kanten zur Spitze P1ob ---*/
      zeichneStrecke3D(P1, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P2, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P3, P1ob, linienDicke, LinienArt.SOLID, col);
      zeichneStrecke3D(P4, P1ob, linienDicke, LinienArt.SOLID, col);
   }
   
   /*--------------------------------------------------------------------------               
      zeichneQuader 
    --------------------------------------------------------------------------*/
   public void zeichneQuader(Punkt3D P1, Punkt3D P2, Punkt3D P3, Punkt3D P1ob, float linienDicke,
                              Color col)
   {
      /*--- "Spat-Punkte (verschobenes P3, P1ob" --- */
       Punkt3D u = VektUtils.vektorPQ(P1, P2);
       // F is the foot point that F_LotPunktGerade returns for P3 and the line P1 + t*u; P3 is
       // shifted by the vector from F to P2, giving the third base corner P3S.
       Punkt3D F = VektUtils.F_LotPunktGerade(P1, u, P3);   // Lotfusspunkt von P3
       Punkt3D P3S = VektUtils.addVektor(P3, VektUtils.vektorPQ(F, P2));
       Punkt3D v = VektUtils.vektorPQ(P1, P3);
       // F2 is the foot point of P1ob on the base plane; P1 shifted by the vector from F2 to P1ob
       // gives the top corner P1obS, and the box is drawn as a parallelepiped with solid edges.
       Punkt3D F2 = VektUtils.F_LotPunktEbene(P1, u, v, P1ob);   // Lotfusspunkt von P1ob
       Punkt3D P1obS = VektUtils.addVektor(P1, VektUtils.vektorPQ(F2, P1ob));
       zeichneSpat(P1, P2, P3S, P1obS, linienDicke, col, false);
   }
   
   
   /*--------------------------------------------------------------------------               
      zeichneWuerfel 
    --------------------------------------------------------------------------*/
   public void zeichneWuerfel(Punkt3D P1, Punkt3D P2, Punkt3D P3, float linienDicke, Color col)
   {
      Punkt3D P1ob0,
              F, P3S, P1obS;               // Für Spat Rückgabe
      Punkt3D u,v;
      double kantenLaenge, lenP1ob0,  faktor;
      /*--- P3' --- */
      u = VektUtils.vektorPQ(P1, P2);
      // The base is built as in zeichneQuader, then P3S is pulled along the P2-P3S direction to
      // the edge length |u|. Example: |u| = 4 and |P2P3S| = 2 give factor 2.
      F = VektUtils.F_LotPunktGerade(P1, u, P3);   // Lotfusspunkt von P3
      P3S = VektUtils.addVektor(P3, VektUtils.vektorPQ(F, P2));
      /*- Ändere P3S auf den Abstand der Kantenlänge -- */
      kantenLaenge = VektUtils.vBetrag(u);
      faktor = kantenLaenge/VektUtils.vBetrag(VektUtils.vektorPQ(P2, P3S));
      P3S = VektUtils.addVektor(P2, VektUtils.smult(faktor, VektUtils.vektorPQ(P2, P3S)));
      
      /*--- P1obS --- */
      kantenLaenge = VektUtils.vBetrag(u);
      v = VektUtils.vektorPQ(P1, P3);
      // The height direction is the cross product of u and v, scaled to the edge length. Example:
      // |u| = 4 and |u x v| = 12 give factor 4/12. If P3 lies on the line P1P2, the cross product
      // has length 0 and the factor becomes infinite or NaN.
      P1ob0 = VektUtils.vektorProd(u, v);      // Der senkr. Richtungsvektor
      lenP1ob0 = VektUtils.vBetrag(P1ob0);
      faktor = kantenLaenge / lenP1ob0;
      P1obS = VektUtils.addVektor(P1, VektUtils.smult(faktor, P1ob0));
      
      zeichneQuader(P1, P2, P3S, P1obS, linienDicke, col); 
   }
   
    /*--------------------------------------------------------------------------
      zeichneKugel 
    --------------------------------------------------------------------------*/
   public void zeichneKugel(Punkt3D M, double radius, float dicke, Color col, 
                            boolean gefuellt)
   {
       double t, u, x, y, z;
       // Parametric sphere: t runs once around in steps of 0.02 (about 315 values) and u from 0 in
       // steps of 0.1 up to 3.1, so about 10000 single pixels. u never reaches pi, so the lowest
       // ring sits at z = M.z + r*cos(3.1), about 0.999 r below the centre.
       for(t=0 ; t <= 2*Math.PI; t=t+0.02)                 // t über ganzen Kreis
           for(u=0; u <= Math.PI; u=u+0.1)                  // u über Halbkreis
           { x = radius * Math.sin(u) * Math.cos(t) + M.getX();   
             y = radius * Math.sin(u) * Math.sin(t) + M.getY();
             z = radius * Math.cos(u) + M.getZ();
             zeichnePunkt3D(new Punkt3D(x, y, z), 0, dicke, col, false, false);        
           }
   }
   
   /*--------------------------------------------------------------------------               
      zeichneSystemQuader
   ----------------------------------------------------------------------------*/
   public void zeichneSystemQuader(boolean nur_pos_Achsen)
   { 
       // The box spans Start to achsEnde on all three axes, with Start = 0 when only positive axes
       // are shown. Example with the defaults: corners from (-6,-6,-6) to (8,8,8).
       double Start = achsStart; 
       if (nur_pos_Achsen) Start = 0.0;
       Punkt3D P1 = new Punkt3D(achsEnde,  Start, Start, "S");
       Punkt3D  P2 = new Punkt3D(achsEnde,  achsEnde, Start);
       Punkt3D P3 = new Punkt3D(Start, achsEnde, Start);
       Punkt3D P1ob = new Punkt3D(achsEnde, Start, achsEnde);
       /*---- Verdeckte Spatkanten gestrichelt ---*/
       zeichneSpat(P1, P2, P3, P1ob, 1.0f, Color.LIGHT_GRAY, true); 
          
   }

   /*--------------------------------------------------------------------------               
      zeichne_xyEbene
   ----------------------------------------------------------------------------*/
   public void zeichne_xyEbene(boolean nur_pos_Achsen, boolean parallelEb,
                               double zconst, Color col)
   { 
      // The local corner points shadow the fields of the same name, so the fields are left
      // untouched.
      float linienDicke = 0.5f;
      /*---- Ebene vom Ursprung erzeigen? ---*/
      double posStart = 0;
      // With only positive axes the rectangle starts at 0, otherwise at achsStart, in both x and
      // y.
      if (!nur_pos_Achsen) posStart = achsStart;
      /*---- Eckpunkte der Ebene ----*/
      Punkt3D Ur3D = new Punkt3D(posStart, posStart, zconst);
      Punkt3D PxSpur = new Punkt3D(achsEnde, posStart, zconst);
      Punkt3D PySpur = new Punkt3D(posStart, achsEnde, zconst);
      Punkt3D PxySpur = new Punkt3D(achsEnde, achsEnde, zconst);
      /*------ Viereck-Grundfläche ------------*/
      zeichneViereck3D(Ur3D, PxSpur, PxySpur, PySpur, linienDicke, LinienArt.SOLID, col, true, false);
                 
      // For planes coming from zeichneEbene3D the grid is skipped and only the translucent
      // rectangle is drawn.
      if (parallelEb) return;           // Für achssiche Ebenen, s.o.
      
      // The grid starts at (int)(achsStart - achsDelta), which truncates toward zero: -6.3 gives
      // -6. With only positive axes it starts at 1, leaving the line at 0 to the axis.
      int iStart = 1;
      if (!nur_pos_Achsen) iStart = (int) (achsStart - achsDelta);
      P3Dzu2D pkt2DAnf, pkt2DEnd, pkt2Dxa, pkt2Dxe;
      /*--- Gitter von gestrichelten Linien ---------*/
      for (int i = iStart; i < achsEnde + achsDelta; i++)
      {           
         // Dashed lines of thickness 0.5 at each whole x, running in y from posStart to achsEnde
         // at height zconst.
         pkt2DAnf = new P3Dzu2D(i, posStart, zconst, modus3D, xAlfa, yAlfa, zAlfa);
         pkt2DEnd = new P3Dzu2D(i, achsEnde, zconst, modus3D, xAlfa, yAlfa, zAlfa);
         zeichneLinie2D((int) pkt2DAnf.getX() , (int) pkt2DAnf.getY(), 
                        (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), linienDicke, 
             LinienArt.DASH, col);
      }
      // The same for each whole y, running in x.
      for (int i = iStart; i < achsEnde + achsDelta; i++)
      {
         pkt2Dxa = new P3Dzu2D(posStart, i, zconst,  modus3D, xAlfa, yAlfa, zAlfa);
         pkt2Dxe = new P3Dzu2D(achsEnde, i, zconst, modus3D, xAlfa, yAlfa, zAlfa);
         zeichneLinie2D((int) pkt2Dxa.getX() , (int) pkt2Dxa.getY(), 
                        (int) pkt2Dxe.getX(), (int) pkt2Dxe.getY(), linienDicke, 
             LinienArt.DASH, col);
      }
   }
  /*--------------------------------------------------------------------------               
      zeichne_xzEbene 
   ----------------------------------------------------------------------------*/
   public void zeichne_xzEbene(boolean nur_pos_Achsen, boolean parallelEb,
                               double yconst, Color col)
   {      
      // The same scheme as zeichne_xyEbene in the plane y = yconst, with the rectangle and grid
      // spanning x and z.
      float linienDicke = 0.5f;
      
      /*---- Ebene vom Ursprung erzeigen? ---*/
      double posStart = 0;
      if (!nur_pos_Achsen) posStart = achsStart;
      /*---- Eckpunkte der Ebene ----*/
       Punkt3D Ur3D = new Punkt3D(posStart, yconst, posStart);
       Punkt3D PxSpur = new Punkt3D(achsEnde, yconst, posStart);
       Punkt3D PzSpur = new Punkt3D(posStart, yconst, achsEnde);
       Punkt3D PxzSpur = new Punkt3D(achsEnde, yconst, achsEnde);
       
       /*------ Viereck-Grundfläche ------------*/
       zeichneViereck3D( Ur3D, PxSpur, PxzSpur, PzSpur, linienDicke, LinienArt.SOLID, col, true, false);
                 
       if (parallelEb) return;          // Für achssiche Ebenen, s.o.
      
       int iStart = 1;
       if (!nur_pos_Achsen) iStart = (int) (achsStart - achsDelta);
       P3Dzu2D pkt2DAnf, pkt2DEnd;
      /*--- Gitter von gestrichelten Linien ---------*/
       for (int i = iStart; i < achsEnde + achsDelta; i++)
       {           
           pkt2DAnf = new P3Dzu2D(i, yconst, posStart, modus3D, xAlfa, yAlfa, zAlfa);
           pkt2DEnd = new P3Dzu2D(i, yconst, achsEnde, modus3D, xAlfa, yAlfa, zAlfa);
           zeichneLinie2D((int) pkt2DAnf.getX() , (int) pkt2DAnf.getY(), 
                          (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), linienDicke, 
               LinienArt.DASH, col);
       }
       for (int i = iStart; i < achsEnde + achsDelta; i++)
       {
          pkt2DAnf = new P3Dzu2D(posStart, yconst, i, modus3D, xAlfa, yAlfa, zAlfa);
          pkt2DEnd = new P3Dzu2D(achsEnde, yconst, i, modus3D, xAlfa, yAlfa, zAlfa);
          zeichneLinie2D((int) pkt2DAnf.getX() , (int) pkt2DAnf.getY(), 
                         (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), linienDicke, 
              LinienArt.DASH, col);
       }
    }
/*--------------------------------------------------------------------------               
      zeichne_yzEbene 
   ----------------------------------------------------------------------------*/
   public void zeichne_yzEbene(boolean nur_pos_Achsen, boolean parallelEb,
                               double xconst, Color col)
   {
      // The same scheme in the plane x = xconst, with the rectangle and grid spanning y and z.
      float linienDicke = 0.5f;
      
      /*---- Ebene vom Ursprung erzeigen? ---*/
      double posStart = 0;
      if (!nur_pos_Achsen) posStart = achsStart;
      /*---- Eckpunkte der Ebene ----*/
      Punkt3D Ur3D = new Punkt3D(xconst, posStart, posStart);
      Punkt3D PySpur = new Punkt3D(xconst, achsEnde, posStart);
      Punkt3D PzSpur = new Punkt3D(xconst, posStart, achsEnde);
      Punkt3D PyzSpur = new Punkt3D(xconst, achsEnde, achsEnde);
      
      /*------ Viereck-Grundfläche    ------------*/
      zeichneViereck3D(Ur3D, PySpur, PyzSpur, PzSpur, linienDicke, LinienArt.SOLID, col, true, false);
                 
      if (parallelEb) return;               // Für achssiche Ebenen, s.o.
      
      int iStart = 1;
      if (!nur_pos_Achsen) iStart = (int) (achsStart - achsDelta);
      P3Dzu2D pkt2DAnf, pkt2DEnd;
      
      /*--- Gitter von gestrichelten Linien ---------*/
      for (int i = iStart; i < achsEnde + achsDelta; i++)
      {           
           pkt2DAnf = new P3Dzu2D(xconst, i, posStart, modus3D, xAlfa, yAlfa, zAlfa);
           pkt2DEnd = new P3Dzu2D(xconst, i, achsEnde, modus3D, xAlfa, yAlfa, zAlfa);
           zeichneLinie2D((int) pkt2DAnf.getX() , (int) pkt2DAnf.getY(), 
                           (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), linienDicke, 
               LinienArt.DASH, col);
      }
      for (int i = iStart; i < achsEnde + achsDelta; i++)
      {           
           pkt2DAnf = new P3Dzu2D(xconst, posStart, i, modus3D, xAlfa, yAlfa, zAlfa);
           pkt2DEnd = new P3Dzu2D(xconst, achsEnde, i, modus3D, xAlfa, yAlfa, zAlfa);
           zeichneLinie2D((int) pkt2DAnf.getX() , (int) pkt2DAnf.getY(), 
                           (int) pkt2DEnd.getX(), (int) pkt2DEnd.getY(), linienDicke, 
               LinienArt.DASH, col);
       }
    }

    /*--------------------------------------------------------------------------
     ermittleBildraender  Ermittelt die Ränder des Bildes ohne Hintergrund
     ------------------------------------------------------------------------*/
    void ermittleBildraender()   
    {
        // Finds the bounding box of all non-white pixels in drawing coordinates and copies it into
        // bufTmp. The left and top bounds start at the centre and only shrink, and the right and
        // bottom bounds start at x0, y0 and only grow, so the centre column and row always stay
        // inside the crop.
        int rgbInt = Color.WHITE.getRGB();
        int bildRandx0 = x0 + breiteBuf/2;
        int bildRandxe = x0;
        int bildRandy0 = y0 + hoeheBuf/2;
        int bildRandye = y0;     
        // Scans every pixel for the smallest column and row that are not pure white; any other
        // color, including light gray and antialiased edges, counts as drawing.
        for (int sp = x0 ; sp < x0 + breiteBuf; sp++)
            for (int ze = y0; ze < y0 + hoeheBuf; ze++)
                if (bufImg.getRGB(sp - x0, ze - y0) != rgbInt)
                {
                    if (sp < bildRandx0) bildRandx0 = sp;
                    if (ze < bildRandy0) bildRandy0 = ze;            
                }
        // Scans again from the far corner for the largest column and row that are not white.
        for (int sp = x0 + breiteBuf - 1 ; sp >= x0; sp--)
            for (int ze = y0 + hoeheBuf - 1; ze >= y0; ze--)
                if (bufImg.getRGB(sp - x0, ze - y0) != rgbInt)
                {
                    if (sp > bildRandxe) bildRandxe = sp;
                    if (ze > bildRandye) bildRandye = ze;            
                }
        // Adds a 2 px margin on each side unless the bound already lies on the image border.
        // Example: non-white columns from 100 to 300 give 98 to 302, and after the exclusive end
        // below a width of 205.
        if (bildRandx0 > x0) bildRandx0 = bildRandx0 -2;        // 2 Pixel Rand
        if (bildRandy0 > y0) bildRandy0 = bildRandy0 -2;        // um das Bild lassen
        if (bildRandxe < x0 + breiteBuf - 1) bildRandxe = bildRandxe + 2;
        if (bildRandye < y0 + hoeheBuf - 1) bildRandye = bildRandye + 2;
        bildRandxe++; bildRandye++;        // Ende exklusiv: letzte Spalte und Zeile gehören dazu
       
       /*----- KoorSys-Bild in BufferedImage kopieren ---------*/
        bufTmp = new BufferedImage(bildRandxe - bildRandx0, bildRandye - bildRandy0, BufferedImage.TYPE_INT_RGB);
        grBufTmp = bufTmp.createGraphics();           
        // The source rectangle is converted to raster coordinates by subtracting x0 and y0, and
        // the destination has the same size, so the copy is 1:1 with no scaling.
        grBufTmp.drawImage(bufImg, 0, 0, bildRandxe - bildRandx0, bildRandye - bildRandy0,
                           bildRandx0 - x0 , bildRandy0 - y0, bildRandxe - x0, bildRandye - y0, null); 
     }
    
    /*--------------------------------------------------------------------------
     copyPic.  Kopiert den Bildbereich in die Zwischenablage.
    ------------------------------------------------------------------------*/

    public void copyPic()  
    {  
        /*----- Betrachte die Ränder des Bildes ---------*/
        ermittleBildraender();
      
        // ermittleBildraender has just refreshed bufTmp, so the clipboard gets the current crop
        // and not an older one.
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        ImageTransferable selection = new ImageTransferable(bufTmp);
        clipboard.setContents(selection, null);
        // The dialog has no parent window and blocks until the user confirms it.
        JOptionPane.showMessageDialog(null, "Bild im Clipboard");
     }
    
    /*--------------------------------------------------------------------------
     speichereBild.  Speichert den Bildbereich als png auf ein Disc ab.
    ------------------------------------------------------------------------*/

    public void speichereBild()   
    {
        // The frame is never shown; it only serves as the dialog's parent and is disposed at the end.
        JFrame speicherFrame = new JFrame();
        
        try 
        {
            // A FileDialog is modal, so setVisible returns only after the user has chosen a file
            // or cancelled.
            FileDialog d = new FileDialog(speicherFrame, "Bild speichern: (Extension ist .png)", 
                                          FileDialog.SAVE);    
            d.setVisible(true);
            // Cancelling leaves getFile null and returns early; the finally block still disposes
            // the frame.
            if (d.getFile() == null) return;
            String dateiName = d.getDirectory() + d.getFile();     
            // The extension test ignores case: "bild.PNG" is kept, "bild" becomes "bild.png" and
            // "bild.jpg" becomes "bild.jpg.png".
            if (!dateiName.toLowerCase().endsWith(".png"))
                dateiName += ".png";
            /*----- Betrachte die Ränder des Bildes ---------*/          
            ermittleBildraender();  
            // A write failure goes to the catch below, which tells the user.
            ImageIO.write(bufTmp, "png", new File(dateiName));
            // Shown only after ImageIO.write has returned without throwing.
            JOptionPane.showMessageDialog(null, "Bild gespeichert");
        } 
        catch (IOException e) { e.printStackTrace(); JOptionPane.showMessageDialog(null, "Bild nicht gespeichert"); }
        finally { speicherFrame.dispose(); }
     }
   
   /*--------------------------------------------------------------------------  
      LinienArt
    --------------------------------------------------------------------------*/
 
    public static enum LinienArt 
   { 
     /**
      * The four line styles; setzeLinienStil maps each one to a BasicStroke.
      */
     SOLID, DASH, DOT, DASH_DOT
   }
}
