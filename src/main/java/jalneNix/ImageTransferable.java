package jalneNix;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

//===============================================================
/*N  ImageTransferable
	 C   Bild für die Zwischenablage (KoSyst3D.copyPic)
*/
public class ImageTransferable implements Transferable {

	private Image bild; // Bild, das in die Zwischenablage kommt

	public ImageTransferable(Image bild) {
		this.bild = bild;
	}

	// Das Bild wird nur als Image angeboten.
	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { DataFlavor.imageFlavor };
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.imageFlavor.equals(flavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
		return bild;
	}

} // end of class ImageTransferable
