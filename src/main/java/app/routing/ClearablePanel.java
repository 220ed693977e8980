package app.routing;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A console panel: text is appended to it, and it can be cleared from any thread.
 */
public class ClearablePanel extends JPanel
{
	private final JTextArea text = new JTextArea();

	public ClearablePanel()
	{
		super(new BorderLayout());
		text.setEditable(false);
		add(new JScrollPane(text));
	}

	public void append(String line)
	{
		text.append(line);
	}

	void clear()
	{
		text.setText("");
	}

	/**
	 * Clears the panel on the event thread.
	 */
	public void clearLater()
	{
		SwingUtilities.invokeLater(new ClearRunnable(this));
	}
}
