package app.routing;

import javax.swing.JProgressBar;

/**
 * Shows the progress of a print job: running until the job finishes.
 */
class PrintProgressDialog extends JProgressBar
{
	PrintProgressDialog()
	{
		setStringPainted(true);
		setString("Printing");
	}

	void finish()
	{
		setValue(getMaximum());
		setString("Printed");
	}
}
