/*
 * Renders a Printable's pages into images so tests can inspect the result. setPrintable keeps the
 * printable and its page format, and print then asks for page 0, 1, 2 and so on, storing each
 * image until the printable answers anything other than PAGE_EXISTS. Every call to print first
 * records its thread, even one that then fails. Dialogs, copies, job names and cancelling give
 * fixed answers and have no effect.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a printer: a PrinterJob that renders the pages of its Printable onto images,
 * on the thread that calls print, and can be made to fail like a printer that is off.
 */
class ImagePrinterJob extends PrinterJob
{
	final List pages = Collections.synchronizedList(new ArrayList());

	/**
	 * The threads that called print, in turn.
	 */
	final List printThreads = Collections.synchronizedList(new ArrayList());

	Printable printable;

	PageFormat format;

	boolean failing;

	boolean dialogAnswer = true;

	public void setPrintable(Printable printable)
	{
		// PrinterJob.defaultPage() passes a new PageFormat to defaultPage(PageFormat), which here
		// returns a clone of it.
		setPrintable(printable, defaultPage());
	}

	public void setPrintable(Printable printable, PageFormat format)
	{
		this.printable = printable;
		this.format = format;
	}

	public void print() throws PrinterException
	{
		// Recorded before the failure check, so calls that throw are listed too.
		printThreads.add(Thread.currentThread());
		if (failing)
		{
			throw new PrinterException("printer is off");
		}
		// The loop has no bound: it ends only when the printable reports no page, and the image
		// drawn for that missing page is dropped.
		for (int page = 0;; page++)
		{
			// The image takes the page size in points, truncated to whole pixels.
			BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			int result = printable.print(g, format, page);
			g.dispose();
			if (result != Printable.PAGE_EXISTS)
			{
				return;
			}
			pages.add(image);
		}
	}

	public boolean printDialog()
	{
		return dialogAnswer;
	}

	public void setPageable(Pageable document)
	{
		// Only the Printable path is supported.
		throw new UnsupportedOperationException();
	}

	public PageFormat pageDialog(PageFormat page)
	{
		return page;
	}

	public PageFormat defaultPage(PageFormat page)
	{
		return (PageFormat) page.clone();
	}

	public PageFormat validatePage(PageFormat page)
	{
		return page;
	}

	public void setCopies(int copies)
	{
	}

	public int getCopies()
	{
		return 1;
	}

	public String getUserName()
	{
		return "test";
	}

	public void setJobName(String jobName)
	{
	}

	public String getJobName()
	{
		return "test";
	}

	public void cancel()
	{
	}

	public boolean isCancelled()
	{
		return false;
	}
}
