package app.routing;

import app.graph.Graph;

/**
 * Visitor which detaches every visited graph from the owning model.
 */
class GraphDetachVisitor
		implements GraphVisitor
{

	private final GraphModel owner;

	GraphDetachVisitor(GraphModel model)
	{
		super();
		owner = model;
	}

	public void visit(Graph value)
	{
		value.detach(owner);

		if (value instanceof EditAction) {
			EditAction modelGraph = (EditAction) value;

			// Clears the model only while it is still this owner, leaving graphs that belong to
			// another model untouched.
			if (modelGraph.getModel() == owner) {
				modelGraph.setModel(null);
			}
		}
	}

}
