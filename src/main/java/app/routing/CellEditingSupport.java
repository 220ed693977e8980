package app.routing;

import javax.swing.CellEditor;

/**
 * Follows a cell editor: takes its value when editing stops, and keeps the former value when
 * editing is cancelled.
 */
public class CellEditingSupport
{
	private final CellEditor editor;

	private Object value;

	public CellEditingSupport(CellEditor editor, Object value)
	{
		this.editor = editor;
		this.value = value;
		editor.addCellEditorListener(new EditorStopListener(this));
	}

	void cellEditingStopped()
	{
		value = editor.getCellEditorValue();
	}

	void cellEditingCanceled()
	{
		// The former value stays.
	}

	public Object getValue()
	{
		return value;
	}
}
