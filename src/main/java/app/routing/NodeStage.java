package app.routing;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.graph.Edge;
import app.geom.Coordinate;

/**
 * A layout stage over the nodes of a graph. It runs its steps until each has reported done,
 * and lets pending work go first. The steps take the nodes in turn, place each
 * group of nodes on a row of its own, process the edges of the placed nodes, then apply the
 * places to the node views and finish.
 */
public class NodeStage implements Runnable
{
	final NodeHierarchy model;

	final EditAction root;

	/**
	 * Edges waiting to be processed; steps wait while there are any.
	 */
	final LinkedList pending = new LinkedList();

	final BitSet visited = new BitSet();

	final ArrayList steps = new ArrayList();

	/**
	 * The groups of nodes, as NodeGroups; sorted by size once the stage has finished.
	 */
	final ArrayList groups = new ArrayList();

	/**
	 * The processed edges, in order.
	 */
	final ArrayList edges = new ArrayList();

	/**
	 * The places of the nodes, as Coordinates by node.
	 */
	private final HashMap result = new HashMap();

	final double spacing;

	int row;

	int column;

	public NodeStage(NodeHierarchy model, EditAction root, double spacing)
	{
		this.model = model;
		this.root = root;
		this.spacing = spacing;
	}

	/**
	 * Lays out the graph.
	 */
	public void run()
	{
		steps.add(new NodeGroupingStep(this));
		steps.add(new PopulateStep(this));
		runSteps();
	}

	void runSteps()
	{
		while (!steps.isEmpty())
		{
			if (!pending.isEmpty())
			{
				edges.add(pending.removeFirst());
				continue;
			}
			// The steps that grouping leaves behind it run, last first, before it takes the next node.
			Step step = (Step) steps.get(steps.size() > 2 ? steps.size() - 1 : 0);
			if (step.advance())
			{
				steps.remove(step);
			}
		}
	}

	void processEdge(Edge edge)
	{
		pending.add(edge);
	}

	/**
	 * Takes the next column of the current row.
	 */
	Coordinate nextPlace()
	{
		return new Coordinate(column++ * spacing, row * spacing);
	}

	static Map getResult(NodeStage stage)
	{
		return stage.result;
	}
}
