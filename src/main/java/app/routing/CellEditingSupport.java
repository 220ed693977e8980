package app.routing;

import javax.swing.CellEditor;

/**
 * Follows a cell editor: takes its value when editing stops, and keeps the former value when
 * editing is cancelled.
 */
class CellEditingSupport
{
	private final CellEditor editor;

	private Object value;

	private boolean editing = true;

	CellEditingSupport(CellEditor editor, Object value)
	{
		this.editor = editor;
		this.value = value;
		editor.addCellEditorListener(new EditorStopListener(this));
	}

	void cellEditingStopped()
	{
		value = editor.getCellEditorValue();
		editing = false;
	}

	void cellEditingCanceled()
	{
		editing = false;
	}

	Object getValue()
	{
		return value;
	}

	boolean isEditing()
	{
		return editing;
	}
}
