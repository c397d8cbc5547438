package jalneNix;

/**
 * Hilfsklasse mit Rechenmethoden für Vektoren und Punkte im Raum R^3,
 * Punkte und Vektoren werden beide als Punkt3D dargestellt
 */
public class VektUtils {

    //EPS epsilon = ein kleiner Wert nahe 0, damit Rechnungsgenauigkeit beurteilt werden kann
    //wg. Binärdarstellung der Zahlen für alle Variablen oder Methoden nutzbar
    static double EPS = 1E-14;

    /**
     * Bestimmt, ob der Wert im Intervall -EPS bis EPS liegt
     *
     * @param x Kommazahl des Datentyps double
     * @return true, wenn x im Intervall -EPS bis EPS liegt, ansonsten false
     */
    public static boolean istNull(double x) {
        // The tolerance is absolute, not relative to the size of the inputs. Callers pass
        // cross-product lengths and determinants, which grow with the product of the vector
        // lengths, so the same geometry can pass or fail depending on scale. The bound is strict:
        // exactly EPS is not zero.
        if (Math.abs(x) < EPS)
            return true;
        return false;
    }

    /**
     * Liefert den Nullvektor
     *
     * @return Punkt3D mit Koordinaten x=y=z=0,0
     */
    public static Punkt3D nullVektor() {
        return (new Punkt3D(0.0, 0.0, 0.0));
    }

    /**
     * Prüft ob ein Punkt3D der Nullvektor ist
     *
     * @param v beliebiger 3D Punkt/Vektor
     * @return true, wenn alle 3 Komponenten exakt 0.0 sind, ansonsten false
     */
    public static boolean istNullvektor(Punkt3D v) {
        // This uses exact equality, not istNull, so a vector with a component of 1E-20 is not the
        // zero vector here. −0.0 == 0.0 is true, so negated zero vectors still count.
        if ((v.getX() == 0.0) && (v.getY() == 0.0) && (v.getZ() == 0.0)) return true;
        return false;
    }

    /**
     * Ermittelt eine Kopie von P
     *
     * @param P beliebiger 3D Punkt
     * @return einen neuen 3D Punkt mit den Koordinaten aus P
     */
    public static Punkt3D kopiePkt(Punkt3D P) {
        // Only the three coordinates are passed on, so other state of P, such as a name set with
        // setName, is not carried over.
        return (new Punkt3D(P.getX(), P.getY(), P.getZ()));
    }

    /**
     * Vektorprodukt u x v
     *
     * @param u linker primärer Vektor als Objekt der Klasse Punkt3D
     * @param v rechter sekundärer Vektor als Objekt der Klasse Punkt3D
     * @return neuen Punkt Objekt als Vektorprodukt, berechnet aus den Komponentenprodukt Differenzen von
     * zwei Vektoren u und v
     */
    public static Punkt3D vektorProd(Punkt3D u, Punkt3D v) {
        // Right-handed cross product; the order matters, because v × u = −(u × v). Example:
        // (1,0,0) × (0,1,0) = (0,0,1).
        double x = u.getY() * v.getZ() - u.getZ() * v.getY();
        double y = u.getZ() * v.getX() - u.getX() * v.getZ();
        double z = u.getX() * v.getY() - u.getY() * v.getX();

        return (new Punkt3D(x, y, z));
    }

    /**
     * Berechnet und gibt das Skalarprodukt für 2 Vektoren aus
     *
     * @param u Objekt Punkt3D als linker, primärer Vektor
     * @param v Objekt Punkt3D als rechter, sekundärer Vektor
     * @return Skalarprodukt aus den Komponenten der beiden Vektoren als double Wert
     */
    public static double skalarProd(Punkt3D u, Punkt3D v) {
        return u.getX() * v.getX() + u.getY() * v.getY() + u.getZ() * v.getZ();
    }

    /**
     * Konstruiert den Vektor von P nach Q
     *
     * @param P Objekt der Klasse Punkt3D aus dem Raum R^3
     * @param Q Objekt der Klasse Punkt3D aus dem Raum R^3
     * @return neuen Punkt3D Object beschrieben durch den Vektor PQ bzw. v(PQ)
     */
    public static Punkt3D vektorPQ(Punkt3D P, Punkt3D Q) {
        // The result is Q − P; swapping the arguments gives the opposite vector.
        return (new Punkt3D(Q.getX() - P.getX(), Q.getY() - P.getY(), Q.getZ() - P.getZ()));
    }

    /**
     * Ermittelt den Gegenvektor von v
     *
     * @param v Objekt als beliebiger Vektor
     * @return neues Objekt der Klasse Punkt3D, als Gegenvektor von v, aber mit neuen Koordinaten ist nicht v
     */
    public static Punkt3D gegenVektor(Punkt3D v) {
        return (new Punkt3D(-v.getX(), -v.getY(), -v.getZ()));
    }

    /**
     * Addiert 2 Vektoren oder Punkte
     *
     * @param u beliebiger 3D Objekt
     * @param v beliebiger 3D Objekt
     * @return neues Objekt der Klasse Punkt3D als vektorielle Summe der Koordinaten von u + v bzw. P + v
     */
    public static Punkt3D addVektor(Punkt3D u, Punkt3D v) {
        return (new Punkt3D(u.getX() + v.getX(), u.getY() + v.getY(), u.getZ() + v.getZ()));
    }

    /**
     * Addiert 3 Vektoren oder Punkte
     *
     * @param u erster beliebiger 3D Objekt
     * @param v zweiter beliebiger 3D Objekt
     * @param w dritter beliebiger 3D Objekt
     * @return neues Objekt der Klasse Punkt3D, als vektorielle Summe der Koordinaten von u + v + w bzw. P + v + w
     */
    public static Punkt3D addVektor(Punkt3D u, Punkt3D v, Punkt3D w) {
        return addVektor(addVektor(u, v), w);
    }

    /**
     * Skalare Multiplikation des Punktes oder Vektors u mit dem Faktor r
     *
     * @param r Konstanter positiver, oder negativer Skalar, der kontrahieren bzw. dilatiert
     * @param u ein beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor, insbesondere der Richtungsvektor u einer Geraden P + t.u
     * @return neuer Punkt3D der mit der Streckung r.u einem neuen Punkt oder Vektor entspricht
     */
    public static Punkt3D smult(double r, Punkt3D u) {
        return (new Punkt3D(r * u.getX(), r * u.getY(), r * u.getZ()));
    }

    /**
     * Berechnet die Determinante der 3 Vektoren bzw. Spaltenvektoren/Matrix mit 3 Zeilen und 3 Spalten
     *
     * @param u erstes Objekt der Klasse Punkt3D, erster Vektor der Matrix
     * @param v zweites Objekt der Klasse Punkt3D, zweiter Vektor der Matrix
     * @param w drittes Objekt der Klasse Punkt3D, dritter Vektor der Matrix
     * @return Determinante als double Wert
     */
    public static double det3(Punkt3D u, Punkt3D v, Punkt3D w) {
        // Cofactor expansion along the components of u, with the middle term subtracted in the
        // return. The value equals u·(v × w), so swapping any two arguments flips the sign.
        // Example: the unit vectors along x, y, z in that order give 1.
        double x = u.getX() * (v.getY() * w.getZ() - v.getZ() * w.getY());
        double y = u.getY() * (v.getX() * w.getZ() - v.getZ() * w.getX());
        double z = u.getZ() * (v.getX() * w.getY() - v.getY() * w.getX());
        return (x - y + z);
    }

    /**
     * Berechnet das Betragsquadrat eines Punktes oder Vektors v
     *
     * @param v Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return Betragsquadrat als double Wert
     */
    public static double vBetragQuadrat(Punkt3D v) {
        return skalarProd(v, v);
    }

    /**
     * Berechnet die Norm oder den Betrag des Vektors v mit Hilfe seines skalaren Quadrates
     *
     * @param v Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return double Wert des Betrags
     */
    public static double vBetrag(Punkt3D v) {
        return Math.sqrt(skalarProd(v, v));
    }

    /**
     * Normiert den Punkt oder Vektor v zu einem Einheitsvektor der Länge ||v|| = 1
     *
     * @param v Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return neues Objekt der Klasse Punkt3D mit der Länge 1
     */
    public static Punkt3D einheitsVektor(Punkt3D v) {
        // A zero vector has length 0.0, so 1.0/0.0 is Infinity and Infinity·0 gives NaN in every
        // component. Example: (3,0,4) has length 5 and becomes (0.6, 0, 0.8).
        return (smult(1.0 / vBetrag(v), v));
    }

    /**
     * Bestimmt den Winkel zwischen u und v
     *
     * @param u beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @param v beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return winkel double Wert im Bogenmaß
     */
    public static double winkel(Punkt3D u, Punkt3D v) {
        // The result lies in 0..π. A zero vector makes the quotient 0/0, and Math.acos returns NaN
        // for NaN or any ratio outside −1..1.
        return Math.acos((skalarProd(u, v) / vBetrag(u) / vBetrag(v)));  // Bogenmaß
    }

    /**
     * Bestimmt bzw. prüft, ob 2 Vektoren u und v kollinear sind
     *
     * @param u beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @param v beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return aufgrund des Vektorprodukts u x v und deren Länge überprüft, ob u und v kollinear sind oder nicht
     */
    public static boolean istKollinear(Punkt3D u, Punkt3D v) {
        // A zero vector is collinear with every vector, because its cross product is always zero.
        return istNull(vBetrag(vektorProd(u, v)));
    }

    /**
     * Bestimmt, ob der Punkt C auf der Geraden AB liegt
     *
     * @param A beliebiger Raumpunkt
     * @param B beliebiger Raumpunkt
     * @param C beliebiger Raumpunkt
     * @return wenn u x v = 0 berechnet wurde, dann liegt C auf der Geraden AB, ansonsten nicht
     */
    public static boolean aufLinie(Punkt3D A, Punkt3D B, Punkt3D C) {
        Punkt3D u = vektorPQ(A, B);
        Punkt3D v = vektorPQ(A, C);

        // If A equals B, u is the zero vector and every C counts as on the line.
        return istNull(vBetrag(vektorProd(u, v)));
    }

    /**
     * Bestimmt, ob die Determinante bzw. das Spatprodukt der 3 Raumvektoren u, v, w null beträgt, diese also linear abhängig sind
     *
     * @param u beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @param v beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @param w beliebiges Objekt der Klasse Punkt3D, bzw. dessen Vektor
     * @return ob die 3 Vektoren in 1 Ebene liegen oder nicht
     */
    public static boolean istKomplanar(Punkt3D u, Punkt3D v, Punkt3D w) {
        return istNull(det3(u, v, w));
    }

    /**
     * Bestimmt, ob der Punkt D in der Ebene ABC liegt
     *
     * @param A beliebiger Raumpunkt
     * @param B beliebiger Raumpunkt
     * @param C beliebiger Raumpunkt
     * @param D beliebiger Raumpunkt
     * @return ob Punkt D in der Ebene durch A, B und C liegt
     */
    public static boolean aufEbene(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D D) {
        Punkt3D u = vektorPQ(A, B);
        Punkt3D v = vektorPQ(A, C);
        Punkt3D w = vektorPQ(A, D);

        // If A, B and C are collinear, the determinant is zero for every D, so any D counts as in
        // the plane.
        return istNull(det3(u, v, w));
    }

    /**
     * Bestimmt den Mittelpunkt M der Strecke zwischen A und B
     *
     * @param A Objekt der Klasse Punkt3D im Raum R^3
     * @param B Objekt der Klasse Punkt3D als Ziel im Raum R^3
     * @return der Mittelpunkt der Strecke AB als Punkt, er teilt die Strecke in 2 Teile
     */
    public static Punkt3D mittelPunkt(Punkt3D A, Punkt3D B) {
        Punkt3D AB = vektorPQ(A, B);
        // A + 0.5·(B − A). Example: A = (0,0,0), B = (2,4,6) give (1,2,3).
        return addVektor(A, smult(0.5, AB));
    }

    /**
     * Berechnet den Abstand des Punktes S von der Geraden p + t * u
     *
     * @param p beliebiger Geradenpunkt
     * @param u Richtungsvektor der Geraden
     * @param S beliebiger Raumpunkt
     * @return Länge des Lotes von S auf die Gerade
     */
    public static double abstand_S_Gerade(Punkt3D p, Punkt3D u, Punkt3D S) {

        // The distance is measured to the foot point, so a zero direction vector u makes the
        // result NaN.
        return vBetrag(vektorPQ(S, F_LotPunktGerade(p, u, S)));
    }

    /**
     * Ermittelt den Fußpunkt eines Lotes von Punkt S auf die Gerade p + t * u
     *
     * @param p beliebiger Raumpunkt als Geradenpunkt
     * @param u Richtungsvektor der Geraden
     * @param S beliebiger Raumpunkt
     * @return Fußpunkt des Lotes als Objekt der Klasse Punkt3D
     */
    public static Punkt3D F_LotPunktGerade(Punkt3D p, Punkt3D u, Punkt3D S) {
        // t = u·(S − p) / (u·u), so u need not have length 1, but a zero u gives 0/0 = NaN.
        // Example: p = origin, u = (2,0,0), S = (3,5,0) give t = 6/4 = 1.5 and F = (3,0,0).
        return addVektor(p, smult((skalarProd(u, vektorPQ(p, S)) / skalarProd(u, u)), u));
    }

    /**
     * Ermittelt den Fußpunkt F eines Lotes von Punkt S auf die Gerade durch A und B
     *
     * @param A beliebiger Raumpunkt als Geradenpunkt
     * @param B beliebiger Raumpunkt, der zusammen mit A den Richtungsvektor bildet
     * @param S beliebiger Raumpunkt
     * @return F Objekt der Klasse Punkt3D als Fußpunkt des senkrechten Lotes
     */
    public static Punkt3D F_LotPunktGerade2(Punkt3D A, Punkt3D B, Punkt3D S) {
        Punkt3D u = vektorPQ(A, B);
        return addVektor(A, smult((skalarProd(u, vektorPQ(A, S)) / skalarProd(u, u)), u));
    }

    /**
     * Bestimmt den vorzeichenbehafteten Abstand zwischen S und der Ebene(p,u,v) bzw. Länge des Lotes
     *
     * @param p beliebiger Raumpunkt, einer Ebene
     * @param u Richtungsvektor der Ebene
     * @param v Richtungsvektor, bildet mit u und p eine Ebene
     * @param S beliebiger Raumpunkt
     * @return Abstand von Punkt S zur Ebene in Richtung des Normaleneinheitsvektors von u x v
     */
    public static double abstand_S_Ebene(Punkt3D p, Punkt3D u, Punkt3D v, Punkt3D S) {
        // If u and v are collinear or zero, the cross product is zero and einheitsVektor yields
        // NaN components, so the result is NaN.
        Punkt3D n = einheitsVektor(vektorProd(u, v));

        // The sign follows n·(p − S), not n·(S − p). A point on the side n points to gives a
        // negative value. Example: p = origin, u = (1,0,0), v = (0,1,0) gives n = (0,0,1); S =
        // (0,0,2) gives −2. Swapping u and v flips n and with it the sign.
        return skalarProd(n, vektorPQ(S, p));
    }

    /**
     * Ermittelt den Fußpunkt eines Lotes von Punkt S auf die Ebene durch p mit u und v
     *
     * @param p beliebiger Raumpunkt, dieser stützt die Ebene
     * @param u Richtungsvektor der Ebene
     * @param v Richtungsvektor der Ebene
     * @param S beliebiger Raumpunkt
     * @return Fußpunkt des Lotes als Objekt der Klasse Punkt3D
     */
    public static Punkt3D F_LotPunktEbene(Punkt3D p, Punkt3D u, Punkt3D v, Punkt3D S) {
        Punkt3D n = einheitsVektor(vektorProd(u, v));
        double d = abstand_S_Ebene(p, u, v, S);
        // S + d·n lands on the plane only because d uses the p − S sign of abstand_S_Ebene. With
        // the example there, S = (0,0,2) and d = −2 give F = (0,0,0). Changing the sign in one
        // method without the other moves S away from the plane instead.
        return addVektor(S, smult(d, n));
    }

    /**
     * Spiegelt A an der Geraden PQ, bzw. Achsenspiegelung des Punktes
     *
     * @param P Objekt der Klasse Punkt3D als Achsenpunkt
     * @param Q Objekt der Klasse Punkt3D, das zusammen mit P die Spiegelachse bildet
     * @param A Objekt der Klasse Punkt3D, der an der Geraden PQ gespiegelt wird
     * @return neues Objekt der Klasse Punkt3D als gespiegelter Punkt oder Vektor
     */
    public static Punkt3D achsenSpiegelung(Punkt3D P, Punkt3D Q, Punkt3D A) {
        Punkt3D F = F_LotPunktGerade(P, vektorPQ(P, Q), A);
        Punkt3D AF = vektorPQ(A, F);
        // A + 2·(F − A) = 2F − A. Example: axis through (0,0,0) and (1,0,0), A = (1,2,0) gives F =
        // (1,0,0) and A′ = (1,−2,0).
        return addVektor(A, smult(2, AF));
    }

    /**
     * Spiegelt den Punkt A am Zentrum Z
     *
     * @param Z Objekt der Klasse Punkt3D als Zentrum
     * @param A Objekt der Klasse Punkt3D, das an Z gespiegelt wird
     * @return neues Objekt der Klasse Punkt3D als gespiegelter Punkt
     * mit A´ = A + 2AZ
     */
    public static Punkt3D punktSpiegelung(Punkt3D Z, Punkt3D A) {
        Punkt3D AZ = vektorPQ(A, Z);
        // A′ = 2Z − A. Example: Z = (1,1,1), A = (0,0,0) give (2,2,2).
        return addVektor(A, smult(2, AZ));
    }

    /**
     * Verschiebt einen Punkt um einen entsprechenden Vektor A + RS
     *
     * @param R Objekt der Klasse Punkt3D als Anfangspunkt des Verschiebungsvektors
     * @param S Objekt der Klasse Punkt3D als Endpunkt, der zusammen mit R den Vektor v(RS) ergibt
     * @param A Objekt der Klasse Punkt3D, der verschoben wird
     * @return neues Objekt der Klasse Punkt3D als Bild von A unter der Verschiebung um RS
     */
    public static Punkt3D verschiebung(Punkt3D R, Punkt3D S, Punkt3D A) {
        Punkt3D RS = vektorPQ(R, S);
        return addVektor(A, RS);
    }

    /**
     * Dreht einen Punkt um den Winkel alphaGrad um die Standard X Achse
     *
     * @param alphaGrad Drehwinkel in Grad
     * @param A         Objekt der Klasse Punkt3D bzw. Vektor, der gedreht werden soll
     * @return y und z Koordinate werden per trigonometrischer Funktionen Kosinus und Sinus berechnet
     * x´= x; y´= -Sinus * z + Kosinus * y; z´= Sinus * y + Kosinus * z
     */
    public static Punkt3D drehungXAchse(double alphaGrad, Punkt3D A) {
        double alpha = Math.toRadians(alphaGrad);
        double si = Math.sin(alpha);
        double co = Math.cos(alpha);
        // Right-handed rotation, counterclockwise when looking from +x toward the origin. cos(90°)
        // is about 6.1E-17, not 0. So 90° maps (0,1,0) to (0, ~6.1E-17, 1), and exact-zero checks
        // like istNullvektor fail on such results.
        return new Punkt3D(A.getX(), co * A.getY() - si * A.getZ(), si * A.getY() + co * A.getZ());
    }

    /**
     * Dreht einen Punkt um den Winkel alphaGrad um die Standard Y Achse
     *
     * @param alphaGrad Drehwinkel in Grad
     * @param A         Objekt der Klasse Punkt3D, bzw. ein Vektor, der um Y rotiert werden soll
     * @return neues Objekt als veränderter Punkt oder Vektor
     * x´= cos * Ax + sin * Az; y´= Ay; z´= cos * Az - sin * Ax
     */
    public static Punkt3D drehungYAchse(double alphaGrad, Punkt3D A) {
        double alpha = Math.toRadians(alphaGrad);
        double si = Math.sin(alpha);
        double co = Math.cos(alpha);
        // 90° maps (0,0,1) to (1, 0, ~6.1E-17); the signs match a right-handed rotation about y.
        return new Punkt3D(si * A.getZ() + co * A.getX(), A.getY(), co * A.getZ() - si * A.getX());
    }

    /**
     * Dreht einen Punkt um den Winkel alphaGrad um die Standard Z Achse
     *
     * @param alphaGrad Drehwinkel in Grad
     * @param A         Objekt der Klasse Punkt3D, bzw. ein Vektor, der um Z rotiert werden soll
     * @return neues Objekt als veränderter Punkt oder Vektor
     * x´= cos * Ax - Sin *Ay; y´= Sin * Ax + cos * Ay; z´= Az
     */
    public static Punkt3D drehungZAchse(double alphaGrad, Punkt3D A) {
        double alpha = Math.toRadians(alphaGrad);
        double si = Math.sin(alpha);
        double co = Math.cos(alpha);
        // 90° maps (1,0,0) to (~6.1E-17, 1, 0).
        return new Punkt3D(co * A.getX() - si * A.getY(), si * A.getX() + co * A.getY(), A.getZ());
    }

    /**
     * Ermittelt den 4. Punkt D des Parallelogramms ABCD
     *
     * @param A Eckpunkt des Parallelogramms
     * @param B Eckpunkt des Parallelogramms
     * @param C Eckpunkt des Parallelogramms
     * @return Objekt des Parallelogrammpunktes D = A + v(BC)
     */
    public static Punkt3D parallelogrammPktD(Punkt3D A, Punkt3D B, Punkt3D C) {
        // D = A + (C − B), so AD is parallel to BC and the corners run A, B, C, D around the
        // figure. Example: A = (0,0,0), B = (1,0,0), C = (1,1,0) give D = (0,1,0).
        return addVektor(A, vektorPQ(B, C));
    }

    /**
     * Ermittelt den 4. Punkt D des Drachenvierecks ABCD durch Achsenspiegelung von B an der Geraden AC
     *
     * @param A Eckpunkt auf der Symmetrieachse AC
     * @param B Eckpunkt, der gespiegelt wird
     * @param C Eckpunkt auf der Symmetrieachse AC
     * @return den Punkt D als Objekt Punkt3D
     */
    public static Punkt3D drachenPktD(Punkt3D A, Punkt3D B, Punkt3D C) {
        return achsenSpiegelung(A, C, B);
    }

    /**
     * Ermittelt die Winkel alpha, beta und gamma anhand gegebener Punkte
     *
     * @param A beliebiger Raumpunkt
     * @param B beliebiger Raumpunkt
     * @param C beliebiger Raumpunkt
     * @return gibt ein Objekt der Klasse Punkt3D zurück, das als Achsenwerte die Winkelwerte alpha, beta und gamma besitzt, in Grad
     */
    public static Punkt3D dreiecksWinkel(Punkt3D A, Punkt3D B, Punkt3D C) {
        Punkt3D AB = vektorPQ(A, B);
        Punkt3D AC = vektorPQ(A, C);
        Punkt3D BC = vektorPQ(B, C);

        double winkelAlfa = Math.toDegrees(winkel(AB, AC));
        // The angle at B needs BA = −AB together with BC. For the angle at C, AC and BC are both
        // reversed relative to CA and CB, which leaves the angle unchanged. The three values are
        // in degrees and add up to 180 up to rounding. A degenerate triangle yields NaN.
        double winkelBeta = Math.toDegrees(winkel(BC, gegenVektor(AB)));
        double winkelGamma = Math.toDegrees(winkel(AC, BC));

        return new Punkt3D(winkelAlfa, winkelBeta, winkelGamma);
    }

    /**
     * Die Seite a liegt gegenüber vom Punkt A, die Seite b von Punkt B, usw...
     *
     * @param A Raumpunkt, der Seiten mit B und C begrenzt
     * @param B Raumpunkt, der Seiten mit A und C begrenzt
     * @param C Raumpunkt, der Seiten mit A und B begrenzt
     * @return Objekt mit den Seitenlängen a, b und c als Koordinaten
     */
    public static Punkt3D dreiecksSeiten(Punkt3D A, Punkt3D B, Punkt3D C) {
        Punkt3D AB = vektorPQ(A, B);
        Punkt3D AC = vektorPQ(A, C);
        Punkt3D BC = vektorPQ(B, C);

        // Each side is named after the corner it faces: a = |BC|, b = |AC|, c = |AB|.
        double a = vBetrag(BC);
        double b = vBetrag(AC);
        double c = vBetrag(AB);

        return new Punkt3D(a, b, c);
    }


    /**
     * Bestimmt den Schwerpunkt eines Dreiecks ABC, bei dem sich die Seitenhalbierenden (die Verbindungen der
     * Eckpunkte mit den Mitten der gegenüberliegenden Seiten) schneiden
     *
     * @param A beliebiger Eckpunkt eines Dreiecks
     * @param B beliebiger Eckpunkt eines Dreiecks
     * @param C beliebiger Eckpunkt eines Dreiecks
     * @return das Objekt S als Schwerpunkt des Dreiecks, Mittelwert der drei Eckpunkte
     */
    public static Punkt3D dreiecksSchwerpunkt(Punkt3D A, Punkt3D B, Punkt3D C) {
        // The mean of the corners. Example: (0,0,0), (3,0,0), (0,3,0) give (1,1,0).
        return smult(1.0/3.0, addVektor(A, B, C));
    }


    /**
     * Berechnet die Fläche des Parallelogramms mit den Seiten AB und BC mit Hilfe des Kreuzproduktes
     *
     * @param A Objekt der Klasse Punkt3D
     * @param B Objekt der Klasse Punkt3D
     * @param C Objekt der Klasse Punkt3D
     * @return Fläche des Parallelogramms als Betrag des Kreuzproduktes AB x BC
     */
    public static double A_Parallelogramm(Punkt3D A, Punkt3D B, Punkt3D C) {
        Punkt3D AB = vektorPQ(A, B);
        Punkt3D BC = vektorPQ(B, C);

        // |AB × BC| equals |AB × AC|, because AC = AB + BC and AB × AB = 0. Example: A = (0,0,0),
        // B = (2,0,0), C = (2,3,0) give 6.
        return vBetrag(vektorProd(AB, BC));
    }

    /**
     * Bestimmt die Dreieckfläche aus dem Parallelogramm
     *
     * @param A beliebiger Eckpunkt
     * @param B beliebiger Eckpunkt
     * @param C beliebiger Eckpunkt
     * @return Parallelogrammfläche A(ABC) / 2
     */
    public static double A_Dreieck(Punkt3D A, Punkt3D B, Punkt3D C) {
        return A_Parallelogramm(A, B, C) / 2.0;
    }

    /**
     * Bestimmt die konvexe Vierecksfläche als Summe von 2 Dreiecken ABC und ACD
     *
     * @param A Objekt der Klasse Punkt3D als einer der 4 Vierecksecken
     * @param B Objekt der Klasse Punkt3D als einer der 4 Vierecksecken
     * @param C Objekt der Klasse Punkt3D als einer der 4 Vierecksecken
     * @param D Objekt der Klasse Punkt3D als einer der 4 Vierecksecken
     * @return Summe der Flächen der Dreiecke ABC und ACD
     */
    public static double A_Viereck(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D D) {
        // The split is along the diagonal AC. The sum equals the area only when AC lies inside the
        // quadrilateral and the corners are given in order around it.
        return A_Dreieck(A, B, C) + A_Dreieck(A, C, D);
    }

    /**
     * Bestimmt das Volumen des Spates aufgespannt von den Richtungsvektoren AB, AC mit Punkt S
     * z. B. A = (1.0;0.0;0.0), B = (1.0;1.0;0.0), C = (0.0;1.0;0.0), S = (0.0;0.0;1.0) -> V_Spat = |det3(AB,AC,SA)| = |-1.0| = 1.0
     *
     * @param A Objekt der Klasse Punkt3D als erster Pkt für die Ermittlung des Volumens
     * @param B Objekt der Klasse Punkt3D als zweiter Pkt für die Ermittlung des Volumens
     * @param C Objekt der Klasse Punkt3D als dritter Pkt für die Ermittlung des Volumens
     * @param S Objekt der Klasse Punkt3D als vierter Pkt für die Ermittlung des Volumens, bzw. Spatpunkt
     * @return Volumen des Spates |det3(AB,AC,SA)|
     */
    public static double V_Spat(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D S) {
        Punkt3D AB = vektorPQ(A, B);
        Punkt3D AC = vektorPQ(A, C);
        Punkt3D SA = vektorPQ(S, A);

        // The absolute value makes the direction of SA irrelevant. The solid is spanned by AB, AC
        // and the edge from A to S.
        return Math.abs(det3(AB, AC, SA));
    }

    /**
     * Bestimmt das Volumen des dreiseitigen Prismas mit Grundfläche ABC und Punkt S
     *
     * @param A Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param B Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param C Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param S Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @return V_Spat / 2
     */
    public static double V_Prisma3(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D S) {
        return V_Spat(A, B, C, S) / 2.0;
    }

    /**
     * Bestimmt das Volumen eines vierseitigen Prismas mit Grundfläche ABCD und Punkt S
     *
     * @param A            Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param B            Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param C            Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param D            Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param S            Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @return Volumen des vierseitigen Prismas als Summe zweier dreiseitiger Prismen
     * = V_Prisma3 A(B,C) * S + A(C,D) * S
     */
    public static double V_Prisma4(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D D, Punkt3D S) {
        return V_Prisma3(A, B, C, S) + V_Prisma3(A, C, D, S);
    }

    /**
     * Bestimmt das Volumen der dreiseitigen Pyramide mit Grundfläche ABC und Spitze S
     *
     * @param A Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param B Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param C Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param S Objekt der Klasse Punkt3D für die Ermittlung des Volumens, bzw. Spitze der Pyramide
     * @return 1/6 * V_Spat
     */
    public static double V_Pyramide3(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D S) {
        return V_Spat(A, B, C, S) / 6.0;
    }

    /**
     * Bestimmt das Volumen der vierseitigen Pyramide mit Grundfläche ABCD und Spitze S
     *
     * @param A Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param B Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param C Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param D Objekt der Klasse Punkt3D für die Ermittlung des Volumens
     * @param S Objekt der Klasse Punkt3D für die Ermittlung des Volumens, bzw. Spitze der Pyramide
     * @return V_Pyramide3 A(B,C) * S
     * + V_Pyramide3 A(C,D) * S
     */
    public static double V_Pyramide4(Punkt3D A, Punkt3D B, Punkt3D C, Punkt3D D, Punkt3D S) {
        // Splits the base ABCD along AC; the same ordering rule as in A_Viereck applies.
        return V_Pyramide3(A, B, C, S) + V_Pyramide3(A, C, D, S);
    }

    /**
     * Liefert die senkrechte Projektion des Raumpunktes P auf eine Koordinatenachse ("X", "Y", "Z")
     * oder eine Koordinatenebene ("XY", "XZ", "YZ"); Groß-/Kleinschreibung wird nicht beachtet,
     * bei anderen Werten wird eine unveränderte Kopie von P geliefert
     *
     * @param xyz Achse oder Koordinatenebene
     * @param P   Objekt der Klasse Punkt3D, das projiziert werden soll
     * @return ein Projektionspunkt/-vektor Objekt der Klasse Punkt3D
     */
    public static Punkt3D projektionPkt(String xyz, Punkt3D P) {
        // Working on a copy leaves P unchanged. Unknown axis names, including the empty string,
        // return this copy with all three coordinates intact. A null xyz throws a
        // NullPointerException at toUpperCase.
        Punkt3D P0 = kopiePkt(P);

        switch (xyz.toUpperCase()) {//Case-Insensitive
            case "XY":
                P0.setZ(0.0);
                break;
            case "YZ":
                P0.setX(0.0);
                break;
            case "XZ":
                P0.setY(0.0);
                break;
            case "X":
                P0.setY(0.0);
                P0.setZ(0.0);
                break;
            case "Y":
                P0.setX(0.0);
                P0.setZ(0.0);
                break;
            case "Z":
                P0.setX(0.0);
                P0.setY(0.0);
                break;
        }

        return P0;
    }

    /**
     * Liefert ein Array vom Typ Punkt3D[3] von Spurpunkten der Geraden p + t * u
     *
     * @param p beliebiger Geradenpunkt
     * @param u Richtungsvektor einer Geraden
     * @return (Sxy, Sxz, Syz); bei Parallelität zur jeweiligen Ebene ist eine Koordinate NaN
     */
    public static Punkt3D[] spurpunkteGerade(Punkt3D p, Punkt3D u) {

        Punkt3D Sxy = new Punkt3D();
        Punkt3D Sxz = new Punkt3D();
        Punkt3D Syz = new Punkt3D();

        // A line lying in the plane z = 0 is also treated as parallel here. In that case only the
        // NaN coordinate and no name are set.
        if (istNull(u.getZ()))   // Parallelfall
            Sxy.setZ(Double.NaN); //NaN=Not A Number
        else {
            // faktor is the parameter t where p.z + t·u.z = 0. Example: p = (1,2,3), u = (1,1,1)
            // give t = −3 and Sxy = (−2,−1,0).
            double faktor = -p.getZ() / u.getZ();
            Sxy.setX(p.getX() + faktor * u.getX());
            Sxy.setY(p.getY() + faktor * u.getY());
            Sxy.setName("Sxy");
        }
        if (istNull(u.getY()))  // Parallelfall
            Sxz.setY(Double.NaN); //NaN=Not A Number
        else {
            double faktor = -p.getY() / u.getY();
            Sxz.setX(p.getX() + faktor * u.getX());
            Sxz.setZ(p.getZ() + faktor * u.getZ());
            Sxz.setName("Sxz");
        }
        if (istNull(u.getX()))   // Parallelfall
            Syz.setX(Double.NaN); //NaN=Not A Number
        else {
            double faktor = -p.getX() / u.getX();
            Syz.setY(p.getY() + faktor * u.getY());
            Syz.setZ(p.getZ() + faktor * u.getZ());
            Syz.setName("Syz");
        }
        return new Punkt3D[]{Sxy, Sxz, Syz};
    }

    /**
     * Berechnet aus der Koordinatenform ax + by + cz = d die 3 Spurpunkte Sx, Sy und Sz
     *
     * @param a 1. Koeffizient vom Vari. x einer Ebene in Koordinatenform
     * @param b 2. Koeffizient vom Vari. y einer Ebene in Koordinatenform
     * @param c 3. Koeffizient vom Vari. z einer Ebene in Koordinatenform
     * @param d Absolutglied (rechte Seite) der Ebenengleichung
     * @return Objekt eines Datenfeldes Punkt, enthält 3 Raumpunkte mit den Koordinaten der Spurpunkte
     */
    public static Punkt3D[] spurpunkteEbene(double a, double b, double c, double d) {

        Punkt3D Sx = new Punkt3D();
        Punkt3D Sy = new Punkt3D();
        Punkt3D Sz = new Punkt3D();

        // Each intercept solves the equation with the other two variables at 0. Example: 2x + 3y +
        // 6z = 6 gives 3, 2 and 1. With d = 0 all intercepts are 0, so they coincide at the
        // origin.
        if (istNull(a)) // Parallelfall
            Sx.setX(Double.NaN);  // kein Durchstoßpunkt
        else
            Sx.setX(d / a);

        if (istNull(b)) // Parallelfall
            Sy.setY(Double.NaN);  // kein Durchstoßpunkt
        else
            Sy.setY(d / b);

        if (istNull(c)) // Parallelfall
            Sz.setZ(Double.NaN);  // kein Durchstoßpunkt
        else
            Sz.setZ(d / c);

        return new Punkt3D[]{Sx, Sy, Sz};
    }

    /**
     * Berechnet aus der Parameterdarstellung p + ru + sv der Ebene die Koordinatenform ax + by + cz = d
     * mit n = u x v = (a, b, c) und n * p = d
     *
     * @param p Objekt der Klasse Punkt3D der Parameterdarstellung
     * @param u Raumpunkt als Richtungsvektor
     * @param v Raumpunkt als Richtungsvektor
     * @return Feld {a, b, c, d} der Koordinatenform
     */
    public static double[] Ebene_param_in_Koordinatenform(Punkt3D p, Punkt3D u, Punkt3D v) {
        // The normal is not normalised; its length is |u|·|v|·sin of their angle. For collinear u
        // and v all four values are 0. Example: p = (0,0,1), u = (1,0,0), v = (0,1,0) give {0, 0,
        // 1, 1}.
        Punkt3D normVek = vektorProd(u, v);
        double a = normVek.getX();
        double b = normVek.getY();
        double c = normVek.getZ();

        // n * p = d
        double d = skalarProd(normVek, p);

        return (new double[]{a, b, c, d});
    }

    /**
     * Bestimmt die Koordinatenform der Ebene durch 3 beliebige Punkte
     *
     * @param A Raumpunkt als Stützpunkt der Ebene
     * @param B Raumpunkt der Ebene
     * @param C Raumpunkt der Ebene
     * @return Feld {a, b, c, d} der Koordinatenform
     */
    public static double[] koordForm_aus3Pkt(Punkt3D A, Punkt3D B, Punkt3D C) {
        return Ebene_param_in_Koordinatenform(A, vektorPQ(A, B), vektorPQ(A, C));
    }

    /**
     * Stellt die Koordinatenform einer Ebene in einer Parameterdarstellung p + ru + sv dar
     *
     * @param a Koeffizient von x einer Ebenengleichung in Koordinatenform
     * @param b Koeffizient von y einer Ebenengleichung in Koordinatenform
     * @param c Koeffizient von z einer Ebenengleichung in Koordinatenform
     * @param d rechte Seite von ax + by + cz = d
     * @return Feld aus Stützpunkt p und den Richtungsvektoren u und v
     */
    public static Punkt3D[] Koordinatenform_in_Ebene_param(double a, double b, double c, double d) {

        Punkt3D p = new Punkt3D();   // Stützpunkt der Ebene
        Punkt3D u = new Punkt3D();
        Punkt3D v = new Punkt3D();
        Punkt3D q = new Punkt3D();
        Punkt3D r = new Punkt3D();

        if (!istNull(a)) {             //  Ebene nicht parallel zur x-Achse
            p.setX(d / a);
            q.setZ(1.0);
            // q and r are two further points of the plane. One free coordinate is set to 1, the
            // other is left unset, and the pivot coordinate is solved for. Example for x + y + z =
            // 3: p = (3,0,0), q = (2,0,1), r = (2,1,0), so u = (−1,0,1) and v = (−1,1,0). In each
            // branch u and v differ in two independent coordinates, so they are never collinear.
            q.setX((d - c) / a);
            r.setY(1.0);
            r.setX((d - b) / a);
        } else if (!istNull(b)) {   // Ebene nicht parallel zur y-Achse
            p.setY(d / b);
            q.setZ(1.0);
            q.setY((d - c) / b);
            r.setX(1.0);
            r.setY((d - a) / b);
        } else {                    // Ebene parallel zur x- und y-Achse
            // Reached when a and b are both within EPS of zero. If c is zero too, the divisions
            // give Infinity or NaN.
            p.setZ(d / c);
            q.setY(1.0);
            q.setZ((d - b) / c);
            r.setX(1.0);
            r.setZ((d - a) / c);
        }
        u = vektorPQ(p, q);
        v = vektorPQ(p, r);

        return new Punkt3D[]{p, u, v};
    }

}
