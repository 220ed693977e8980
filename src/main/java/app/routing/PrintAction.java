/*
 * A Swing action labelled "Print ..." that prints a PrintPreviewPanel's printable with its page
 * format through the panel's printer job. It does this either on a new thread with the panel's
 * progress dialog, or directly after the print dialog.
 */
package app.routing;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.AbstractAction;

/**
 * Prints the contents of a PrintPreviewPanel.
 */
final class PrintAction
		extends AbstractAction
{
	private final PrintPreviewPanel owner;

	/**
	 * Constructs a <code>PrintAction</code> for the given <code>PrintPreviewPanel</code>.
	 * @param owner
	 */
	public PrintAction(PrintPreviewPanel owner)
	{
		super("Print ...");
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Print in a background thread if the owner asks for it
		if (owner.isBackgroundPrinting()) {
			printInBackground();

			if (!Settings.enabled) {
				return;
			}
		}

		printNow();
	}

	private void printInBackground()
	{
		// The printable and page format are set on the job before the background task starts.
		PrintPreviewPanel.getPrinterJob(owner).setPrintable(PrintPreviewPanel.getPrintable(owner), PrintPreviewPanel.getPageFormat(owner));
		PrintProgressDialog dialog = PrintPreviewPanel.getProgressDialog(owner);
		Thread printThread = new Thread(new BackgroundPrintTask(this, dialog, owner));
		printThread.start();
	}

	private void printNow()
	{
		PrintPreviewPanel.getPrinterJob(owner).setPrintable(PrintPreviewPanel.getPrintable(owner), PrintPreviewPanel.getPageFormat(owner));

		// printDialog returns false when the user cancels, and then nothing prints. On a
		// PrinterException the trace is printed and neither the dialog finish nor the repaint
		// happens.
		if (PrintPreviewPanel.getPrinterJob(owner).printDialog()) {
			try {
				PrintPreviewPanel.getPrinterJob(owner).print();
				PrintPreviewPanel.getProgressDialog(owner).finish();
				owner.repaint();
			}
			catch (PrinterException exc) {
				exc.printStackTrace();
			}
		}
	}

	static PrintPreviewPanel getOwner(PrintAction action)
	{
		return action.owner;
	}
}
