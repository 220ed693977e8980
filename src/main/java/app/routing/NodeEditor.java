package app.routing;

import java.awt.geom.Rectangle2D;

import app.graph.Node;
import app.geom.Coordinate;

/**
 * Edits a node of the graph on a canvas. The edit is begun on the graph and cancelled, with
 * the editing, when the canvas shows another graph. The borders of the edited node snap to
 * the canvas's grid.
 */
public class NodeEditor
{
	private final GraphCanvas view;

	private Object editAction;

	private Node node;

	public NodeEditor(GraphCanvas view)
	{
		this.view = view;
		view.addGraphListener(new EditCancelListener(this));
	}

	public void startEditing(Node node)
	{
		cancelEditing();
		this.node = node;
		editAction = node;
		view.getGraph().begin(editAction);
	}

	void cancelEditing()
	{
		if (editAction != null)
		{
			view.getGraph().cancel(editAction);
			editAction = null;
		}
		node = null;
	}

	/**
	 * Adds the snapping of a dragged border of the edited node: kind 0 for a top or bottom
	 * border (y), 1 for a left or right one (x).
	 */
	void addTo(SnapView context, byte kind)
	{
		SnapInfo info = new SnapInfo(view.getViewHandle().getSpacing(), new Coordinate(0, 0));
		context.add(new PointSnapAdjuster(this, 0, info, kind));
	}

	static Object getEditAction(NodeEditor editor)
	{
		return editor.editAction;
	}

	static void setEditAction(NodeEditor editor, Object editAction)
	{
		editor.editAction = editAction;
	}

	/**
	 * Returns the top left corner of the edited node.
	 */
	static Coordinate getOrigin(NodeEditor editor)
	{
		Rectangle2D frame = editor.view.getGraph().getNodeView(editor.node).getFrame();
		return new Coordinate(frame.getX(), frame.getY());
	}
}
