/*
 * Checks which cells GraphHighlightFilter accepts under several flag settings: nodes, edges, their
 * views, ports and the item wrappers, all drawn from one graph with a selected and an unselected
 * node and edge.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;

public class GraphHighlightFilterTest
{
	private final EditAction graph = new EditAction();

	private final Node selected = graph.createNode();

	private final Node unselected = graph.createNode();

	private final Edge selectedEdge = graph.createEdge(selected, unselected);

	private final Edge unselectedEdge = graph.createEdge(unselected, selected);

	{
		// Only the first node and the edge leaving it are selected, so each test can compare a
		// selected cell with an unselected one.
		graph.getNodeView(selected).setSelected(true);
		graph.getEdgeView(selectedEdge).setSelected(true);
	}

	/**
	 * Returns, for each flag setting (default, HIGHLIGHT_NONE, 0), whether the cell is accepted.
	 */
	private String accepted(Object cell)
	{
		int none = GraphHighlightFilter.HIGHLIGHT_NONE;
		// The three results are joined in this order, so "truetruefalse" means the default and
		// HIGHLIGHT_NONE filters accept the cell while the all-zero filter rejects it.
		return "" + new GraphHighlightFilter(graph).accept(cell)
				+ new GraphHighlightFilter(graph, none, none, none, none).accept(cell)
				+ new GraphHighlightFilter(graph, 0, 0, 0, 0).accept(cell);
	}

	@Test
	public void nodesAndEdgesByTheirViews()
	{
		assertEquals("truetruefalse", accepted(selected));
		assertEquals("falsetruefalse", accepted(unselected));
		assertEquals("truetruefalse", accepted(selectedEdge));
		assertEquals("falsetruefalse", accepted(unselectedEdge));
	}

	@Test
	public void portsCountAsSelectedOnlyOnASelectedOwner()
	{
		// A port is accepted by default only when both the port and its owner are selected: a
		// flagged port on the unselected node is rejected, and so is an unflagged port on the
		// selected node.
		PortItem onSelected = new PortItem(graph.getNodeView(selected));
		onSelected.setSelected(true);
		PortItem onUnselected = new PortItem(graph.getNodeView(unselected));
		onUnselected.setSelected(true);
		assertEquals("truetruefalse", accepted(onSelected));
		assertEquals("falsetruefalse", accepted(onUnselected));
		assertEquals("falsetruefalse", accepted(new PortItem(graph.getNodeView(selected))));
	}

	@Test
	public void itemsByTheViewsTheyBelongTo()
	{
		assertEquals("truetruefalse", accepted(new EdgeItem(graph.getEdgeView(selectedEdge))));
		assertEquals("falsetruefalse", accepted(new EdgeItem(graph.getEdgeView(unselectedEdge))));
		assertEquals("truetruefalse", accepted(new EdgeViewItem(graph.getEdgeView(selectedEdge))));
		assertEquals("falsetruefalse", accepted(new EdgeViewItem(graph.getEdgeView(unselectedEdge))));
		assertEquals("truetruefalse", accepted(graph.getNodeView(selected)));
		assertEquals("falsetruefalse", accepted(graph.getEdgeView(unselectedEdge)));
		assertEquals("truetruefalse", accepted(new NodeItem(graph.getNodeView(selected))));
		assertEquals("falsetruefalse", accepted(new NodeItem(graph.getNodeView(unselected))));
	}

	@Test
	public void eachKindReadsItsOwnFlags()
	{
		int all = GraphHighlightFilter.HIGHLIGHT_ALL;
		int nodes = GraphHighlightFilter.HIGHLIGHT_NODES;
		// Under this single setting the selected node is rejected while its node view is accepted,
		// so nodes and node views are judged by different arguments.
		GraphHighlightFilter filter = new GraphHighlightFilter(graph, nodes, all, 0, all);
		assertFalse(filter.accept(selected));
		assertEquals(true, filter.accept(unselected));
		assertFalse(filter.accept(unselectedEdge));
		assertEquals(true, filter.accept(graph.getNodeView(selected)));
	}

	@Test
	public void rejectsAnythingElse()
	{
		// Null and a String match no cell kind, so all three settings reject them, even the
		// HIGHLIGHT_NONE one that accepts every node and edge.
		assertEquals("falsefalsefalse", accepted(null));
		assertEquals("falsefalsefalse", accepted("cell"));
	}
}
