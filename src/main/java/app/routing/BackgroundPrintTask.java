package app.routing;

import java.awt.print.PrinterException;

import javax.swing.SwingUtilities;

/**
 * Prints the job of a preview panel on the thread that runs it; once printed, finishes the
 * progress dialog and repaints the panel on the event thread. A printer failure is reported.
 */
class BackgroundPrintTask implements Runnable
{
	private final PrintAction action;

	private final PrintProgressDialog dialog;

	private final PrintPreviewPanel panel;

	BackgroundPrintTask(PrintAction action, PrintProgressDialog dialog, PrintPreviewPanel panel)
	{
		this.action = action;
		this.dialog = dialog;
		this.panel = panel;
	}

	public void run()
	{
		try
		{
			PrintPreviewPanel.getPrinterJob(panel).print();
		}
		catch (PrinterException e)
		{
			e.printStackTrace();
			return;
		}
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				dialog.finish();
				PrintAction.getOwner(action).repaint();
			}
		});
	}
}
