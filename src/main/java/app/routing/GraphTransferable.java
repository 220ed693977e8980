package app.routing;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Transferable implementation that embeds graph clipboard data.
 */
final class GraphTransferable implements Transferable
{

	/**
	 * The transferred data.
	 */
	private ClipboardGraph data;

	/**
	 * Constructs a <code>GraphTransferable</code>
	 * around the given data.
	 * @param g the data to be transmitted in this Transferable
	 */
	GraphTransferable(ClipboardGraph g)
	{
		this.data = g;
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		// Offers exactly one flavor, the canvas transfer flavor.
		return new DataFlavor[] {
			GraphCanvas.getTransferFlavor()
		};
	}

	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return GraphCanvas.getTransferFlavor().equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException
	{
		if (flavor == GraphCanvas.getTransferFlavor()) {
			// Returns the held data object itself.
			return this.data;
		}
		// Any other flavor is refused with UnsupportedFlavorException.
		throw new UnsupportedFlavorException(flavor);
	}
}
