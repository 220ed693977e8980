/*
 * Shows page 0 of a printable as it will print, scaled to fit the panel on a white sheet of the
 * job's default page format, with a progress bar docked below. The panel holds the print action
 * and the background-printing flag, and its static accessors give code in the package the job,
 * printable, page format and progress bar.
 */
package app.routing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Shows the first page of a printable as it will print, with the progress of printing below
 * it, and prints it through its print action: at once, or in the background.
 */
public class PrintPreviewPanel extends JComponent
{
	private final PrinterJob job;

	private final Printable printable;

	private final PageFormat pageFormat;

	private final PrintProgressDialog progressDialog = new PrintProgressDialog();

	private final Action printAction = new PrintAction(this);

	private boolean backgroundPrinting;

	public PrintPreviewPanel(PrinterJob job, Printable printable)
	{
		this.job = job;
		this.printable = printable;
		// Fixed here, so later preview painting always scales to this format.
		this.pageFormat = job.defaultPage();
		setLayout(new BorderLayout());
		add(progressDialog, BorderLayout.SOUTH);
	}

	public Action getPrintAction()
	{
		return printAction;
	}

	boolean isBackgroundPrinting()
	{
		return backgroundPrinting;
	}

	public void setBackgroundPrinting(boolean backgroundPrinting)
	{
		this.backgroundPrinting = backgroundPrinting;
	}

	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		// The smaller ratio keeps the whole page visible at its own aspect; e.g. a 306x500 panel
		// with a 612x792 page gives min(0.5, 0.63) = 0.5.
		double scale = Math.min(getWidth() / pageFormat.getWidth(), getHeight() / pageFormat.getHeight());
		g2.scale(scale, scale);
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, (int) pageFormat.getWidth(), (int) pageFormat.getHeight());
		try
		{
			// Only page 0 is previewed; a printable that answers NO_SUCH_PAGE, such as GraphCanvas
			// with an empty graph, leaves just the white sheet.
			printable.print(g2, pageFormat, 0);
		}
		catch (PrinterException e)
		{
			e.printStackTrace();
		}
		g2.dispose();
	}

	static PrinterJob getPrinterJob(PrintPreviewPanel panel)
	{
		return panel.job;
	}

	static Printable getPrintable(PrintPreviewPanel panel)
	{
		return panel.printable;
	}

	static PageFormat getPageFormat(PrintPreviewPanel panel)
	{
		return panel.pageFormat;
	}

	static PrintProgressDialog getProgressDialog(PrintPreviewPanel panel)
	{
		return panel.progressDialog;
	}
}
