package app.routing;

import app.graph.Edge;
import app.graph.Node;
import app.util.Filter;

/**
 * Accepts cells depending on whether their views are selected.
 */
public class GraphHighlightFilter implements Filter
{

	/**
	 * Flag value with all bits set.
	 */
	public static final int HIGHLIGHT_NONE = -1;

	/**
	 * Bit tested for cells in the selected state.
	 */
	public static final int HIGHLIGHT_ALL = 1 << 0;

	/**
	 * Bit tested for cells in the unselected state.
	 */
	public static final int HIGHLIGHT_NODES = 1 << 1;

	/**
	 * Reference to Graph object for filtering.
	 */
	final EditAction graph;

	/**
	 * Flags for nodes and node items.
	 */
	int nodeFlags;

	/**
	 * Flags for selectable items.
	 */
	int edgeFlags;

	/**
	 * Flags for edges and edge items.
	 */
	int labelFlags;

	/**
	 * Flags for port items.
	 */
	int portFlags;

	/**
	 * Constructs a new graph highlight filter for the given graph.
	 */
	public GraphHighlightFilter(EditAction graph)
	{
		// By default only HIGHLIGHT_ALL is set, so selected cells of every kind are accepted and
		// unselected ones rejected.
		this(graph, HIGHLIGHT_ALL, HIGHLIGHT_ALL,
				HIGHLIGHT_ALL, HIGHLIGHT_ALL);
	}

	/**
	 * Constructs a new graph highlight filter for the given graph.
	 */
	public GraphHighlightFilter(EditAction graph, int nodeFlags,
			int edgeFlags, int labelFlags, int portFlags)
	{
		// Flags of -1 (HIGHLIGHT_NONE) set both bits and accept every state; 0 rejects every
		// state.
		this.graph = graph;
		this.nodeFlags = nodeFlags;
		this.edgeFlags = edgeFlags;
		this.labelFlags = labelFlags;
		this.portFlags = portFlags;
	}

	/**
	 * @return the flags
	 */
	public int getNodeFlags()
	{
		return nodeFlags;
	}

	/**
	 * @param flags
	 *            the flags to set
	 */
	public void setNodeFlags(int flags)
	{
		nodeFlags = flags;
	}

	/**
	 * @return the flags
	 */
	public int getEdgeFlags()
	{
		return edgeFlags;
	}

	/**
	 * @param flags
	 *            the flags to set
	 */
	public void setEdgeFlags(int flags)
	{
		edgeFlags = flags;
	}

	/**
	 * @return the flags
	 */
	public int getLabelFlags()
	{
		return labelFlags;
	}

	/**
	 * @param flags
	 *            the flags to set
	 */
	public void setLabelFlags(int flags)
	{
		labelFlags = flags;
	}

	/**
	 * @return the flags
	 */
	public int getPortFlags()
	{
		return portFlags;
	}

	/**
	 * @param flags
	 *            the flags to set
	 */
	public void setPortFlags(int flags)
	{
		portFlags = flags;
	}

	/**
	 * Returns whether the flags for the cell's kind accept its state.
	 */
	public boolean accept(Object cell)
	{
		// The type checks run in this order, and the first match decides. Edges and edge items use
		// labelFlags, nodes and node items use nodeFlags, and edgeFlags applies only to
		// SelectableItem.
		if (cell instanceof Edge)
		{
			if (this.graph.getEdgeView((Edge) cell)
					.isSelected())
			{
				return (labelFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (labelFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof Node)
		{
			if (this.graph.getNodeView((Node) cell)
					.isSelected())
			{
				return (nodeFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (nodeFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof PortItem)
		{
			PortItem port = (PortItem) cell;

			// A port counts as selected only when it is selected and its owner, if it has one, is
			// selected too. A selected port on an unselected owner is tested with the
			// HIGHLIGHT_NODES bit.
			if (port.isSelected()
					&& (port.getOwner() == null || port.getOwner()
							.isSelected()))
			{
				return (portFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (portFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof EdgeItem)
		{
			if (this.graph
					.getEdgeView(((EdgeItem) cell).getEdge())
					.isSelected())
			{
				return (labelFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (labelFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof EdgeViewItem)
		{
			if (((EdgeViewItem) cell).getEdgeView()
					.isSelected())
			{
				return (labelFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (labelFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof SelectableItem)
		{
			// This comes after the port, edge item and edge view item checks, so those types keep
			// their own flags even if they are also SelectableItems.
			if (((SelectableItem) cell).isSelected())
			{
				return (edgeFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (edgeFlags & HIGHLIGHT_NODES) != 0;
			}
		}
		else if (cell instanceof NodeItem)
		{
			if (((NodeItem) cell).getNodeView()
					.isSelected())
			{
				return (nodeFlags & HIGHLIGHT_ALL) != 0;
			}
			else
			{
				return (nodeFlags & HIGHLIGHT_NODES) != 0;
			}
		}

		// Any other cell type, including null, is rejected.
		return false;
	}
}
